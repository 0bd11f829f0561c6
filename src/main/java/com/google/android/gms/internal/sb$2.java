package com.google.android.gms.internal;

import android.os.RemoteException;

import com.google.android.gms.common.api.Status;

class sb$2 extends sb.j {
    String accountName;

    @Override
    protected void a(sc service) throws RemoteException {
        // Completes through jD with a bare Status. accountName is read when the call runs.
        service.c(new sa() {
            @Override
            public void jD(int statusCode) {
                sb$2.this.setResult(new Status(statusCode));
            }
        }, this.accountName);
    }
}
