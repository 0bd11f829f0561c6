/*
 * Ties usage reporting into GoogleApiClient. API pairs a builder, which makes a ws for each
 * connecting client, with CLIENT_KEY. Calls issued through UsageReportingApi, an instance of wr,
 * run as subclasses of a, and each one passes that same key to its base class.
 */
package com.google.android.gms.usagereporting;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.internal.d;
import com.google.android.gms.internal.wr;
import com.google.android.gms.internal.ws;

/**
 * The usage reporting API: add {@link #API} to a GoogleApiClient and make calls through
 * {@link #UsageReportingApi}.
 */
public final class UsageReporting {
    /**
     * One key shared by API and every a, linking the calls to the client that this builder makes.
     */
    static final Api.c<ws> CLIENT_KEY = new Api.c<ws>();

    public static final Api<Api.ApiOptions.NoOptions> API = new Api<Api.ApiOptions.NoOptions>(
            new Api.b<ws, Api.ApiOptions.NoOptions>() {
                @Override
                public ws a(Context context, Looper looper, d settings, Api.ApiOptions.NoOptions options,
                        GoogleApiClient.ConnectionCallbacks callbacks,
                        GoogleApiClient.OnConnectionFailedListener listener) {
                    return new ws(context, looper, callbacks, listener);
                }

                @Override
                public int getPriority() {
                    return Integer.MAX_VALUE;
                }
            }, CLIENT_KEY);

    public static final UsageReportingApi UsageReportingApi = new wr();

    /**
     * No instances; everything here is static.
     */
    private UsageReporting() {
    }

    /** A usage reporting call; it runs against the client's ws. */
    public abstract static class a<R extends Result>
            extends com.google.android.gms.common.api.a.a_2<R, Api.a> {
        @SuppressWarnings({"unchecked", "rawtypes"})
        public a(GoogleApiClient client) {
            // CLIENT_KEY is typed to ws while the base class is typed to Api.a, so the key goes
            // through a raw cast.
            super((Api.c) CLIENT_KEY, client);
        }
    }
}
