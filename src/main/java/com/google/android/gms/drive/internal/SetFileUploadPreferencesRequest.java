/*
 * Carries upload preferences to the service. It takes the concrete FileUploadPreferencesImpl, so
 * other implementations of the interface cannot be passed.
 */
package com.google.android.gms.drive.internal;

/** Asks to change the upload preferences. */
public final class SetFileUploadPreferencesRequest {
    private final FileUploadPreferencesImpl preferences;

    public SetFileUploadPreferencesRequest(FileUploadPreferencesImpl preferences) {
        this.preferences = preferences;
    }

    public FileUploadPreferencesImpl getPreferences() {
        return preferences;
    }
}
