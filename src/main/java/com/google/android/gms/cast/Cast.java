/*
 * Wires cast messaging into GoogleApiClient: API pairs a builder, which makes an ir from the
 * context, the looper, the options' device and the listeners, with CLIENT_KEY. Each CastApi call
 * wraps its work in a StatusCall and passes it to client.b. The call's a(Api.a) override casts the
 * client it is given to ir, then sets a Status built from the int that ir's a returns.
 */
package com.google.android.gms.cast;

import android.content.Context;
import android.os.Looper;
import android.os.RemoteException;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.internal.d;
import com.google.android.gms.internal.ir;

/**
 * The cast API: add {@link #API} with the device's {@link CastOptions} to a GoogleApiClient, then
 * send and receive messages on a namespace through {@link #CastApi}.
 */
public final class Cast {
    /**
     * One shared key: the builder below and every call constructed through Cast.a are given this
     * same object.
     */
    static final Api.c<ir> CLIENT_KEY = new Api.c<ir>();

    public static final Api<CastOptions> API = new Api<CastOptions>(new Api.b<ir, CastOptions>() {
        @Override
        public ir a(Context context, Looper looper, d settings, CastOptions options,
                GoogleApiClient.ConnectionCallbacks callbacks, GoogleApiClient.OnConnectionFailedListener listener) {
            // The settings argument is unused; only the device from the options reaches the ir,
            // along with the two listeners.
            return new ir(context, looper, options.device, callbacks, listener);
        }

        @Override
        public int getPriority() {
            return Integer.MAX_VALUE;
        }
    }, CLIENT_KEY);

    /**
     * One stateless instance serves every client, since each call receives the client as an
     * argument.
     */
    public static final CastApi CastApi = new CastApi.a();

    private Cast() {
    }

    /** The device a client connects to. */
    public static final class CastOptions implements Api.ApiOptions {
        /**
         * Package-private so that the builder can read it; it is not checked for null here.
         */
        final CastDevice device;

        public CastOptions(CastDevice device) {
            this.device = device;
        }
    }

    /** Told of each message the device sends on the namespace it is registered for. */
    public interface MessageReceivedCallback {
        void onMessageReceived(CastDevice castDevice, String namespace, String message);
    }

    /** Messages to and from the connected device. */
    public interface CastApi {
        /** Sends a message on the namespace; the result is the device's acceptance. */
        PendingResult<Status> sendMessage(GoogleApiClient client, String namespace, String message);

        /** Registers the callback for the namespace's messages; a null callback removes it. */
        PendingResult<Status> setMessageReceivedCallbacks(GoogleApiClient client, String namespace,
                MessageReceivedCallback callback);

        /** The calls, run against the client's ir. */
        final class a implements CastApi {
            @Override
            public PendingResult<Status> sendMessage(GoogleApiClient client, final String namespace,
                    final String message) {
                return client.b(new StatusCall(client) {
                    @Override
                    protected void a(ir connection) throws RemoteException {
                        // namespace and message are captured as finals at call time, and the int
                        // the connection returns becomes the Status code.
                        setResult(new Status(connection.a(namespace, message)));
                    }
                });
            }

            @Override
            public PendingResult<Status> setMessageReceivedCallbacks(GoogleApiClient client, final String namespace,
                    final MessageReceivedCallback callback) {
                return client.b(new StatusCall(client) {
                    @Override
                    protected void a(ir connection) throws RemoteException {
                        // The callback is passed on as it is, null included, and the same step
                        // from int to Status applies.
                        setResult(new Status(connection.a(namespace, callback)));
                    }
                });
            }
        }
    }

    /** A cast call; it runs against the client's ir. */
    abstract static class a<R extends Result> extends com.google.android.gms.common.api.a.a_2<R, Api.a> {
        @SuppressWarnings({"unchecked", "rawtypes"})
        a(GoogleApiClient client) {
            // The key is typed for ir while this class's client type is Api.a, so it is passed
            // raw, hence the suppressed warnings.
            super((Api.c) CLIENT_KEY, client);
        }

        /** Sends the call through the cast client. */
        protected abstract void a(ir connection) throws RemoteException;

        @Override
        protected final void a(Api.a client) throws RemoteException {
            // Narrows the generic client to ir for the subclass; a client of any other type would
            // throw ClassCastException here.
            a((ir) client);
        }
    }

    private abstract static class StatusCall extends a<Status> {
        StatusCall(GoogleApiClient client) {
            super(client);
        }

        @Override
        protected Result createFailedResult(Status status) {
            // Status is itself a Result, so the failing status is returned as the result with
            // nothing wrapped around it.
            return status;
        }
    }
}
