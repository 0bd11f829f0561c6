/*
 * Sets up the connection to the reminders service on top of i, as tw does, except that the broker
 * call carries the account name taken from the settings object instead of an empty Bundle.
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

/** Client of the reminders service for the account the settings name. */
public class ud extends i<IInterface> {
    private final com.google.android.gms.common.internal.d settings;

    public ud(Context context, Looper looper, com.google.android.gms.common.internal.d settings, GoogleApiClient.ConnectionCallbacks callbacks,
            GoogleApiClient.OnConnectionFailedListener listener) {
        super(context, looper, callbacks, listener);
        // The account name is read from this object each time a(q, i.d) runs; it is not copied at
        // construction.
        this.settings = settings;
    }

    @Override
    protected String bO() {
        return "com.google.android.gms.reminders.service.START";
    }

    @Override
    protected String bP() {
        return "com.google.android.gms.reminders.internal.IRemindersService";
    }

    @Override
    protected IInterface q(final IBinder binder) {
        // As in tw, the service is exposed only as its raw binder, with no typed methods.
        return new IInterface() {
            @Override
            public IBinder asBinder() {
                return binder;
            }
        };
    }

    @Override
    protected void a(q broker, i.d callbacks) throws RemoteException {
        broker.a(callbacks, 6776000, getContext().getPackageName(), settings.getAccountName());
    }
}
