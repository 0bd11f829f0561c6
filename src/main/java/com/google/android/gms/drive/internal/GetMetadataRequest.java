/*
 * Wraps the single DriveId the service's metadata call reads; it is fixed at construction.
 */
package com.google.android.gms.drive.internal;

import com.google.android.gms.drive.DriveId;

/** Asks for a resource's metadata. */
public final class GetMetadataRequest {
    private final DriveId driveId;

    public GetMetadataRequest(DriveId driveId) {
        this.driveId = driveId;
    }

    public DriveId getDriveId() {
        return driveId;
    }
}
