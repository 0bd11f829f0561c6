/*
 * A parameter object for the service's create-file call. It bundles the parent folder's DriveId,
 * the new file's metadata, the id of the request whose contents become the file body, the open
 * mode and the execution options. Every value is stored unchanged and no combination is checked
 * here, so any request id paired with any mode is accepted as it is.
 */
package com.google.android.gms.drive.internal;

import com.google.android.gms.drive.DriveId;
import com.google.android.gms.drive.ExecutionOptions;
import com.google.android.gms.drive.metadata.internal.MetadataBundle;

/** Asks to create a file in a folder, with the contents of a request (0 for none) opened in a mode. */
public final class CreateFileRequest {
    private final DriveId parentDriveId;
    private final MetadataBundle metadata;
    private final int requestId;
    private final int mode;
    private final ExecutionOptions options;

    public CreateFileRequest(DriveId parentDriveId, MetadataBundle metadata, int requestId, int mode, ExecutionOptions options) {
        this.parentDriveId = parentDriveId;
        this.metadata = metadata;
        this.requestId = requestId;
        this.mode = mode;
        this.options = options;
    }

    public DriveId getParentDriveId() {
        return parentDriveId;
    }

    public MetadataBundle getMetadata() {
        return metadata;
    }

    public int getRequestId() {
        return requestId;
    }

    public int getMode() {
        return mode;
    }

    public ExecutionOptions getOptions() {
        return options;
    }
}
