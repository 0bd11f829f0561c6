/*
 * Binds the cast mirroring service and forwards mirroring calls to it. The inherited client binds
 * through the action from bO, asks the broker in a(q, i.d), and casts the bound binder to jg in q.
 * The public methods then call the jg returned by ji().
 */
package com.google.android.gms.internal;

import android.app.PendingIntent;
import android.content.Context;
import android.os.IBinder;
import android.os.Looper;
import android.os.RemoteException;

import com.google.android.gms.cast.CastDevice;
import com.google.android.gms.cast_mirroring.CastMirroring;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.internal.i;
import com.google.android.gms.common.internal.q;

/** The cast mirroring client: binds the cast mirroring service. */
public class je extends i<jg> {
    public je(Context context, Looper looper, GoogleApiClient.ConnectionCallbacks callbacks,
            GoogleApiClient.OnConnectionFailedListener listener) {
        super(context, looper, callbacks, listener);
    }

    @Override
    protected String bO() {
        // The intent action used to find the service to bind.
        return "com.google.android.gms.cast_mirroring.service.START";
    }

    @Override
    protected String bP() {
        return jg.DESCRIPTOR;
    }

    @Override
    protected jg q(IBinder binder) {
        return (jg) binder.queryLocalInterface(bP());
    }

    @Override
    protected void a(q broker, i.d callbacks) throws RemoteException {
        // Passes the client's package name along with the callbacks when asking the broker for the
        // service.
        broker.a(callbacks, 6776000, getContext().getPackageName(), null);
    }

    public void a(jf callbacks, String receiverAppId, PendingIntent intent) throws RemoteException {
        ji().a(callbacks, receiverAppId, intent);
    }

    /** Hands the session's end (a disconnection, or an error's code) to the given callbacks. */
    public void a(final CastMirroring.CastMirroringSessionCallbacks sessionCallbacks)
            throws RemoteException {
        // Registers an adapter through the service's d. Device and connected events are dropped, a
        // disconnection ends the session with code 0, and an error ends it with the error's code.
        ji().d(new jf.a() {
            @Override
            public void b(CastDevice castDevice) {
            }

            @Override
            public void onConnected() {
            }

            @Override
            public void onDisconnected() {
                sessionCallbacks.onSessionEnded(0);
            }

            @Override
            public void onError(int statusCode) {
                sessionCallbacks.onSessionEnded(statusCode);
            }
        });
    }

    /**
     * Calls the service's b with the given callbacks.
     */
    public void a(jf callbacks) throws RemoteException {
        ji().b(callbacks);
    }

    /**
     * Calls the service's c with the given callbacks.
     */
    public void b(jf callbacks) throws RemoteException {
        ji().c(callbacks);
    }
}
