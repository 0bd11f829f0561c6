/*
 * Client for the download service. The inherited client binds through the action from bO, asks the
 * broker in a(q, i.d) with the package name, and q turns the bound binder into the interface found
 * under the descriptor from bP. No calls are declared on the result, so this client only binds.
 */
package com.google.android.gms.internal;

import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;
import android.os.RemoteException;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.internal.i;
import com.google.android.gms.common.internal.q;

/** The download client: binds the download service. */
public class js extends i<IInterface> {
    public js(Context context, Looper looper, GoogleApiClient.ConnectionCallbacks callbacks,
            GoogleApiClient.OnConnectionFailedListener listener) {
        super(context, looper, callbacks, listener);
    }

    @Override
    protected String bO() {
        return "com.google.android.gms.common.download.START";
    }

    @Override
    protected String bP() {
        return "com.google.android.gms.common.download.internal.IDownloadService";
    }

    @Override
    protected IInterface q(IBinder binder) {
        // Returns whatever queryLocalInterface gives for that descriptor, untyped.
        return binder.queryLocalInterface(bP());
    }

    @Override
    protected void a(q broker, i.d callbacks) throws RemoteException {
        broker.a(callbacks, 6776000, getContext().getPackageName(), null);
    }
}
