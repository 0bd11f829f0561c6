/*
 * Declares the calls that run and configure copying circles into the device's contacts; changes
 * answer with a Status, and isSyncToContactsEnabled with a People.BooleanResult.
 */
package com.google.android.gms.people;

import android.net.Uri;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Status;

/** Controls the copying of an account's circles into the device's contacts. */
public interface ContactsSync {
    /** Syncs the raw contact at uri now. */
    PendingResult<Status> syncRawContact(GoogleApiClient client, Uri rawContactUri);

    PendingResult<Status> setSyncToContactsEnabled(GoogleApiClient client, boolean enabled);

    /**
     * Read the answer from getBoolean, after checking the Status of the result.
     */
    PendingResult<People.BooleanResult> isSyncToContactsEnabled(GoogleApiClient client);

    /** Which circles of the account to copy: all of them, or those given. */
    PendingResult<Status> setSyncToContactsSettings(GoogleApiClient client, String accountName, boolean syncEverything,
            String[] circleIds);
}
