/*
 * Implements the ContactsSync API with one call class per method. Each public method copies its
 * arguments into fields of a new call and submits it, the three Status methods through client.b
 * and the boolean query through client.a. When run, a call forwards its fields to an rb client.
 * The first two set Status.TO as soon as that call returns, so a RemoteException skips setResult.
 * The enabled query wraps the returned boolean, and failures report false.
 */
package com.google.android.gms.internal;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.people.People;

import android.net.Uri;
import android.os.RemoteException;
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
        SyncRawContactCall call = new SyncRawContactCall();
        call.rawContactUri = rawContactUri;
        return client.b(call);
    }

    @Override
    public PendingResult<Status> setSyncToContactsEnabled(GoogleApiClient client, boolean enabled) {
        SetSyncToContactsEnabledCall call = new SetSyncToContactsEnabledCall();
        call.enabled = enabled;
        return client.b(call);
    }

    @Override
    public PendingResult<People.BooleanResult> isSyncToContactsEnabled(GoogleApiClient client) {
        IsSyncToContactsEnabledCall call = new IsSyncToContactsEnabledCall();
        // Only this query is submitted through client.a; the Status-returning methods all use
        // client.b.
        return client.a(call);
    }

    @Override
    public PendingResult<Status> setSyncToContactsSettings(GoogleApiClient client, String accountName, boolean syncEverything,
            String[] circleIds) {
        SetSyncToContactsSettingsCall call = new SetSyncToContactsSettingsCall();
        call.accountName = accountName;
        call.syncEverything = syncEverything;
        // The array reference is stored as given, not copied.
        call.circleIds = circleIds;
        return client.b(call);
    }

    static class SyncRawContactCall extends People.b {
        Uri rawContactUri;

        @Override
        protected void a(rb client) throws RemoteException {
            client.k(this.rawContactUri);
            // This runs only if k returned without throwing.
            setResult(Status.TO);
        }
    }

    static class SetSyncToContactsEnabledCall extends People.b {
        boolean enabled;

        @Override
        protected void a(rb client) throws RemoteException {
            client.T(this.enabled);
            setResult(Status.TO);
        }
    }

    static class IsSyncToContactsEnabledCall extends People.a {
        protected void a(Api.a client) throws RemoteException {
            a((rb)client);
        }

        /**
         * No override of the Api.a overload is needed to reach this; the one above casts and
         * delegates.
         */
        protected void a(rb client) throws RemoteException {
            boolean syncToContactsEnabled = client.isSyncToContactsEnabled();
            // Success pairs Status.TO with the flag just read from the client.
            setResult(new People.BooleanResult(Status.TO, syncToContactsEnabled));
        }

        /**
         * A failed query reports false with the failure status, so callers must check the status
         * before trusting the flag.
         */
        protected People.BooleanResult bb(final Status status) {
            return new People.BooleanResult(status, false);
        }

        protected Result createFailedResult(Status status) {
            return bb(status);
        }
    }

    static class SetSyncToContactsSettingsCall extends People.b {
        String accountName;
        boolean syncEverything;
        String[] circleIds;

        @Override
        protected void a(rb client) throws RemoteException {
            // Unlike the other two Status calls, this one passes itself along and sets no result
            // here.
            client.a(this, this.accountName, this.syncEverything, this.circleIds);
        }
    }
}
