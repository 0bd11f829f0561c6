/*
 * A parameter object for the service's update-metadata call: the resource and a MetadataBundle of
 * changes. Unlike CloseContentsAndUpdateMetadataRequest, it carries no contents or options, so it
 * sends metadata alone.
 */
package com.google.android.gms.drive.internal;

import com.google.android.gms.drive.DriveId;
import com.google.android.gms.drive.metadata.internal.MetadataBundle;

/** Asks to apply metadata changes to a resource. */
public final class UpdateMetadataRequest {
    private final DriveId driveId;
    private final MetadataBundle metadataChangeSet;

    public UpdateMetadataRequest(DriveId driveId, MetadataBundle metadataChangeSet) {
        this.driveId = driveId;
        this.metadataChangeSet = metadataChangeSet;
    }

    public DriveId getDriveId() {
        return driveId;
    }

    public MetadataBundle getMetadataChangeSet() {
        return metadataChangeSet;
    }
}
