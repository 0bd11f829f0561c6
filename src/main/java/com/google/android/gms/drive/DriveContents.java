/*
 * Declares access to opened file contents: streams for reading or writing, reopening for another
 * write, and commit or discard as the two ways to finish.
 */
package com.google.android.gms.drive;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Status;

import java.io.InputStream;
import java.io.OutputStream;

/** Opened contents of a file: read or write them, then commit or discard them. */
public interface DriveContents {
    DriveId getDriveId();

    InputStream getInputStream();

    OutputStream getOutputStream();

    /** Opens these contents again for writing. */
    PendingResult<DriveApi.DriveContentsResult> reopenForWrite(GoogleApiClient client);

    /** Saves the contents and applies the changes to the file's metadata. */
    PendingResult<Status> commit(GoogleApiClient client, MetadataChangeSet changeSet, ExecutionOptions options);

    /**
     * Unlike commit, it returns nothing to wait on.
     */
    void discard(GoogleApiClient client);
}
