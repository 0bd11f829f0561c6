/*
 * Declares service-wide calls for storage stats and drive preferences, plus a createFile that
 * returns the new file's DriveId; the nested interfaces a and b carry the two results.
 */
package com.google.android.gms.drive;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;

/** Calls about the drive service itself. */
public interface DriveServiceApi {
    /**
     * Resolves to the nested b, whose getter gives the StorageStats.
     */
    PendingResult<b> getStorageStats(GoogleApiClient client);

    PendingResult<a> getDrivePreferences(GoogleApiClient client);

    PendingResult<Status> setDrivePreferences(GoogleApiClient client, DrivePreferences preferences);

    /** Creates a file in the parent folder, as {@link DriveFolder#createFile} does with default options. */
    PendingResult<DriveApi.DriveIdResult> createFile(GoogleApiClient client, MetadataChangeSet changeSet,
            DriveContents contents, DriveId parent);

    /** The drive preferences' result. */
    interface a extends Result {
        DrivePreferences getDrivePreferences();
    }

    /** The storage stats' result. */
    interface b extends Result {
        StorageStats getStorageStats();
    }
}
