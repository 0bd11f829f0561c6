/*
 * Pairs a Status with SyncSettings for AutoBackupApi.SyncSettingsResult; both fields are final and
 * set once in the constructor.
 */
package com.google.android.gms.internal;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.photos.autobackup.AutoBackupApi;
import com.google.android.gms.photos.autobackup.model.SyncSettings;

/** The answer to a SyncSettings request. */
public class sm implements AutoBackupApi.SyncSettingsResult {
    private final Status status;
    private final SyncSettings syncSettings;

    public sm(Status status, SyncSettings syncSettings) {
        this.status = status;
        this.syncSettings = syncSettings;
    }

    @Override
    public Status getStatus() {
        return status;
    }

    @Override
    public SyncSettings getSyncSettings() {
        // Returned exactly as stored, with a null passed through unchanged.
        return syncSettings;
    }
}
