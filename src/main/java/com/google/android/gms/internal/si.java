/*
 * Carries the Status of a folder backup-state change and, when one is given, the resulting
 * LocalFolder, for AutoBackupApi.FolderBackupStateResult.
 */
package com.google.android.gms.internal;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.photos.autobackup.AutoBackupApi;
import com.google.android.gms.photos.autobackup.model.LocalFolder;

/** The answer to a folder's backup change: the folder as it now is (none when it failed). */
public class si implements AutoBackupApi.FolderBackupStateResult {
    private final Status status;
    private final LocalFolder folder;

    public si(Status status) {
        // The one-argument form leaves folder null, so getFolder returns null for such results.
        this(status, null);
    }

    public si(Status status, LocalFolder folder) {
        this.status = status;
        this.folder = folder;
    }

    @Override
    public Status getStatus() {
        return status;
    }

    @Override
    public LocalFolder getFolder() {
        return folder;
    }
}
