/*
 * Groups everything one service call needs to finish editing a file: the target DriveId, a
 * metadata change set, the open contents and the execution options. The constructor stores the
 * four references as given, with no checks, so any of them may be null, and the bundle stays
 * shared with its caller.
 */
package com.google.android.gms.drive.internal;

import com.google.android.gms.drive.Contents;
import com.google.android.gms.drive.DriveId;
import com.google.android.gms.drive.ExecutionOptions;
import com.google.android.gms.drive.metadata.internal.MetadataBundle;

/** Asks to save contents into a file and apply metadata changes to it. */
public final class CloseContentsAndUpdateMetadataRequest {
    private final DriveId driveId;
    /**
     * Only the fields set in this bundle count as changes; MetadataBundle.c merges such a set by
     * overwriting the same names and leaving the others alone.
     */
    private final MetadataBundle metadataChangeSet;
    private final Contents contents;
    private final ExecutionOptions options;

    public CloseContentsAndUpdateMetadataRequest(DriveId driveId, MetadataBundle metadataChangeSet, Contents contents, ExecutionOptions options) {
        this.driveId = driveId;
        this.metadataChangeSet = metadataChangeSet;
        this.contents = contents;
        this.options = options;
    }

    public DriveId getDriveId() {
        return driveId;
    }

    public MetadataBundle getMetadataChangeSet() {
        return metadataChangeSet;
    }

    public Contents getContents() {
        return contents;
    }

    public ExecutionOptions getOptions() {
        return options;
    }
}
