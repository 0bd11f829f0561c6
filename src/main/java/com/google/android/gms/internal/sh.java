/*
 * Pairs a Status with an AutoBackupStatus for AutoBackupApi.AutoBackupStatusResult; both are
 * stored as passed, without checks.
 */
package com.google.android.gms.internal;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.photos.autobackup.AutoBackupApi;
import com.google.android.gms.photos.autobackup.model.AutoBackupStatus;

/** The answer to a AutoBackupStatus request. */
public class sh implements AutoBackupApi.AutoBackupStatusResult {
    private final Status status;
    private final AutoBackupStatus autoBackupStatus;

    public sh(Status status, AutoBackupStatus autoBackupStatus) {
        this.status = status;
        this.autoBackupStatus = autoBackupStatus;
    }

    @Override
    public Status getStatus() {
        return status;
    }

    @Override
    public AutoBackupStatus getAutoBackupStatus() {
        // Returned as stored, so a null given to the constructor comes back here as null.
        return autoBackupStatus;
    }
}
