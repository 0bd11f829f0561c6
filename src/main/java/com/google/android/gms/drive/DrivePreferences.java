/*
 * Immutable holder for one flag, whether files sync over mobile data, set once in the constructor.
 */
package com.google.android.gms.drive;

/** The user's drive preferences: whether files sync over mobile data. */
public final class DrivePreferences {
    private final boolean syncOverMobileData;

    public DrivePreferences(boolean syncOverMobileData) {
        this.syncOverMobileData = syncOverMobileData;
    }

    public boolean isSyncOverMobileData() {
        return syncOverMobileData;
    }
}
