/*
 * Declares creating files and folders inside a folder, and trashing the folder; results come back
 * as the nested DriveFileResult and DriveFolderResult.
 */
package com.google.android.gms.drive;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;

/** A folder. */
public interface DriveFolder extends DriveResource {
    /**
     * Metadata.isFolder compares a resource's MIME type with this value to tell folders from
     * files.
     */
    String MIME_TYPE = "application/vnd.google-apps.folder";

    /** Creates a file in this folder with the contents given (none for an empty file). */
    PendingResult<DriveFileResult> createFile(GoogleApiClient client, MetadataChangeSet changeSet,
            DriveContents contents, ExecutionOptions options);

    PendingResult<DriveFolderResult> createFolder(GoogleApiClient client, MetadataChangeSet changeSet);

    PendingResult<Status> trash(GoogleApiClient client);

    interface DriveFileResult extends Result {
        DriveFile getDriveFile();
    }

    interface DriveFolderResult extends Result {
        DriveFolder getDriveFolder();
    }
}
