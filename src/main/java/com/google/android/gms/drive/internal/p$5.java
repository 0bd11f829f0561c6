package com.google.android.gms.drive.internal;

import android.os.RemoteException;

class p$5 extends p.e {
    boolean val$aaC;
    String val$aaB;

    p$5() {
    }

    protected void a(r client) throws RemoteException {
        // Both captured values go into the request, and the reply may arrive as either a drive id
        // or metadata.
        client.kq().a(new GetDriveIdFromUniqueIdentifierRequest(this.val$aaB, this.val$aaC), new p.c(this));
    }
}
