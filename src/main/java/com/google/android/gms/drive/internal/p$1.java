package com.google.android.gms.drive.internal;

import android.os.RemoteException;

import com.google.android.gms.drive.query.Query;

class p$1 extends p.g {
    Query val$aax;

    p$1() {
    }

    /**
     * The query result comes back through p.i, which completes this call.
     */
    protected void a(r client) throws RemoteException {
        client.kq().a(new QueryRequest(this.val$aax), new p.i(this));
    }
}
