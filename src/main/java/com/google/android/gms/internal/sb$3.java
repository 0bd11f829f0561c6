package com.google.android.gms.internal;

import android.os.RemoteException;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.photos.autobackup.model.SyncSettings;

class sb$3 extends sb.h {
    String accountName;

    @Override
    protected void a(sc service) throws RemoteException {
        // Completes through the (int, SyncSettings) callback. The code becomes a Status paired
        // with the settings, and accountName is read at call time.
        service.d(new sa() {
            @Override
            public void a(int statusCode, SyncSettings syncSettings) {
                sb$3.this.setResult(new sm(new Status(statusCode), syncSettings));
            }
        }, this.accountName);
    }
}
