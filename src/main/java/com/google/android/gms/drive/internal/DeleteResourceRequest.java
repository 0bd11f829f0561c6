/*
 * Wraps the one DriveId the service's delete call needs; the reference is stored as given and
 * never changes.
 */
package com.google.android.gms.drive.internal;

import com.google.android.gms.drive.DriveId;

/** Asks to delete a resource for good. */
public final class DeleteResourceRequest {
    private final DriveId driveId;

    public DeleteResourceRequest(DriveId driveId) {
        this.driveId = driveId;
    }

    public DriveId getDriveId() {
        return driveId;
    }
}
