/*
 * Holds an opened file descriptor together with its request id, mode and DriveId. The constructor
 * stores each value as given, without checks, and the getters return them unchanged, so the
 * descriptor is shared rather than duplicated.
 */
package com.google.android.gms.drive;

import android.os.ParcelFileDescriptor;

/** Contents the service opened: the file descriptor, the request it was opened for, the mode. */
public final class Contents {
    private final ParcelFileDescriptor fileDescriptor;
    private final int requestId;
    private final int mode;
    private final DriveId driveId;

    public Contents(ParcelFileDescriptor fileDescriptor, int requestId, int mode, DriveId driveId) {
        this.fileDescriptor = fileDescriptor;
        this.requestId = requestId;
        this.mode = mode;
        this.driveId = driveId;
    }

    public ParcelFileDescriptor getParcelFileDescriptor() {
        return fileDescriptor;
    }

    public int getRequestId() {
        return requestId;
    }

    public int getMode() {
        return mode;
    }

    public DriveId getDriveId() {
        return driveId;
    }
}
