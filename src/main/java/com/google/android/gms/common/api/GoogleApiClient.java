/*
 * Holds one client per added API, built at construction, and a state of DISCONNECTED, CONNECTING
 * or CONNECTED guarded by this object's lock. connect asks every client to connect. ClientListener
 * hears them all: it moves to CONNECTED once each reports connected, or to DISCONNECTED on the
 * first failure, which also disconnects the rest. Calls given to a or b wait in queued until then,
 * and then run in order or fail with the connection's status.
 */
package com.google.android.gms.common.api;

import android.content.Context;
import android.os.Bundle;
import android.os.Looper;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.internal.d;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * Connects the clients of the APIs it was built with and runs API calls against them. It is
 * connected once every client is; the first client that fails fails the whole connection. Calls
 * made before that wait for it.
 */
public final class GoogleApiClient {
    /** Told when the client connects, and when a connected service goes away. */
    public interface ConnectionCallbacks {
        void onConnected(Bundle connectionHint);

        void onConnectionSuspended(int cause);
    }

    /** Told when the connection fails. */
    public interface OnConnectionFailedListener {
        void onConnectionFailed(ConnectionResult result);
    }

    /** Collects the APIs and listeners of a GoogleApiClient. */
    public static final class Builder {
        private final Context context;
        /**
         * Insertion order makes clients get built, connected and searched in addApi order; adding
         * one Api twice keeps a single entry with the last options.
         */
        private final Map<Api<?>, Object> apis = new LinkedHashMap<Api<?>, Object>();
        private final List<ConnectionCallbacks> callbacks = new ArrayList<ConnectionCallbacks>();
        private final List<OnConnectionFailedListener> listeners = new ArrayList<OnConnectionFailedListener>();
        private String accountName;

        public Builder(Context context) {
            this.context = context;
        }

        /** Adds an API that takes no options. */
        public Builder addApi(Api<? extends Api.ApiOptions> api) {
            apis.put(api, null);
            return this;
        }

        public <O extends Api.ApiOptions> Builder addApi(Api<O> api, O options) {
            apis.put(api, options);
            return this;
        }

        public Builder addConnectionCallbacks(ConnectionCallbacks callbacks) {
            this.callbacks.add(callbacks);
            return this;
        }

        public Builder addOnConnectionFailedListener(OnConnectionFailedListener listener) {
            listeners.add(listener);
            return this;
        }

        /** The account the clients act for; an API that needs one reads it from its settings. */
        public Builder setAccountName(String accountName) {
            this.accountName = accountName;
            return this;
        }

        public GoogleApiClient build() {
            return new GoogleApiClient(this);
        }
    }

    private static final int DISCONNECTED = 0;
    private static final int CONNECTING = 1;
    private static final int CONNECTED = 2;

    private final Looper looper;
    private final Map<Api.c<?>, Api.a> clients = new LinkedHashMap<Api.c<?>, Api.a>();
    private final List<ConnectionCallbacks> callbacks;
    private final List<OnConnectionFailedListener> listeners;
    /**
     * Calls waiting for CONNECTED, in arrival order; drained under the lock, then run or failed
     * outside it.
     */
    private final List<a.a_2<?, ?>> queued = new ArrayList<a.a_2<?, ?>>();
    private int state = DISCONNECTED;
    /**
     * Outcome of the last attempt, null while connecting or after disconnect; b hands it to calls
     * made after a failure.
     */
    private ConnectionResult connectionResult;
    /**
     * Replaced on each connect, so blockingConnect waits only on the attempt it started or joined.
     */
    private CountDownLatch connectLatch = new CountDownLatch(1);

    @SuppressWarnings({"unchecked", "rawtypes"})
    private GoogleApiClient(Builder builder) {
        // Every client and callback is driven on the main looper, whatever thread built this.
        looper = builder.context.getMainLooper();
        callbacks = builder.callbacks;
        listeners = builder.listeners;
        d settings = new d(builder.accountName);
        // One listener object serves as both callbacks and failure listener for every client,
        // merging their events into this client's state.
        ClientListener listener = new ClientListener();
        for (Map.Entry<Api<?>, Object> api : builder.apis.entrySet()) {
            Api.b clientBuilder = api.getKey().getClientBuilder();
            clients.put(api.getKey().getClientKey(),
                    clientBuilder.a(builder.context, looper, settings, api.getValue(), listener, listener));
        }
    }

