/*
 * A reply carrying a single DriveId to the callbacks; the value is set once and getDriveId returns
 * it unchanged.
 */
package com.google.android.gms.drive.internal;

import com.google.android.gms.drive.DriveId;

/** Answers with a DriveId. */
public final class OnDriveIdResponse {
    private final DriveId driveId;

    public OnDriveIdResponse(DriveId driveId) {
        this.driveId = driveId;
    }

    public DriveId getDriveId() {
        return driveId;
    }
}
