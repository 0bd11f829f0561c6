package com.google.android.gms.internal;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.photos.autobackup.AutoBackupApi;

/** The answer to a settings request: whether auto-backup is on, and for which account. */
public class sg implements AutoBackupApi.AutoBackupSettingsResult {
    private final Status status;
    private final boolean enabled;
    private final String accountName;

    public sg(Status status, boolean enabled, String accountName) {
        this.status = status;
        this.enabled = enabled;
        this.accountName = accountName;
    }

    @Override
    public Status getStatus() {
        return status;
    }

    @Override
    public boolean isEnabled() {
        return enabled;
    }

    @Override
    public String getAccountName() {
        return accountName;
    }
}
