/*
 * A reply passed to the service's preferences callback. kx returns the stored
 * FileUploadPreferences reference, which may be any implementation of that interface.
 */
package com.google.android.gms.drive.internal;

import com.google.android.gms.drive.FileUploadPreferences;

/** Answers with the upload preferences. */
public final class OnDeviceUsagePreferenceResponse {
    private final FileUploadPreferences preferences;

    public OnDeviceUsagePreferenceResponse(FileUploadPreferences preferences) {
        this.preferences = preferences;
    }

    public FileUploadPreferences kx() {
        return preferences;
    }
}
