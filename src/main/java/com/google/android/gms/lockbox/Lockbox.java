/*
 * Registers the lockbox API with GoogleApiClient. The API's factory builds a LockboxClient for
 * each connection, stored under CLIENT_KEY. LockboxApi is the single LockboxApiImpl through which
 * calls are made, and calls subclass a, which ties each one to that key.
 */
package com.google.android.gms.lockbox;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.internal.d;
import com.google.android.gms.internal.LockboxApiImpl;
import com.google.android.gms.internal.LockboxClient;

/**
 * The lockbox API: add {@link #API} to a GoogleApiClient and make calls through
 * {@link #LockboxApi}.
 */
public final class Lockbox {
    static final Api.c<LockboxClient> CLIENT_KEY = new Api.c<LockboxClient>();

    public static final Api<Api.ApiOptions.NoOptions> API = new Api<Api.ApiOptions.NoOptions>(
            new Api.b<LockboxClient, Api.ApiOptions.NoOptions>() {
                @Override
                public LockboxClient a(Context context, Looper looper, d settings, Api.ApiOptions.NoOptions options,
                        GoogleApiClient.ConnectionCallbacks callbacks,
                        GoogleApiClient.OnConnectionFailedListener listener) {
                    // Unlike the copresence factory, this one ignores the client settings and
                    // options and passes only the context, looper and callbacks.
                    return new LockboxClient(context, looper, callbacks, listener);
                }

                @Override
                public int getPriority() {
                    // Integer.MAX_VALUE is given as this API's priority, the same as the
                    // copresence API.
                    return Integer.MAX_VALUE;
                }
            }, CLIENT_KEY);

    public static final LockboxApi LockboxApi = new LockboxApiImpl();

    private Lockbox() {
    }

    /** A lockbox call; it runs against the client's {@link LockboxClient}. */
    public abstract static class a<R extends Result>
            extends com.google.android.gms.common.api.a.a_2<R, Api.a> {
        @SuppressWarnings({"unchecked", "rawtypes"})
        public a() {
            // CLIENT_KEY is cast to a raw Api.c because the call is typed on Api.a rather than
            // LockboxClient; that raw cast is what the suppressed warnings cover. The second
            // argument is always null.
            super((Api.c) CLIENT_KEY, null);
        }
    }
}
