/*
 * Pairs an account name with an enabled flag, both final and set in the constructor; the getters
 * return them unchanged, so an instance never changes once built.
 */
package com.google.android.gms.photos.autobackup.model;

/** Whether an account backs up the device's photos. */
public final class AutoBackupSettings {
    private final String accountName;
    private final boolean enabled;

    public AutoBackupSettings(String accountName, boolean enabled) {
        this.accountName = accountName;
        this.enabled = enabled;
    }

    public String getAccountName() {
        return accountName;
    }

    public boolean isEnabled() {
        return enabled;
    }
}
