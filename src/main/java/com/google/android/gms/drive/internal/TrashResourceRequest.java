/*
 * Wraps the DriveId for the service's trash call; it takes the same single id as
 * DeleteResourceRequest.
 */
package com.google.android.gms.drive.internal;

import com.google.android.gms.drive.DriveId;

/** Asks to move a resource to the trash. */
public final class TrashResourceRequest {
    private final DriveId driveId;

    public TrashResourceRequest(DriveId driveId) {
        this.driveId = driveId;
    }

    public DriveId getDriveId() {
        return driveId;
    }
}
