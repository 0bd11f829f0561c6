package com.google.android.gms.internal;

import android.content.Context;
import android.os.RemoteException;

class vk$4 extends vk.b {
    vv val$aRO;

    vk$4() {
        super();
    }

    @Override
    protected void a(Context context, vj service) throws RemoteException {
        // The request is sent unchanged as transaction 3, and the reply arrives on c(Status,
        // byte[]).
        service.c(this.aRQ, xt.toByteArray(this.val$aRO));
    }
}
