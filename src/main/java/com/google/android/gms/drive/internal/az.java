/*
 * Delivers the reply to a request that opens existing contents: a contents reply is wrapped in s
 * and handed to the result holder as a p.a, a progress reply goes to an optional download
 * listener, and a failure becomes a p.a with null contents. s.ReopenForWriteCall builds one with
 * the call itself as holder.
 */
package com.google.android.gms.drive.internal;

import android.os.RemoteException;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.drive.DriveApi;
import com.google.android.gms.drive.DriveFile;

class az extends c {
    private final com.google.android.gms.common.api.a.b<DriveApi.DriveContentsResult> Gb;
    private final DriveFile.DownloadProgressListener aci;

    az(com.google.android.gms.common.api.a.b<DriveApi.DriveContentsResult> resultHolder, DriveFile.DownloadProgressListener listener) {
        this.Gb = resultHolder;
        this.aci = listener;
    }

    public void a(OnContentsResponse onContentsResponse) throws RemoteException {
        // Status.TO is used when kw() is false, otherwise Status(-1); the contents are wrapped in
        // s either way.
        Status status = !onContentsResponse.kw() ? Status.TO : new Status(-1);
        this.Gb.f(new p.a(status, new s(onContentsResponse.kv())));
    }

    public void a(OnDownloadProgressResponse onDownloadProgressResponse) throws RemoteException {
        // The listener may be null, as when s.ReopenForWriteCall passes none, so progress updates are dropped
        // instead of failing.
        if (this.aci != null) {
            this.aci.onProgress(onDownloadProgressResponse.ky(), onDownloadProgressResponse.kz());
        }
    }

    public void v(Status status) throws RemoteException {
        this.Gb.f(new p.a(status, null));
    }
}
