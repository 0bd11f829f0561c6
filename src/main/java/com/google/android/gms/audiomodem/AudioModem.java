/*
 * Exposes the audio modem as a Play services API. API builds an ic for each connection, and each
 * static method wraps one operation on that ic in a StatusCall handed to client.b. The call's a
 * invokes the operation and sets its int outcome as the Status of the PendingResult that client.b
 * returns.
 */
package com.google.android.gms.audiomodem;

import android.content.Context;
import android.os.Looper;
import android.os.RemoteException;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.internal.d;
import com.google.android.gms.internal.ic;

/** Entry point of the audio modem: tokens sent and heard as sound between nearby devices. */
public final class AudioModem {
    static final Api.c<ic> CLIENT_KEY = new Api.c<ic>();

    public static final Api<Api.ApiOptions.NoOptions> API = new Api<Api.ApiOptions.NoOptions>(
            new Api.b<ic, Api.ApiOptions.NoOptions>() {
                @Override
                public ic a(Context context, Looper looper, d settings, Api.ApiOptions.NoOptions options,
                        GoogleApiClient.ConnectionCallbacks callbacks,
                        GoogleApiClient.OnConnectionFailedListener listener) {
                    // The client settings and options are ignored; the ic gets only the context,
                    // the looper and the two listeners.
                    return new ic(context, looper, callbacks, listener);
                }

                @Override
                public int getPriority() {
                    return Integer.MAX_VALUE;
                }
            }, CLIENT_KEY);

    private AudioModem() {
    }

    /**
     * token and listener are final so that the anonymous call can read them when its a runs.
     */
    public static PendingResult<Status> startBroadcast(GoogleApiClient client, final byte[] token,
            final TokenBroadcaster.Listener listener) {
        return client.b(new StatusCall(client) {
            @Override
            protected void a(ic connection) throws RemoteException {
                setResult(new Status(connection.a(token, listener)));
            }
        });
    }

    public static PendingResult<Status> stopBroadcast(GoogleApiClient client,
            final TokenBroadcaster.Listener listener) {
        return client.b(new StatusCall(client) {
            @Override
            protected void a(ic connection) throws RemoteException {
                // The static type TokenBroadcaster.Listener selects this overload of connection.a,
                // while the TokenReceiver.Listener in startReceive selects another.
                setResult(new Status(connection.a(listener)));
            }
        });
    }

    public static PendingResult<Status> startReceive(GoogleApiClient client,
            final TokenReceiver.Listener listener) {
        return client.b(new StatusCall(client) {
            @Override
            protected void a(ic connection) throws RemoteException {
                setResult(new Status(connection.a(listener)));
            }
        });
    }

    public static PendingResult<Status> stopReceive(GoogleApiClient client,
            final TokenReceiver.Listener listener) {
        return client.b(new StatusCall(client) {
            @Override
            protected void a(ic connection) throws RemoteException {
                // Stopping a receive uses connection.b, whereas connection.a with a
                // TokenReceiver.Listener starts one.
                setResult(new Status(connection.b(listener)));
            }
        });
    }

    public static PendingResult<Status> snoop(GoogleApiClient client, final Snoop.Callback callback) {
        return client.b(new StatusCall(client) {
            @Override
            protected void a(ic connection) throws RemoteException {
                setResult(new Status(connection.a(callback)));
            }
        });
    }

    /**
     * Adapts the generic call to ic. Subclasses implement only a(ic), and the final a(Api.a) casts
     * the client and forwards to it, so a client that is not an ic throws ClassCastException.
     */
    private abstract static class StatusCall extends com.google.android.gms.common.api.a.a_2<Status, Api.a> {
        @SuppressWarnings({"unchecked", "rawtypes"})
        StatusCall(GoogleApiClient client) {
            // CLIENT_KEY is typed for ic while the superclass takes Api.a, so the key is passed as
            // a raw Api.c with the warnings suppressed.
            super((Api.c) CLIENT_KEY, client);
        }

        protected abstract void a(ic connection) throws RemoteException;

        @Override
        protected final void a(Api.a client) throws RemoteException {
            a((ic) client);
        }

        @Override
        protected Result createFailedResult(Status status) {
            // A Status is itself a Result, so a failure returns the failing status unchanged as
            // the call's result.
            return status;
        }
    }
}
