/*
 * Implements DriveFirstPartyApi by copying each method's arguments into a call object and passing
 * it to client.a. Each call's a(r) sends one request through client.kq() with a bg built on the
 * call, so every result is a plain Status.
 */
package com.google.android.gms.drive.internal;

import android.os.RemoteException;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.drive.DriveFirstPartyApi;
import com.google.android.gms.drive.DriveId;
import com.google.android.gms.drive.RealtimeDocumentSyncRequest;

import java.util.List;

/**
 * The requests for this API are built in AuthorizeAccessCall and SyncRealtimeDocumentsCall.
 */
public class u implements DriveFirstPartyApi {
    @Override
    public PendingResult<Status> authorizeAccess(GoogleApiClient client, long appId, DriveId id) {
        AuthorizeAccessCall call = new AuthorizeAccessCall();
        call.appId = appId;
        call.driveId = id;
        return client.a(call);
    }

    @Override
    public PendingResult<Status> syncRealtimeDocuments(GoogleApiClient client, List<String> syncIds,
            List<String> stopSyncIds) {
        SyncRealtimeDocumentsCall call = new SyncRealtimeDocumentsCall();
        // Both lists are stored by reference, not copied, so the request carries their contents as
        // they are when a(r) runs.
        call.syncIds = syncIds;
        call.stopSyncIds = stopSyncIds;
        return client.a(call);
    }

    static class AuthorizeAccessCall extends q.a {

        long appId;
        DriveId driveId;

        @Override
        protected void a(r client) throws RemoteException {
            AuthorizeAccessRequest request = new AuthorizeAccessRequest(appId, driveId);
            client.kq().a(request, new bg(this));
        }
    }

    static class SyncRealtimeDocumentsCall extends q.a {
        List syncIds;
        List stopSyncIds;

        @Override
        protected void a(r client) throws RemoteException {
            // The lists reach the request exactly as stored, including null or empty ones.
            client.kq().a(new RealtimeDocumentSyncRequest(syncIds, stopSyncIds), new bg(this));
        }
    }
}
