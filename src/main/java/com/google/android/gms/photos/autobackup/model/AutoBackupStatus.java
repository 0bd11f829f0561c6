/*
 * Holds an account name, an enabled flag and a folder count, all final and set by the constructor
 * in that order. Nothing checks the count, so a negative value comes back unchanged.
 */
package com.google.android.gms.photos.autobackup.model;

/** Where an account's auto-backup stands: on or off, and how many folders it backs up. */
public final class AutoBackupStatus {
    private final String accountName;
    private final boolean enabled;
    private final int folderCount;

    public AutoBackupStatus(String accountName, boolean enabled, int folderCount) {
        this.accountName = accountName;
        this.enabled = enabled;
        this.folderCount = folderCount;
    }

    public String getAccountName() {
        return accountName;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public int getFolderCount() {
        return folderCount;
    }
}
