/*
 * Pairs a client builder with the key under which GoogleApiClient stores the client it builds. The
 * builder is called once per GoogleApiClient with the shared looper, account settings and
 * listeners. Calls then find the client again by the same key.
 */
package com.google.android.gms.common.api;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.internal.d;

/**
 * An API that a GoogleApiClient can connect: the builder that creates its client and the key the
 * client is found under.
 */
public final class Api<O extends Api.ApiOptions> {
    private final b<?, O> builder;
    private final c<?> key;

    /**
     * One type C binds builder and key, so the client stored under a key is of the key's type.
     */
    public <C extends a> Api(b<C, O> builder, c<C> key) {
        this.builder = builder;
        this.key = key;
    }

    b<?, O> getClientBuilder() {
        return builder;
    }

    c<?> getClientKey() {
        return key;
    }

    /** Options a caller hands to the client builder. */
    public interface ApiOptions {
        /** The options of an API that takes none. */
        final class NoOptions implements ApiOptions {
            /**
             * With no instance to pass, APIs of this type are added with addApi(api), which stores
             * null as the options.
             */
            private NoOptions() {
            }
        }
    }

    /** A connection to one API's service. */
    public interface a {
        void connect();

        void disconnect();

        boolean isConnected();
    }

    /** Creates the client of an API. */
    public interface b<C extends a, O> {
        C a(Context context, Looper looper, d settings, O options, GoogleApiClient.ConnectionCallbacks callbacks,
                GoogleApiClient.OnConnectionFailedListener listener);

        int getPriority();
    }

    /** The key an API's client is kept under. */
    public static final class c<C extends a> {
    }
}
