package com.google.android.gms.internal;

import android.os.RemoteException;

import com.google.android.gms.common.api.Status;

class sb$13 extends sb.j {
    @Override
    protected void a(sc service) throws RemoteException {
        // Completes through jC. The Status built from the code is itself the result.
        service.e(new sa() {
            @Override
            public void jC(int statusCode) {
                sb$13.this.setResult(new Status(statusCode));
            }
        });
    }
}
