/*
 * Builds a sign-in fragment whose arguments carry the credentials, then turns the status reported
 * by the base class's background task into a result intent for the hosting activity. newInstance
 * packs the username, password, authorization code, captcha solution and first-run flag into the
 * arguments bundle, and the base class getters read them back when getTaskThread builds the
 * sign-in task. On success it requests a checkin and asks the backup transport to use the first
 * device account. On statuses that need a browser it flags the result and forwards any sign-in
 * URL.
 */
package com.google.android.gsf.notouch;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import com.google.android.gms.auth.firstparty.dataservice.GoogleAccountDataServiceClient;
import com.google.android.gms.auth.firstparty.shared.AppDescription;
import com.google.android.gms.auth.firstparty.shared.CaptchaSolution;
import com.google.android.gms.auth.firstparty.shared.Status;

/**
 * Fragment that performs the sign-in task in a background thread.
 */
public class AccountSignInFragment extends AsynchronousActionFragment {
    private static final String TAG = "AccountSignInFragment";

    /**
     * These keys must match the ones the base class getters read; a renamed key makes that getter
     * return null or false. Null values are allowed and are simply read back as null.
     */
    static AccountSignInFragment newInstance(String title, String username, String password,
            String authzCode, CaptchaSolution captchaSolution, boolean firstRun) {
        AccountSignInFragment f = new AccountSignInFragment();
        Bundle b = new Bundle();
        b.putString("username", username);
        b.putString("password", password);
        b.putString("authzCode", authzCode);
        b.putParcelable("captchaSolution", captchaSolution);
        b.putBoolean("firstRun", firstRun);
        addArguments(b, title, true);
        f.setArguments(b);
        return f;
    }

    @Override
    protected CancelableCallbackThread getTaskThread(GoogleAccountDataServiceClient accountService,
            Handler handler, AppDescription appDesc) {
        // Every credential passed here is read back from the bundle built in newInstance.
        return AuthTaskThreadFactory.createSignInTask(accountService, handler, appDesc,
                getUsername(), getPassword(), false, getAuthToken(), false, getFirstRun(),
                getCaptchaSolution());
    }

    @Override
    protected int getExpectedMessageId() {
        // The base handler drops any message whose what field differs from this value, so it must
        // equal the id the sign-in thread posts.
        return 9;
    }

    @Override
    protected Intent onMessageReceived(Message message) {
        // Starts from the base result, which already holds the success or error summary and, for
        // errors, the error text.
        Intent result = super.onMessageReceived(message);
        boolean accountCreated = false;
        Status status = StatusHelper.fromMessage(message);

        if (status == Status.SUCCESS) {
            accountCreated = true;
        }
        if (!accountCreated) {
            Log.d(TAG, "Log-in failed, detailed reason: "
                    + message.getData().getString("extra_detail"));
        }

        // Only NEEDS_2F, NEEDS_BROWSER and CLIENT_LOGIN_DISABLED lead to browser sign-in. Any
        // other failure keeps the base error result and at most logs a warning if a sign-in URL
        // came anyway.
        if (status == Status.SUCCESS) {
            result.putExtra("extra_calibrated_username",
                    message.getData().getString("extra_calibrated_username"));
            // Request a checkin.
            Intent i = new Intent("android.server.checkin.CHECKIN");
            getActivity().sendBroadcast(i);
            setBackupAccount();
        } else if (status == Status.NEEDS_2F || status == Status.NEEDS_BROWSER
                || status == Status.CLIENT_LOGIN_DISABLED) {
            // Go out to the browser to handle this.
            result.putExtra("needs_browser_sign_in", true);
            String signInUrl = message.getData().getString("signin_url");
            // The URL is forwarded only when non-empty, so the receiver must handle
            // needs_browser_sign_in without a signin_url.
            if (!TextUtils.isEmpty(signInUrl)) {
                result.putExtra("signin_url", signInUrl);
            }
        } else {
            String signInUrl = message.getData().getString("signin_url");
            if (!TextUtils.isEmpty(signInUrl)) {
                Log.w(TAG, "Sign-in URL is not empty, but error code not recognized, code: "
                        + status.toString());
            }
        }
        return result;
    }

    /**
     * Takes accounts[0] from AccountManager.getAccounts(), which lists accounts of every type
     * rather than only the one just added, and does nothing when the device has none. The intent
     * names its package explicitly and carries the current user handle.
     */
    private void setBackupAccount() {
        // Take the first account on the system and try to set it as the
        // backup account.
        final AccountManager accountManager = AccountManager.get(getActivity());
        Account[] accounts = accountManager.getAccounts();
        if (accounts.length > 0) {
            Intent setBackupAccountIntent = new Intent("com.google.android.backup.SetBackupAccount");
            setBackupAccountIntent.putExtra("backupAccount", accounts[0]);
            setBackupAccountIntent.putExtra("backupUserHandle", android.os.Process.myUserHandle());
            setBackupAccountIntent.setPackage("com.google.android.backuptransport");
            getActivity().startService(setBackupAccountIntent);
        }
    }
}
