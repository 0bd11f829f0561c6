/*
 * Declares what files and folders share: their DriveId, reading and updating metadata, listing and
 * setting parents, and deletion, with each asynchronous call returning a PendingResult.
 */
package com.google.android.gms.drive;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;

import java.util.Set;

/** A file or folder. */
public interface DriveResource {
    DriveId getDriveId();

    PendingResult<MetadataResult> getMetadata(GoogleApiClient client);

    PendingResult<DriveApi.MetadataBufferResult> listParents(GoogleApiClient client);

    PendingResult<Status> setParents(GoogleApiClient client, Set<DriveId> parentIds);

    PendingResult<MetadataResult> updateMetadata(GoogleApiClient client, MetadataChangeSet changeSet);

    /**
     * Separate from the trash calls that DriveFile and DriveFolder declare.
     */
    PendingResult<Status> delete(GoogleApiClient client);

    interface MetadataResult extends Result {
        Metadata getMetadata();
    }
}
