/*
 * A reply carrying a StorageStats value through the callbacks; kF returns it exactly as the
 * constructor stored it.
 */
package com.google.android.gms.drive.internal;

import com.google.android.gms.drive.StorageStats;

/** Answers with the storage stats. */
public final class OnStorageStatsResponse {
    private final StorageStats storageStats;

    public OnStorageStatsResponse(StorageStats storageStats) {
        this.storageStats = storageStats;
    }

    public StorageStats kF() {
        return storageStats;
    }
}
