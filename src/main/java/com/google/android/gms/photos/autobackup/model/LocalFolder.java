/*
 * Pairs a folder name with a backup flag, both final. To change the flag, build a new LocalFolder
 * with the same name.
 */
package com.google.android.gms.photos.autobackup.model;

/** A photo folder on the device, and whether it is backed up. */
public final class LocalFolder {
    private final String name;
    private final boolean backupEnabled;

    public LocalFolder(String name, boolean backupEnabled) {
        this.name = name;
        this.backupEnabled = backupEnabled;
    }

    public String getName() {
        return name;
    }

    public boolean isBackupEnabled() {
        return backupEnabled;
    }
}