    public Looper getLooper() {
        return looper;
    }

    public void connect() {
        synchronized (this) {
            // A second connect while connecting or connected does nothing and keeps the current
            // attempt.
            if (state != DISCONNECTED) {
                return;
            }
            state = CONNECTING;
            connectionResult = null;
            connectLatch = new CountDownLatch(1);
        }
        // Outcomes arrive later through ClientListener; with no APIs added no client reports, and
        // the state stays CONNECTING.
        for (Api.a client : clients.values()) {
            client.connect();
        }
    }

    /**
     * Connects and waits at most the given time; not to be called on the main thread, which
     * delivers the connection. A timeout gives a result with code 14.
     */
    public ConnectionResult blockingConnect(long time, TimeUnit unit) {
        // When already connected, the latch read next is already open, so the stored code 0 result
        // comes straight back.
        connect();
        CountDownLatch latch;
        synchronized (this) {
            latch = connectLatch;
        }
        try {
            // A timeout disconnects, failing queued calls, and reports code 14; an interrupt does
            // the same with 15.
            if (!latch.await(time, unit)) {
                disconnect();
                return new ConnectionResult(14, null);
            }
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            disconnect();
            return new ConnectionResult(15, null);
        }
        synchronized (this) {
            return connectionResult;
        }
    }

    public void disconnect() {
        List<a.a_2<?, ?>> calls;
        synchronized (this) {
            // State is reset first, so calls arriving during the loops below fail at once in b or
            // queue for a new connect in a.
            state = DISCONNECTED;
            connectionResult = null;
            calls = new ArrayList<a.a_2<?, ?>>(queued);
            queued.clear();
        }
        for (Api.a client : clients.values()) {
            client.disconnect();
        }
        for (a.a_2<?, ?> call : calls) {
            // Queued calls fail with code 8, outside the lock and after the clients are
            // disconnected.
            call.fail(Status.TQ);
        }
    }

    public synchronized boolean isConnected() {
        return state == CONNECTED;
    }

    public synchronized boolean isConnecting() {
        return state == CONNECTING;
    }

    /** The client this was built with for the API of the key, or null. */
    @SuppressWarnings("unchecked")
    public <C extends Api.a> C getClient(Api.c<C> key) {
        return (C) clients.get(key);
    }

    /** Enqueues a call: it runs now when connected, else once the connection is made or fails. */
    public <T extends a.a_2<?, ?>> T a(T call) {
        synchronized (this) {
            // Anything but CONNECTED queues, DISCONNECTED included: such a call waits for a later
            // connect to succeed or fail, or for disconnect.
            if (state != CONNECTED) {
                queued.add(call);
                return call;
            }
        }
        run(call);
        return call;
    }

    /** Executes a call: like a, but a call made while not connecting fails at once. */
    public <T extends a.a_2<?, ?>> T b(T call) {
        synchronized (this) {
            // Fails at once with the failed attempt's code and resolution, or with code 8 when no
            // attempt has finished since the last disconnect.
            if (state == DISCONNECTED) {
                call.fail(connectionResult != null ? status(connectionResult) : Status.TQ);
                return call;
            }
        }
        return a(call);
    }

