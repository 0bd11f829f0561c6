/*
 * Moves one client through three states, DISCONNECTED, CONNECTING and CONNECTED, all guarded by
 * the object's own lock. connect switches to CONNECTING and binds. The ServiceConnection then
 * hands the broker to the subclass, and every answer, whether from the broker's d callback or from
 * a failed bind, is posted to the handler. There, a(int, IBinder, Bundle) settles the state on the
 * client's looper and tells either the callbacks or the failure listener. disconnect may be called
 * at any time and resets everything.
 */
package com.google.android.gms.common.internal;

import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;
import android.os.RemoteException;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtil;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;

/**
 * The base of a client that talks to one service. connect binds the action bO() in the Google
 * Play services package, asks the broker that the bind returns for the service (the subclass's
 * a(q, d)), checks that the service binder the broker hands back is of descriptor bP() and wraps it
 * with q(IBinder). The callbacks are told on the client's looper.
 */
public abstract class i<T extends IInterface> implements Api.a {
    private static final int DISCONNECTED = 0;
    private static final int CONNECTING = 1;
    private static final int CONNECTED = 2;

    private final Context context;
    private final Handler handler;
    private final GoogleApiClient.ConnectionCallbacks callbacks;
    private final GoogleApiClient.OnConnectionFailedListener failedListener;
    private final String[] scopes;
    /**
     * Read and written only under the lock, because binder threads and the client's looper both
     * reach it.
     */
    private int state = DISCONNECTED;
    /**
     * The ServiceConnection of the last connect, kept so that disconnect can unbind it; it is null
     * when nothing is bound.
     */
    private Connection connection;
    /**
     * Set only when the state turns CONNECTED, and cleared on disconnect or suspension.
     */
    private T service;

    protected i(Context context, Looper looper, GoogleApiClient.ConnectionCallbacks callbacks,
            GoogleApiClient.OnConnectionFailedListener failedListener, String... scopes) {
        this.context = u.m(context);
        this.handler = new Handler(u.b(looper, "Looper must not be null"));
        this.callbacks = callbacks;
        this.failedListener = failedListener;
        this.scopes = scopes;
    }

    /** The action to bind. */
    protected abstract String bO();

    /** The descriptor of the service. */
    protected abstract String bP();

    /** Wraps the service binder. */
    protected abstract T q(IBinder binder);

    /** Asks the broker for the service; the answer comes to callbacks. */
    protected abstract void a(q broker, d callbacks) throws RemoteException;

    public Context getContext() {
        return context;
    }

    public final Looper getLooper() {
        return handler.getLooper();
    }

    /** The scopes the client asks for. */
    public final String[] jh() {
        return scopes;
    }

    @Override
    public void connect() {
        // Created before taking the lock; it is simply dropped when a connect is already under
        // way.
        Connection bound = new Connection();
        synchronized (this) {
            // A repeated connect while connecting or connected does nothing.
            if (state != DISCONNECTED) {
                return;
            }
            state = CONNECTING;
            connection = bound;
        }
        Intent intent = new Intent(bO()).setPackage(GooglePlayServicesUtil.GOOGLE_PLAY_SERVICES_PACKAGE);
        // When the bind fails, connection is cleared so that disconnect never unbinds something
        // that was not bound. Code 1 then goes through post: a(1, null, null) finds CONNECTING and
        // calls fail(1, null), which leaves the client DISCONNECTED and reports
        // ConnectionResult(1, null).
        if (!context.bindService(intent, bound, Context.BIND_AUTO_CREATE)) {
            synchronized (this) {
                connection = null;
            }
            post(1, null, null);
        }
    }

    @Override
    public void disconnect() {
        Connection bound;
        synchronized (this) {
            // The state is reset before unbinding, so a late broker answer finds a state other
            // than CONNECTING and is dropped.
            state = DISCONNECTED;
            service = null;
            bound = connection;
            connection = null;
        }
        // Unbinding happens outside the lock.
        if (bound != null) {
            context.unbindService(bound);
        }
    }

    @Override
    public synchronized boolean isConnected() {
        return state == CONNECTED;
    }

