package com.google.android.gms.drive.internal;

import android.content.Context;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Looper;
import android.os.RemoteException;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.internal.i;
import com.google.android.gms.common.internal.q;

/** The drive client: binds the drive service (ab); the calls reach it through kq(). */
public class r extends i<ab> {
    public r(Context context, Looper looper, GoogleApiClient.ConnectionCallbacks callbacks,
            GoogleApiClient.OnConnectionFailedListener listener) {
        super(context, looper, callbacks, listener);
    }

    @Override
    protected String bO() {
        return "com.google.android.gms.drive.ApiService.START";
    }

    @Override
    protected String bP() {
        return ab.DESCRIPTOR;
    }

    @Override
    protected ab q(IBinder binder) {
        return ab.a.asInterface(binder);
    }

    @Override
    protected void a(q broker, i.d callbacks) throws RemoteException {
        broker.i(callbacks, 6776000, getContext().getPackageName(), new Bundle());
    }

    /** The connected drive service. */
    public ab kq() {
        return ji();
    }
}
