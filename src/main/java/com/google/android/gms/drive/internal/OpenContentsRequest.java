/*
 * A parameter object for the service's open call: the file, the open mode, and the request id of
 * the contents being reopened. All three are stored unchecked and passed on as given.
 */
package com.google.android.gms.drive.internal;

import com.google.android.gms.drive.DriveId;

/** Asks to open a file's contents in a mode; a reopen names the request of the contents it reopens (0 for none). */
public final class OpenContentsRequest {
    private final DriveId driveId;
    private final int mode;
    private final int baseRequestId;

    public OpenContentsRequest(DriveId driveId, int mode, int baseRequestId) {
        this.driveId = driveId;
        this.mode = mode;
        this.baseRequestId = baseRequestId;
    }

    public DriveId getDriveId() {
        return driveId;
    }

    public int getMode() {
        return mode;
    }

    public int getBaseRequestId() {
        return baseRequestId;
    }
}
