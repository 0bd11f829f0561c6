package com.google.android.gms.drive.internal;

import com.google.android.gms.drive.Contents;
import com.google.android.gms.drive.DriveContents;
import com.google.android.gms.drive.DriveId;

public class s implements DriveContents {
    final Contents aaR;
    /**
     * These three flags start false and are never changed in this class.
     */
    private boolean mClosed = false;
    private boolean aaS = false;
    private boolean aaT = false;

    public s(Contents contents) {
        // The contents are passed through u.m before they are kept, and every later request reads
        // them from aaR.
        this.aaR = com.google.android.gms.common.internal.u.m(contents);
    }

    public DriveId getDriveId() {
        return this.aaR.getDriveId();
    }
}