    /** Wraps a listener so that it is told on this client's looper. */
    public <L> e<L> h(L listener) {
        return new e<L>(looper, listener);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private void run(a.a_2 call) {
        // A call with a key gets the client stored under it; one without a key gets the first
        // client that is an instance of the type its class binds to a_2's A.
        Api.a client = call.getClientKey() != null ? clients.get(call.getClientKey()) : clientOfType(clientType(call.getClass()));
        if (client == null) {
            // No matching client, such as the key of an API not added at build time, completes the
            // call with code 8 without running it.
            call.fail(Status.TQ);
        } else {
            call.run(client);
        }
    }

    private Api.a clientOfType(Class<?> type) {
        for (Api.a client : clients.values()) {
            // The first match in addApi order wins, so a type left at its bound Api.a matches the
            // earliest added client.
            if (type.isInstance(client)) {
                return client;
            }
        }
        return null;
    }

    /** The client type a call's class gives a.a_2, or the bound it leaves it at. */
    private static Class<?> clientType(Class<?> callClass) {
        Map<TypeVariable<?>, Type> arguments = new HashMap<TypeVariable<?>, Type>();
        // Walks from the call's class up to a_2, recording which argument fills each superclass
        // type variable. For Call extends Base<Client> and Base<X extends Api.a> extends
        // a_2<Status, X>, it maps X to Client and A to X.
        for (Class<?> type = callClass; type != a.a_2.class; type = type.getSuperclass()) {
            if (type.getGenericSuperclass() instanceof ParameterizedType) {
                ParameterizedType superclass = (ParameterizedType) type.getGenericSuperclass();
                TypeVariable<?>[] variables = type.getSuperclass().getTypeParameters();
                for (int index = 0; index < variables.length; index++) {
                    arguments.put(variables[index], superclass.getActualTypeArguments()[index]);
                }
            }
        }
        // Starts at A, a_2's second type variable, and follows the map: A to X to Client in that
        // example. A variable nothing binds falls back to its first bound.
        Type clientType = a.a_2.class.getTypeParameters()[1];
        while (clientType instanceof TypeVariable) {
            Type argument = arguments.get(clientType);
            clientType = argument != null ? argument : ((TypeVariable<?>) clientType).getBounds()[0];
        }
        if (clientType instanceof ParameterizedType) {
            // A parameterized type such as Client<T> resolves to its raw class, which isInstance
            // needs.
            clientType = ((ParameterizedType) clientType).getRawType();
        }
        return (Class<?>) clientType;
    }

    private static Status status(ConnectionResult result) {
        // Carries the code and resolution into the Status a failed call completes with; the
        // message stays null.
        return new Status(result.getErrorCode(), null, result.getResolution());
    }

    /** Hears every client's connection and turns them into this client's. */
    private final class ClientListener implements ConnectionCallbacks, OnConnectionFailedListener {
        @Override
        public void onConnected(Bundle connectionHint) {
            List<a.a_2<?, ?>> calls;
            synchronized (GoogleApiClient.this) {
                // Events outside an attempt, such as after disconnect or a failure, are ignored.
                if (state != CONNECTING) {
                    return;
                }
                // Each client reports its own onConnected; only the one that finds all clients
                // connected completes the attempt.
                for (Api.a client : clients.values()) {
                    if (!client.isConnected()) {
                        return;
                    }
                }
                state = CONNECTED;
                connectionResult = new ConnectionResult(0, null);
                connectLatch.countDown();
                calls = new ArrayList<a.a_2<?, ?>>(queued);
                queued.clear();
            }
            for (ConnectionCallbacks callback : callbacks) {
                callback.onConnected(connectionHint);
            }
            // Queued calls run after the callbacks, in the order they were made.
            for (a.a_2<?, ?> call : calls) {
                run(call);
            }
        }

        /** A client lost its service: calls wait again until it is back. */
        @Override
        public void onConnectionSuspended(int cause) {
            synchronized (GoogleApiClient.this) {
                // Back to CONNECTING so new calls queue; when the client reconnects, onConnected
                // finds all clients connected and drains them. A suspension while connecting
                // changes no state but is still reported.
                if (state == CONNECTED) {
                    state = CONNECTING;
                }
            }
            for (ConnectionCallbacks callback : callbacks) {
                callback.onConnectionSuspended(cause);
            }
        }

        @Override
        public void onConnectionFailed(ConnectionResult result) {
            List<a.a_2<?, ?>> calls;
            synchronized (GoogleApiClient.this) {
                // Only the first failure counts: the state leaves CONNECTING here, so later
                // failures from other clients return early.
                if (state != CONNECTING) {
                    return;
                }
                state = DISCONNECTED;
                connectionResult = result;
                connectLatch.countDown();
                calls = new ArrayList<a.a_2<?, ?>>(queued);
                queued.clear();
            }
            // Every client is asked to disconnect, including those that had already connected.
            for (Api.a client : clients.values()) {
                client.disconnect();
            }
            for (OnConnectionFailedListener listener : listeners) {
                listener.onConnectionFailed(result);
            }
            // Queued calls fail with the failure's code and resolution, after the listeners have
            // been told.
            for (a.a_2<?, ?> call : calls) {
                call.fail(status(result));
            }
        }
    }
}
