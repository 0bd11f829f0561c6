/*
 * An immutable holder passed to the drive service's sync call. The constructor stores both lists
 * as given and does not copy them, so later changes the caller makes to either list show through
 * the getters.
 */
package com.google.android.gms.drive;

import java.util.List;

/** The resource ids of realtime documents to keep in sync and those to stop syncing. */
public final class RealtimeDocumentSyncRequest {
    private final List<String> syncIds;
    private final List<String> stopSyncIds;

    public RealtimeDocumentSyncRequest(List<String> syncIds, List<String> stopSyncIds) {
        this.syncIds = syncIds;
        this.stopSyncIds = stopSyncIds;
    }

    public List<String> getSyncIds() {
        return syncIds;
    }

    public List<String> getStopSyncIds() {
        return stopSyncIds;
    }
}
