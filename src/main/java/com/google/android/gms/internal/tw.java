/*
 * Connects to the pseudonymous id service on top of i. It supplies the service's action string and
 * interface descriptor, and passes the broker the callbacks, a fixed number, the package name and
 * an empty Bundle.
 */
package com.google.android.gms.internal;

import android.content.Context;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;
import android.os.RemoteException;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.internal.i;
import com.google.android.gms.common.internal.q;

/** Client of the pseudonymous id service, which the broker of its action hands out. */
public class tw extends i<IInterface> {
    public tw(Context context, Looper looper, GoogleApiClient.ConnectionCallbacks callbacks,
            GoogleApiClient.OnConnectionFailedListener listener) {
        super(context, looper, callbacks, listener);
    }

    @Override
    protected String bO() {
        return "com.google.android.gms.pseudonymous.service.START";
    }

    @Override
    protected String bP() {
        return "com.google.android.gms.pseudonymous.internal.IPseudonymousIdService";
    }

    @Override
    protected IInterface q(final IBinder binder) {
        // No typed interface is built: the returned IInterface only hands back the raw binder, so
        // any call on the service must transact on that binder directly.
        return new IInterface() {
            @Override
            public IBinder asBinder() {
                return binder;
            }
        };
    }

    @Override
    protected void a(q broker, i.d callbacks) throws RemoteException {
        broker.i(callbacks, 6776000, getContext().getPackageName(), new Bundle());
    }
}
