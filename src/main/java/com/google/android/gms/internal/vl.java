/*
 * Connection client for the service named "com.google.android.gms.udc.internal.IUdcService",
 * reached through the action "com.google.android.gms.udc.service.START". The account name is read
 * from the client settings once, at construction. It is then sent with the package name on each
 * connect call in a. q turns the bound binder into a vj through vj.a.ej.
 */
package com.google.android.gms.internal;

import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;
import android.os.RemoteException;

import com.google.android.gms.common.api.GoogleApiClient;

public class vl extends com.google.android.gms.common.internal.i {
    private final String Ga;

    public vl(Context context, Looper looper, com.google.android.gms.common.internal.d clientSettings, GoogleApiClient.ConnectionCallbacks connectedListener, GoogleApiClient.OnConnectionFailedListener connectionFailedListener) {
        super(context, looper, connectedListener, connectionFailedListener, ((String[])null));
        this.Ga = (String) com.google.android.gms.common.internal.u.b(clientSettings.getAccountName(), "Must call Api.ClientBuilder.setAccountName()");
    }

    @Override
    protected void a(com.google.android.gms.common.internal.q service, com.google.android.gms.common.internal.i.d callbacks) throws RemoteException {
        // Passes the callbacks, the constant 6776000 (the same number vq writes as aTx), this
        // app's package name and the stored account name, in that order.
        service.a(callbacks, 6776000, this.getContext().getPackageName(), this.Ga);
    }

    @Override
    protected String bO() {
        return "com.google.android.gms.udc.service.START";
    }

    @Override
    protected String bP() {
        return "com.google.android.gms.udc.internal.IUdcService";
    }

    public vj ek(IBinder binder) {
        return vj.a.ej(binder);
    }

    @Override
    public IInterface q(IBinder binder) {
        return this.ek(binder);
    }
}
