package com.google.android.gms.people;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Status;

/** Asks the people service to sync an account's people data. */
public interface Sync {
    /**
     * Requests a sync of the account when its last sync is older than lastSyncTime (or always,
     * when syncRequested); syncAll syncs every account.
     */
    PendingResult<Status> requestSync(GoogleApiClient client, String accountName, String pageId, long lastSyncTime,
            boolean syncRequested, boolean syncAll);
}
