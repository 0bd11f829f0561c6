package com.google.android.gms.internal;

import android.content.Context;
import android.os.RemoteException;

class vk$5 extends vk.g {
    wl val$aRP;

    vk$5() {
        super();
    }

    @Override
    protected void a(Context context, vj service) throws RemoteException {
        // Sent as transaction 4. The reply arrives on d(Status, byte[]) and is read into wm.
        service.d(this.aRY, xt.toByteArray(this.val$aRP));
    }
}
