/*
 * Connects to the audio-modem service through the i base class, which binds it with bO's action,
 * bP's descriptor and q's cast, and asks for it through a(broker, callbacks) with the package
 * name. Broadcast and receive listeners are wrapped in binder objects kept in two ih maps.
 * Stopping therefore hands the service the same wrapper that starting gave it. A listener that was
 * never started returns 0 with no service call.
 */
package com.google.android.gms.internal;

import android.content.Context;
import android.os.IBinder;
import android.os.Looper;
import android.os.RemoteException;

import com.google.android.gms.audiomodem.Snoop;
import com.google.android.gms.audiomodem.TokenBroadcaster;
import com.google.android.gms.audiomodem.TokenReceiver;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.internal.i;
import com.google.android.gms.common.internal.q;

/** The audio-modem client: binds the audio-modem service and hands it one binder per listener. */
public class ic extends i<id> {
    private final ih<TokenBroadcaster.Listener, if_> broadcasters = new ih<TokenBroadcaster.Listener, if_>(ij.GR);
    private final ih<TokenReceiver.Listener, ig> receivers = new ih<TokenReceiver.Listener, ig>(ik.GR);

    public ic(Context context, Looper looper, GoogleApiClient.ConnectionCallbacks callbacks,
            GoogleApiClient.OnConnectionFailedListener listener) {
        super(context, looper, callbacks, listener);
    }

    @Override
    protected String bO() {
        return "com.google.android.gms.audiomodem.service.START";
    }

    @Override
    protected String bP() {
        return id.DESCRIPTOR;
    }

    @Override
    protected id q(IBinder binder) {
        return (id) binder.queryLocalInterface(bP());
    }

    @Override
    protected void a(q broker, i.d callbacks) throws RemoteException {
        broker.a(callbacks, 6776000, getContext().getPackageName(), null);
    }

    public int a(byte[] token, TokenBroadcaster.Listener listener) throws RemoteException {
        // d gives the wrapper for the listener, which goes to the service with the token. The
        // service's status code is returned as is.
        return ji().a(token, broadcasters.d(listener));
    }

    public int a(TokenBroadcaster.Listener listener) throws RemoteException {
        if_ wrapper = broadcasters.remove(listener);
        return wrapper == null ? 0 : ji().b(wrapper);
    }

    public int a(TokenReceiver.Listener listener) throws RemoteException {
        return ji().a(receivers.d(listener));
    }

    public int b(TokenReceiver.Listener listener) throws RemoteException {
        ig wrapper = receivers.remove(listener);
        return wrapper == null ? 0 : ji().b(wrapper);
    }

    public int a(Snoop.Callback callback) throws RemoteException {
        // Each call wraps the callback anew, and the wrapper is not kept in any map.
        return ji().a(new ii(callback));
    }
}
