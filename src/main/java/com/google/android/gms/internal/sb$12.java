package com.google.android.gms.internal;

import android.os.RemoteException;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.photos.autobackup.model.AutoBackupStatus;

class sb$12 extends sb.g {
    String accountName;

    @Override
    protected void a(sc service) throws RemoteException {
        // Completes through the (int, AutoBackupStatus) callback, wrapping the code in a new
        // Status. Set accountName before the call runs.
        service.b(new sa() {
            @Override
            public void a(int statusCode, AutoBackupStatus autoBackupStatus) {
                sb$12.this.setResult(new sh(new Status(statusCode), autoBackupStatus));
            }
        }, this.accountName);
    }
}
