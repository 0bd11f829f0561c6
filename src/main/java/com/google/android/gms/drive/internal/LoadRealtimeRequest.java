/*
 * A parameter object for the service's realtime load call: which file to load, and whether to use
 * only the copy on the device. Both values are fixed in the constructor.
 */
package com.google.android.gms.drive.internal;

import com.google.android.gms.drive.DriveId;

/** Asks for a file's realtime document; the flag asks for a document kept on the device only. */
public final class LoadRealtimeRequest {
    private final DriveId driveId;
    private final boolean localOnly;

    public LoadRealtimeRequest(DriveId driveId, boolean localOnly) {
        this.driveId = driveId;
        this.localOnly = localOnly;
    }

    public DriveId getDriveId() {
        return driveId;
    }

    public boolean isLocalOnly() {
        return localOnly;
    }
}
