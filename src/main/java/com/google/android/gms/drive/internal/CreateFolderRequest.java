/*
 * A parameter object for the service's create-folder call: the folder to create in and the
 * metadata of the new one. Both references are stored as given, so the metadata bundle stays
 * shared with the caller.
 */
package com.google.android.gms.drive.internal;

import com.google.android.gms.drive.DriveId;
import com.google.android.gms.drive.metadata.internal.MetadataBundle;

/** Asks to create a folder in a folder. */
public final class CreateFolderRequest {
    private final DriveId parentDriveId;
    private final MetadataBundle metadata;

    public CreateFolderRequest(DriveId parentDriveId, MetadataBundle metadata) {
        this.parentDriveId = parentDriveId;
        this.metadata = metadata;
    }

    public DriveId getParentDriveId() {
        return parentDriveId;
    }

    public MetadataBundle getMetadata() {
        return metadata;
    }
}
