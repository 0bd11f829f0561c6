package com.google.android.gms.drive.internal;

import android.os.RemoteException;

import com.google.android.gms.drive.DriveId;

class p$3 extends p.e {
    String val$aaA;

    p$3() {
    }

    protected void a(r client) throws RemoteException {
        // The string is turned into a DriveId by DriveId.bA before the metadata request is built.
        client.kq().a(new GetMetadataRequest(DriveId.bA(this.val$aaA)), new p.c(this));
    }
}
