package com.google.android.gms.internal;

import android.app.PendingIntent;
import android.os.RemoteException;

import com.google.android.gms.common.api.Status;

class sb$6 extends sb.e {
    @Override
    protected void a(sc service) throws RemoteException {
        // Completes through the PendingIntent callback. sb$7 uses the same callback but calls the
        // service's c instead of b.
        service.b(new sa() {
            @Override
            public void a(int statusCode, PendingIntent pendingIntent) {
                sb$6.this.setResult(new sl(new Status(statusCode), pendingIntent));
            }
        });
    }
}
