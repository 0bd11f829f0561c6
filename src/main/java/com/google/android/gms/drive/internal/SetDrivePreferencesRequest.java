/*
 * Carries the new DrivePreferences to the service's set call; the constructor stores the reference
 * as given and the getter returns it.
 */
package com.google.android.gms.drive.internal;

import com.google.android.gms.drive.DrivePreferences;

/** Asks to change the drive preferences. */
public final class SetDrivePreferencesRequest {
    private final DrivePreferences preferences;

    public SetDrivePreferencesRequest(DrivePreferences preferences) {
        this.preferences = preferences;
    }

    public DrivePreferences getPreferences() {
        return preferences;
    }
}
