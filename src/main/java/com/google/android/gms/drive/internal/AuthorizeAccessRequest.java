/*
 * Carries an app id and a DriveId to the service's authorize call. Both are set once in the
 * constructor and never change afterwards.
 */
package com.google.android.gms.drive.internal;

import com.google.android.gms.drive.DriveId;

/** Asks to let an app open a file. */
public final class AuthorizeAccessRequest {
    private final long appId;
    private final DriveId driveId;

    public AuthorizeAccessRequest(long appId, DriveId driveId) {
        this.appId = appId;
        this.driveId = driveId;
    }

    public long getAppId() {
        return appId;
    }

    public DriveId getDriveId() {
        return driveId;
    }
}
