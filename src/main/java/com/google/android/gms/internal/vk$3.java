package com.google.android.gms.internal;

import android.content.Context;
import android.os.RemoteException;

class vk$3 extends vk.d {
    vx val$aRN;

    vk$3() {
        super();
    }

    @Override
    protected void a(Context context, vj service) throws RemoteException {
        // Same aSG rule as vk$2, but aSq is left as the caller set it. Sent as transaction 2.
        this.val$aRN.aSG = this.val$aRN.aSo == null || this.val$aRN.aSo.length == 0;
        service.b(this.aRU, xt.toByteArray(this.val$aRN));
    }
}
