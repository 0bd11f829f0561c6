/*
 * An immutable implementation of FileUploadPreferences: both values are fixed by the constructor,
 * and the overriding getters return them unchanged. The service's set request takes this class
 * itself rather than the interface.
 */
package com.google.android.gms.drive.internal;

import com.google.android.gms.drive.FileUploadPreferences;

/** Upload preferences as the service keeps them. */
public final class FileUploadPreferencesImpl implements FileUploadPreferences {
    private final int networkTypePreference;
    private final boolean roamingAllowed;

    public FileUploadPreferencesImpl(int networkTypePreference, boolean roamingAllowed) {
        this.networkTypePreference = networkTypePreference;
        this.roamingAllowed = roamingAllowed;
    }

    @Override
    public int getNetworkTypePreference() {
        return networkTypePreference;
    }

    @Override
    public boolean isRoamingAllowed() {
        return roamingAllowed;
    }
}
