/*
 * Pairs a Status with the list of per-account settings for
 * AutoBackupApi.AutoBackupSettingsListResult; both are final and set once.
 */
package com.google.android.gms.internal;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.photos.autobackup.AutoBackupApi;
import com.google.android.gms.photos.autobackup.model.AutoBackupSettings;

import java.util.List;

/** The answer to a request for the settings of every account. */
public class sf implements AutoBackupApi.AutoBackupSettingsListResult {
    private final Status status;
    private final List<AutoBackupSettings> settings;

    public sf(Status status, List<AutoBackupSettings> settings) {
        this.status = status;
        this.settings = settings;
    }

    @Override
    public Status getStatus() {
        return status;
    }

    @Override
    public List<AutoBackupSettings> getSettings() {
        // Returns the list passed to the constructor, not a copy, so a change made through either
        // reference is seen by both.
        return settings;
    }
}
