package com.google.android.gms.drive.internal;

import android.os.RemoteException;

import com.google.android.gms.drive.ExecutionOptions;
import com.google.android.gms.drive.MetadataChangeSet;

class s$2 extends q.a {
    ExecutionOptions val$aaW;
    s val$aaU;
    MetadataChangeSet val$aaV;

    s$2() {
    }

    protected void a(r client) throws RemoteException {
        // The client's context is set on kj() first, and kj() is then called again to build the
        // close-and-update request.
        this.val$aaV.kj().setContext(client.getContext());
        client.kq().a(new CloseContentsAndUpdateMetadataRequest(this.val$aaU.aaR.getDriveId(), this.val$aaV.kj(), this.val$aaU.aaR, this.val$aaW), new bg(this));
    }
}
