package com.google.android.gms.internal;

import android.content.Context;
import android.os.RemoteException;

class vk$1 extends vk.c {
    int[] val$aRI;
    int val$aRJ;
    String val$aRK;

    vk$1() {
        super();
    }

    @Override
    protected void a(Context context, vj service) throws RemoteException {
        vv req = new vv();
        req.aSo = this.val$aRI;
        // Locale and device details are rebuilt from the current context on every call.
        req.aSq = vq.a(context, this.val$aRJ, this.val$aRK);
        req.aSm = 2;
        req.aSp = 1;
        // Sent as transaction 5. The reply reaches the a(Status, List) callback of vk.c through
        // aRS.
        service.e(this.aRS, xt.toByteArray(req));
    }
}
