package com.google.android.gms.internal;

import android.os.RemoteException;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.photos.autobackup.model.AutoBackupSettings;

import java.util.List;

class sb$8 extends sb.f {
    @Override
    protected void a(sc service) throws RemoteException {
        // Completes through the (int, List<AutoBackupSettings>) callback. The list goes into the
        // result alongside a Status built from the code.
        service.d(new sa() {
            @Override
            public void a(int statusCode, List<AutoBackupSettings> settings) {
                sb$8.this.setResult(new sf(new Status(statusCode), settings));
            }
        });
    }
}
