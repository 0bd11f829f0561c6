/*
 * Declares the asynchronous calls, which return PendingResults with the result types nested below.
 * It also declares getFile and getFolder, which return a handle directly.
 */
package com.google.android.gms.drive;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.drive.query.Query;

/** Queries, new contents and handles of files and folders. */
public interface DriveApi {
    /**
     * The result's buffer holds the matches, and moreEntriesMayExist tells whether those may not
     * be all of them.
     */
    PendingResult<MetadataBufferResult> query(GoogleApiClient client, Query query);

    /** New contents to write, for a file that {@link DriveFolder#createFile} creates. */
    PendingResult<DriveContentsResult> newDriveContents(GoogleApiClient client);

    /** Resolves a string that {@link DriveId#encodeToString} made. */
    PendingResult<DriveIdResult> fetchDriveId(GoogleApiClient client, String encodedId);

    /** Asks the service to sync with the server. */
    PendingResult<Status> requestSync(GoogleApiClient client);

    /** Resolves a resource id, in the app folder or the whole drive. */
    PendingResult<DriveIdResult> getDriveIdFromUniqueIdentifier(GoogleApiClient client, String resourceId,
            boolean inAppFolder);

    /**
     * Returns the handle itself rather than a PendingResult, as getFolder does too.
     */
    DriveFile getFile(GoogleApiClient client, DriveId id);

    DriveFolder getFolder(GoogleApiClient client, DriveId id);

    interface DriveContentsResult extends Result {
        DriveContents getDriveContents();
    }

    interface DriveIdResult extends Result {
        DriveId getDriveId();
    }

    interface MetadataBufferResult extends Result {
        MetadataBuffer getMetadataBuffer();

        /**
         * True when the buffer may hold only part of the entries.
         */
        boolean moreEntriesMayExist();
    }
}
