package com.google.android.gms.internal;

import android.os.RemoteException;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.photos.autobackup.model.MigrationStatus;

class sb$5 extends sb.d {
    @Override
    protected void a(sc service) throws RemoteException {
        // Completes through the (int, MigrationStatus) callback, pairing a new Status built from
        // the code with the returned migration status.
        service.f(new sa() {
            @Override
            public void a(int statusCode, MigrationStatus migrationStatus) {
                sb$5.this.setResult(new sk(new Status(statusCode), migrationStatus));
            }
        });
    }
}
