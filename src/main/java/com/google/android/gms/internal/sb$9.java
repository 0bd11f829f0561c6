package com.google.android.gms.internal;

import android.os.RemoteException;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.photos.autobackup.model.AutoBackupSettings;

class sb$9 extends sb.j {
    AutoBackupSettings settings;

    @Override
    protected void a(sc service) throws RemoteException {
        // Completes through jE with a bare Status. settings is read when the call runs, so it must
        // be set first.
        service.a(new sa() {
            @Override
            public void jE(int statusCode) {
                sb$9.this.setResult(new Status(statusCode));
            }
        }, this.settings);
    }
}
