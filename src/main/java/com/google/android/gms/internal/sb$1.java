package com.google.android.gms.internal;

import android.os.RemoteException;

import com.google.android.gms.common.api.Status;

class sb$1 extends sb.c {
    @Override
    protected void a(sc service) throws RemoteException {
        // The result is set only when the (int, boolean, String) callback fires. Other callbacks
        // stay no-ops.
        service.a(new sa() {
            @Override
            public void a(int statusCode, boolean enabled, String promoText) {
                sb$1.this.setResult(new sg(new Status(statusCode), enabled, promoText));
            }
        });
    }
}
