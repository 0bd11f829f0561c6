/*
 * Pairs a Status with a list of LocalFolder for AutoBackupApi.LocalFoldersResult, and stores and
 * returns both as passed.
 */
package com.google.android.gms.internal;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.photos.autobackup.AutoBackupApi;
import com.google.android.gms.photos.autobackup.model.LocalFolder;

import java.util.List;

/** The answer to a LocalFolders request. */
public class sj implements AutoBackupApi.LocalFoldersResult {
    private final Status status;
    private final List<LocalFolder> localFolders;

    public sj(Status status, List<LocalFolder> localFolders) {
        this.status = status;
        this.localFolders = localFolders;
    }

    @Override
    public Status getStatus() {
        return status;
    }

    @Override
    public List<LocalFolder> getLocalFolders() {
        // This is the caller's own list, not a copy, so changes made through either reference are
        // visible to both.
        return localFolders;
    }
}
