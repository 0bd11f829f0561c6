package com.google.android.gms.internal;

import android.content.Context;
import android.os.RemoteException;

class vk$2 extends vk.e {
    vz val$aRM;

    vk$2() {
        super();
    }

    @Override
    protected void a(Context context, vj service) throws RemoteException {
        // This changes the caller's request. aSG becomes true when aSo is null or empty; for
        // example, a zero-length array gives true.
        this.val$aRM.aSG = this.val$aRM.aSo == null || this.val$aRM.aSo.length == 0;
        // A default aSq, with request type 5 and no account, is added only when the caller left it
        // unset.
        if(this.val$aRM.aSq == null) {
            this.val$aRM.aSq = vq.a(context, 5, null);
        }

        service.a(this.aRW, xt.toByteArray(this.val$aRM));
    }
}
