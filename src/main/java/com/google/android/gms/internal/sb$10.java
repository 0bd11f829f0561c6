package com.google.android.gms.internal;

import android.os.RemoteException;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.photos.autobackup.model.LocalFolder;

import java.util.List;

class sb$10 extends sb.b {
    String accountName;

    @Override
    protected void a(sc service) throws RemoteException {
        // Completes through callback b with a list. accountName is read when the call runs, so it
        // must be set first.
        service.a(new sa() {
            @Override
            public void b(int statusCode, List<LocalFolder> result) {
                sb$10.this.setResult(new sj(new Status(statusCode), result));
            }
        }, this.accountName);
    }
}
