/*
 * requestSync copies the account, page id, last sync time and both sync flags into a
 * SyncSettingsCall and returns the Status PendingResult that client.b gives for it. The call sets
 * its own result once the client method returns.
 */
package com.google.android.gms.internal;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.people.Sync;

/**
 * Creates the calls of the Sync API.
 */
@SuppressWarnings("unchecked")
public class SyncImpl implements Sync {
    @Override
    public PendingResult<Status> requestSync(GoogleApiClient client, String accountName, String pageId, long lastSyncTime,
            boolean syncRequested, boolean syncAll) {
        SyncSettingsCall call = new SyncSettingsCall();
        call.accountName = accountName;
        call.pageToken = pageId;
        call.lastSyncTime = lastSyncTime;
        call.syncRequested = syncRequested;
        call.syncAll = syncAll;
        return client.b(call);
    }
}
