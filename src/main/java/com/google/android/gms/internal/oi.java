/*
 * Serves as the base of location-side clients. Subclasses inherit the service action, the
 * interface descriptor and the binder conversion defined here, and get GJ to hand to helper
 * objects. GJ forwards dY and ji to this client's own methods on every call, so a helper holding
 * it sees the client's connection as it is at that moment.
 */
package com.google.android.gms.internal;

import android.content.Context;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Looper;
import android.os.RemoteException;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.internal.i;
import com.google.android.gms.common.internal.q;

/**
 * The base of the clients of the location service. Its parts share the connected service through
 * {@link #GJ}.
 */
public abstract class oi extends i<oo> {
    protected final ov<oo> GJ = new ov<oo>() {
        @Override
        public void dY() {
            oi.this.dY();
        }

        @Override
        public oo ji() {
            return oi.this.ji();
        }
    };
    protected final String accountName;

    protected oi(Context context, Looper looper, GoogleApiClient.ConnectionCallbacks callbacks,
            GoogleApiClient.OnConnectionFailedListener listener, String accountName) {
        super(context, looper, callbacks, listener);
        this.accountName = accountName;
    }

    @Override
    protected String bO() {
        return "com.google.android.gms.location.service.START";
    }

    @Override
    protected String bP() {
        return oo.DESCRIPTOR;
    }

    @Override
    protected oo q(IBinder binder) {
        // Returns null unless the binder's local interface is an oo, because that is what
        // oo.a.asInterface checks.
        return oo.a.asInterface(binder);
    }

    @Override
    protected void a(q broker, i.d callbacks) throws RemoteException {
        // Passes the fixed number, the package name and a new empty Bundle to broker.i.
        broker.i(callbacks, 6776000, getContext().getPackageName(), new Bundle());
    }
}
