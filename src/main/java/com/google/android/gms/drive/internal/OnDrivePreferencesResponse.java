/*
 * A reply passed to the drive-preferences callback; kA returns the DrivePreferences reference
 * exactly as the constructor stored it.
 */
package com.google.android.gms.drive.internal;

import com.google.android.gms.drive.DrivePreferences;

/** Answers with the drive preferences. */
public final class OnDrivePreferencesResponse {
    private final DrivePreferences preferences;

    public OnDrivePreferencesResponse(DrivePreferences preferences) {
        this.preferences = preferences;
    }

    public DrivePreferences kA() {
        return preferences;
    }
}
