/*
 * Wraps the single DriveId passed to the service's list-parents call; the reference is fixed at
 * construction and never replaced.
 */
package com.google.android.gms.drive.internal;

import com.google.android.gms.drive.DriveId;

/** Asks for a resource's parent folders. */
public final class ListParentsRequest {
    private final DriveId driveId;

    public ListParentsRequest(DriveId driveId) {
        this.driveId = driveId;
    }

    public DriveId getDriveId() {
        return driveId;
    }
}
