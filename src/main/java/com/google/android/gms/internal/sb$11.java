package com.google.android.gms.internal;

import android.os.RemoteException;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.photos.autobackup.model.LocalFolder;

class sb$11 extends sb.i {
    String accountName;
    LocalFolder folder;

    @Override
    protected void a(sc service) throws RemoteException {
        // This callback already carries a Status, so it is passed through without wrapping a code.
        // accountName and folder are read at call time.
        service.a(new sa() {
            @Override
            public void a(Status status, LocalFolder localFolder) throws RemoteException {
                sb$11.this.setResult(new si(status, localFolder));
            }
        }, this.accountName, this.folder);
    }
}
