package com.google.android.gms.internal;

import android.os.RemoteException;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.photos.autobackup.model.SyncSettings;

class sb$4 extends sb.j {
    String accountName;
    SyncSettings settings;

    @Override
    protected void a(sc service) throws RemoteException {
        // Completes through jF only. The result is a bare Status, so no data from the service
        // comes back.
        service.a(new sa() {
            @Override
            public void jF(int statusCode) {
                sb$4.this.setResult(new Status(statusCode));
            }
        }, this.accountName, this.settings);
    }
}
