/*
 * Completes a Status-typed call: onSuccess hands Status.TO to the holder, and v passes a failure
 * status through unchanged. The sync, commit and discard calls use it.
 */
package com.google.android.gms.drive.internal;

import android.os.RemoteException;

import com.google.android.gms.common.api.Status;

public class bg extends c {
    private final com.google.android.gms.common.api.a.b<Status> Gb;

    public bg(com.google.android.gms.common.api.a.b<Status> statusHolder) {
        this.Gb = statusHolder;
    }

    public void onSuccess() throws RemoteException {
        this.Gb.f(Status.TO);
    }

    public void v(Status status) throws RemoteException {
        this.Gb.f(status);
    }
}
