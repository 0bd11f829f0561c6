/*
 * Wraps one final flag, set by the constructor and read back by isMigrationNeeded(); an instance
 * never changes once built.
 */
package com.google.android.gms.photos.autobackup.model;

/** Whether the settings of the older backup on the device have still to be moved to auto-backup. */
public final class MigrationStatus {
    private final boolean migrationNeeded;

    public MigrationStatus(boolean migrationNeeded) {
        this.migrationNeeded = migrationNeeded;
    }

    public boolean isMigrationNeeded() {
        return migrationNeeded;
    }
}
