/*
 * Pairs a Status with a MigrationStatus for AutoBackupApi.MigrationStatusResult; the constructor
 * stores both without checks and the getters return them unchanged.
 */
package com.google.android.gms.internal;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.photos.autobackup.AutoBackupApi;
import com.google.android.gms.photos.autobackup.model.MigrationStatus;

/** The answer to a MigrationStatus request. */
public class sk implements AutoBackupApi.MigrationStatusResult {
    private final Status status;
    private final MigrationStatus migrationStatus;

    public sk(Status status, MigrationStatus migrationStatus) {
        this.status = status;
        this.migrationStatus = migrationStatus;
    }

    @Override
    public Status getStatus() {
        return status;
    }

    @Override
    public MigrationStatus getMigrationStatus() {
        // Null when the constructor received null; no default is filled in.
        return migrationStatus;
    }
}
