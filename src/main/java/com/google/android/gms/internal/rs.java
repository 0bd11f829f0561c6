package com.google.android.gms.internal;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.people.People;

import android.net.Uri;
import com.google.android.gms.people.ContactsSync;

/**
 * Creates the calls of the ContactsSync API; holds no state of its own.
 */
@SuppressWarnings("unchecked")
public class rs
  implements ContactsSync
{
    @Override
    public PendingResult<Status> syncRawContact(GoogleApiClient client, Uri rawContactUri) {
        rs$1 call = new rs$1();
        call.val$aFC = rawContactUri;
        return client.b(call);
    }

    @Override
    public PendingResult<Status> setSyncToContactsEnabled(GoogleApiClient client, boolean enabled) {
        rs$2 call = new rs$2();
        call.val$aFE = enabled;
        return client.b(call);
    }

    @Override
    public PendingResult<People.BooleanResult> isSyncToContactsEnabled(GoogleApiClient client) {
        rs$3 call = new rs$3();
        return client.a(call);
    }

    @Override
    public PendingResult<Status> setSyncToContactsSettings(GoogleApiClient client, String accountName, boolean syncEverything,
            String[] circleIds) {
        rs$4 call = new rs$4();
        call.val$aFF = accountName;
        call.val$aFG = syncEverything;
        call.val$aFH = circleIds;
        return client.b(call);
    }
}
