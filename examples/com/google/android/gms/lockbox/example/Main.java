/*
 * Connects a GoogleApiClient with Lockbox.API and registers an opt-in listener before anything
 * changes, so every later change is printed. Arguments are read in order: each --secret followed
 * by a value sets the account secret, and every other argument opts in an account of type
 * com.google. Each call is awaited with no time limit. Afterwards the accounts kept in the list
 * are read back for their opt-in status, followed by the signed-in status.
 */
package com.google.android.gms.lockbox.example;

import android.accounts.Account;
import android.content.Context;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.lockbox.Lockbox;
import com.google.android.gms.lockbox.LockboxApi;
import com.google.android.gms.stubs.LockboxService;
import com.google.android.gms.stubs.ServiceBroker;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import host.Host;

/**
 * An app that opts accounts in to the lockbox and signs the device in with a secret. Arguments:
 * the accounts to opt in, then optionally --secret SECRET. The host serves the lockbox stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class Main {
    public static void main(String[] args) {
        Host.run(Main.class, args);
    }

    @Test
    public void run() {
        Context context = RuntimeEnvironment.getApplication();
        // the host's part: the service that a device with Google Play services would serve
        Host.bindBroker("com.google.android.gms.lockbox.service.START", new ServiceBroker(new LockboxService()));

        // the app's part
        GoogleApiClient client = new GoogleApiClient.Builder(context).addApi(Lockbox.API).build();
        client.connect();
        Host.idle();
        // Awaited so that the listener is in place before the first opt-in.
        Lockbox.LockboxApi.setOptInStatusChangedListener(client, new LockboxApi.OptInStatusChangedListener() {
            @Override
            public void onOptInStatusChanged(LockboxApi.OptInStatus status) {
                System.out.println("changed: " + status.getAccountName() + " opted in " + status.isOptedIn());
            }
        }).await();
        String[] args = Host.args();
        List<Account> accounts = new ArrayList<Account>();
        for (int index = 0; index < args.length; index++) {
            // A --secret with no value after it is taken as an account name, so the arguments a,
            // --secret opt in both a and --secret.
            if (args[index].equals("--secret") && index + 1 < args.length) {
                // The pre-increment consumes the value so it is not also taken as an account; no
                // account is passed here, only null.
                Lockbox.LockboxApi.setAccountSecret(client, null, args[++index]).await();
            } else {
                accounts.add(new Account(args[index], "com.google"));
                Lockbox.LockboxApi.optIn(client, accounts.get(accounts.size() - 1), null).await();
            }
        }
        // Lets the listener callbacks from the opt-ins run before the statuses are read.
        Host.idle();
        for (Account account : accounts) {
            LockboxApi.OptInStatus status = Lockbox.LockboxApi.getOptInStatus(client, account).await().getOptInStatus();
            System.out.println(status.getAccountName() + ": opted in " + status.isOptedIn());
        }
        System.out.println("signed in: "
                + Lockbox.LockboxApi.getSignedInStatus(client).await().getSignedInStatus().isSignedIn());
        client.disconnect();
    }
}
