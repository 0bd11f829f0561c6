package com.google.android.gms.drive.internal;

import android.os.RemoteException;

class p$4 extends q.a {
    p$4() {
    }

    protected void a(r client) throws RemoteException {
        // Only success or a failure status comes back, through bg.
        client.kq().a(new bg(this));
    }
}
