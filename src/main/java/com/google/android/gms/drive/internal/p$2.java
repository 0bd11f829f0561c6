package com.google.android.gms.drive.internal;

import android.os.RemoteException;

class p$2 extends p.b {
    int val$aaz;

    p$2() {
    }

    protected void a(r client) throws RemoteException {
        // The int argument goes into the request unchanged, and the reply is delivered through
        // p.h.
        client.kq().a(new CreateContentsRequest(this.val$aaz), new p.h(this));
    }
}
