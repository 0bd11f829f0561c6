/*
 * Sets up a people service with an owner and three known people, and an auto-backup service with
 * one account and a Camera folder. One GoogleApiClient is then connected with both APIs. The app
 * creates a circle, looks up each typed query by autocomplete, adds the first match of each to the
 * circle and lists the circle's members. It then enables auto-backup, turns on backup for the
 * Camera folder and prints the status. Every call goes through get, and the circle id returned by
 * addCircle ties the later people calls together.
 */
package com.google.android.gms.people.example;

import android.content.Context;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.data.DataHolder;
import com.google.android.gms.people.Autocomplete;
import com.google.android.gms.people.Graph;
import com.google.android.gms.people.People;
import com.google.android.gms.people.model.AutocompleteBuffer;
import com.google.android.gms.photos.autobackup.AutoBackup;
import com.google.android.gms.photos.autobackup.model.AutoBackupStatus;
import com.google.android.gms.photos.autobackup.model.LocalFolder;
import com.google.android.gms.stubs.AutoBackupService;
import com.google.android.gms.stubs.PeopleService;
import com.google.android.gms.stubs.ServiceBroker;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import host.Host;

/**
 * An app that puts people in a circle and turns on photo auto-backup. Arguments: the circle's
 * name, then what to type to find each person to add. The host serves the people and auto-backup
 * stand-ins, with three people the server knows and a Camera folder on the device.
 */
@RunWith(RobolectricTestRunner.class)
public class Main {
    /**
     * The single account used for every people and auto-backup call.
     */
    private static final String ACCOUNT = "ann@example.com";

    public static void main(String[] args) {
        Host.run(Main.class, args);
    }

    @Test
    public void run() {
        Context context = RuntimeEnvironment.getApplication();
        // the host's part: the services that a device with Google Play services would serve
        Host.bindBroker("com.google.android.gms.people.service.START", new ServiceBroker(new PeopleService(context)
                .putOwner(ACCOUNT, null, "Ann", null)
                .putPerson(ACCOUNT, null, "g1", "Carol King", "carol@example.com")
                .putPerson(ACCOUNT, null, "g2", "Dave Smith", "dave@example.com")
                .putPerson(ACCOUNT, null, "g3", "Carla Diaz", "carla@example.com")));
        Host.bindBroker("com.google.android.gms.photos.autobackup.service.START", new ServiceBroker(
                new AutoBackupService(context).addAccount(ACCOUNT).addFolder("Camera")));

        // the app's part
        String[] args = Host.args();
        GoogleApiClient client = new GoogleApiClient.Builder(context).addApi(People.API).addApi(AutoBackup.API).build();
        client.connect();
        Host.idle();
        // The circle is named by args[0], or Friends when there are no arguments; its id is kept
        // for the member update and the load.
        String circle = get(People.GraphUpdateApi.addCircle(client, ACCOUNT, null, args.length > 0 ? args[0] : "Friends",
                "circle")).getCircleId();
        List<String> added = new ArrayList<String>();
        for (int index = 1; index < args.length; index++) {
            AutocompleteBuffer found = get(People.AutocompleteApi.loadAutocompleteList(client, args[index],
                    new Autocomplete.AutocompleteOptions().setAccountName(ACCOUNT))).getAutocompleteEntries();
            // Only the first match is taken, so a query matching several people adds just one, and
            // a query with no match adds nobody; the member list may end up empty.
            if (found.getCount() > 0) {
                added.add(found.getGaiaId(0));
            }
        }
        get(People.GraphUpdateApi.updateCircleMembers(client, ACCOUNT, null, circle, added));
        // The load is filtered by the circle id, so it lists the members that were just set.
        DataHolder people = get(People.GraphApi.loadPeople(client, ACCOUNT, null,
                new Graph.LoadPeopleOptions().setFilterCircleId(circle))).getPeople();
        System.out.println("Circle " + (args.length > 0 ? args[0] : "Friends") + ":");
        for (int row = 0; row < people.getCount(); row++) {
            System.out.println("  " + people.getString("name", row) + " <" + people.getString("email", row) + ">");
        }

        get(AutoBackup.AutoBackupApi.enableAutoBackup(client, ACCOUNT));
        get(AutoBackup.AutoBackupApi.setFolderBackupState(client, ACCOUNT, new LocalFolder("Camera", true)));
        AutoBackupStatus status = get(AutoBackup.AutoBackupApi.getAutoBackupStatus(client, ACCOUNT)).getAutoBackupStatus();
        System.out.println("Auto-backup for " + status.getAccountName() + ": " + (status.isEnabled() ? "on" : "off") + ", "
                + status.getFolderCount() + " folder(s)");
        client.disconnect();
    }

    /**
     * Idles first so the service can answer, then waits at most one second for the result.
     */
    private static <R extends Result> R get(PendingResult<R> pending) {
        Host.idle();
        return pending.await(1, TimeUnit.SECONDS);
    }
}
