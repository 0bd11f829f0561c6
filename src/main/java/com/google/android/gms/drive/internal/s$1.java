package com.google.android.gms.drive.internal;

import android.os.RemoteException;

class s$1 extends p.b {
    s val$aaU;

    s$1() {
    }

    protected void a(r client) throws RemoteException {
        // The existing contents' drive id and request id are reused. The listener is null, so az
        // ignores download progress.
        client.kq().a(new OpenContentsRequest(this.val$aaU.getDriveId(), 536870912, this.val$aaU.aaR.getRequestId()), new az(this, null));
    }
}
