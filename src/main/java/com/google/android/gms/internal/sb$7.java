package com.google.android.gms.internal;

import android.app.PendingIntent;
import android.os.RemoteException;

import com.google.android.gms.common.api.Status;

class sb$7 extends sb.e {
    @Override
    protected void a(sc service) throws RemoteException {
        // Completes through the PendingIntent callback. sb$6 uses the same callback but calls the
        // service's b instead of c.
        service.c(new sa() {
            @Override
            public void a(int statusCode, PendingIntent pendingIntent) {
                sb$7.this.setResult(new sl(new Status(statusCode), pendingIntent));
            }
        });
    }
}
