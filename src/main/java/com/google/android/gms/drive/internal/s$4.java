package com.google.android.gms.drive.internal;

import android.os.RemoteException;

class s$4 extends q.a {
    s val$aaU;

    s$4() {
    }

    protected void a(r client) throws RemoteException {
        // The contents are closed with a false flag, and bg reports only success or failure.
        client.kq().a(new CloseContentsRequest(this.val$aaU.aaR, false), new bg(this));
    }
}