    /** Throws IllegalStateException unless connected. */
    protected final void dY() {
        if (!isConnected()) {
            throw new IllegalStateException("Not connected. Call connect() and wait for onConnected() to be called.");
        }
    }

    /** The connected service. */
    public final synchronized T ji() {
        dY();
        return service;
    }

    /**
     * The broker's answer: status 0 with the service binder connects; any other status fails the
     * connection with that code and the "pendingIntent" of the bundle as its resolution.
     */
    protected void a(int statusCode, IBinder binder, Bundle bundle) {
        // Drops answers that arrive after a disconnect, and any second answer once the client is
        // already connected.
        synchronized (this) {
            if (state != CONNECTING) {
                return;
            }
        }
        if (statusCode == 0) {
            try {
                // A null binder, or one whose descriptor differs from bP(), fails with code 8 and
                // is never passed to q. A RemoteException while reading the descriptor fails the
                // same way.
                if (binder == null || !bP().equals(binder.getInterfaceDescriptor())) {
                    fail(8, null);
                    return;
                }
            } catch (RemoteException e) {
                fail(8, null);
                return;
            }
            synchronized (this) {
                // q runs under the lock, so isConnected never reports true before service is set.
                service = q(binder);
                state = CONNECTED;
            }
            // Called outside the lock, so the callback may call back into this client.
            callbacks.onConnected(bundle);
        } else {
            // Example: status 4 with a bundle holding "pendingIntent" gives ConnectionResult(4,
            // that intent); a missing bundle gives a null resolution.
            fail(statusCode, bundle == null ? null : (PendingIntent) bundle.getParcelable("pendingIntent"));
        }
    }

    private void fail(int errorCode, PendingIntent resolution) {
        // Disconnecting first means the listener already sees a DISCONNECTED client, so it may
        // call connect again.
        disconnect();
        failedListener.onConnectionFailed(new ConnectionResult(errorCode, resolution));
    }

    private void post(final int statusCode, final IBinder binder, final Bundle bundle) {
        // Moves answers from binder threads onto the client's looper, so a(int, IBinder, Bundle)
        // always runs there.
        handler.post(new Runnable() {
            @Override
            public void run() {
                a(statusCode, binder, bundle);
            }
        });
    }

    /** Delivers the result to its listener on this client's looper. */
    public final void a(final b<?> result) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                result.deliver();
            }
        });
    }

    /** A result for a listener, delivered by {@link i#a(b)}. */
    protected abstract class b<TListener> {
        /**
         * May be null, in which case deliver calls jj instead of k.
         */
        private final TListener listener;

        public b(TListener listener) {
            this.listener = listener;
        }

        /** Tells the listener (of type TListener). */
        protected abstract void k(Object listener);

        /** Called instead of k when there is no listener. */
        protected abstract void jj();

        final void deliver() {
            if (listener != null) {
                k(listener);
            } else {
                jj();
            }
        }
    }

    /** The callback through which the broker hands a client its service. */
    public static final class d {
        private final i<?> client;

        d(i<?> client) {
            this.client = client;
        }

        public void a(int statusCode, IBinder service, Bundle bundle) {
            // The broker may answer on any thread; posting keeps the handling on the client's
            // looper.
            client.post(statusCode, service, bundle);
        }
    }

    private final class Connection implements ServiceConnection {
        @Override
        public void onServiceConnected(ComponentName name, IBinder binder) {
            // The broker is found only when the binder's local interface is a q; otherwise the
            // connection fails with code 1.
            q broker = q.a.asInterface(binder);
            if (broker == null) {
                post(1, null, null);
                return;
            }
            try {
                i.this.a(broker, new d(i.this));
            } catch (RemoteException e) {
                // A failed call to the broker fails the connection with code 8 through the same
                // posted path.
                post(8, null, null);
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            synchronized (i.this) {
                // Only a CONNECTED client is suspended. The binding stays in place, so when the
                // service comes back onServiceConnected runs again and a fresh broker answer can
                // reconnect from CONNECTING.
                if (state != CONNECTED) {
                    return;
                }
                service = null;
                state = CONNECTING;
            }
            callbacks.onConnectionSuspended(1);
        }
    }
}
