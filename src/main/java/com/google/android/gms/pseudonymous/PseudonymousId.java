/*
 * Holds the static parts that a GoogleApiClient needs for the pseudonymous id API: a client key, a
 * builder that makes tw clients, the Api that pairs the two, and the tv implementation. The static
 * block must assign CLIENT_KEY and CLIENT_BUILDER before it builds API, because API reads both
 * fields.
 */
package com.google.android.gms.pseudonymous;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.internal.d;
import com.google.android.gms.internal.tv;
import com.google.android.gms.internal.tw;

public final class PseudonymousId {
    public static final Api<Api.ApiOptions.NoOptions> API;
    public static final Api.b<tw, Api.ApiOptions.NoOptions> CLIENT_BUILDER;
    public static final Api.c<tw> CLIENT_KEY;
    public static final PseudonymousIdApi PseudonymousIdApi;

    static {
        Api.c<tw> key = new Api.c<>();
        CLIENT_KEY = key;
        Api.b<tw, Api.ApiOptions.NoOptions> builder = new Api.b() {
            @Override
            public int getPriority() {
                // Returns Integer.MAX_VALUE.
                return 2147483647;
            }

            public tw p(Context context, Looper looper, d settings, Api.ApiOptions.NoOptions options, GoogleApiClient.ConnectionCallbacks callbacks, GoogleApiClient.OnConnectionFailedListener failedListener) {
                // The settings and options arguments are not used here. tw receives only the
                // context, the looper and the two listeners.
                return new tw(context, looper, callbacks, failedListener);
            }

            @Override
            public Api.a a(Context context, Looper looper, d settings, Object o, GoogleApiClient.ConnectionCallbacks callbacks, GoogleApiClient.OnConnectionFailedListener failedListener) {
                // The untyped a() casts the options to NoOptions and forwards them to p. An
                // options object of any other type throws ClassCastException.
                return this.p(context, looper, settings, ((Api.ApiOptions.NoOptions)o), callbacks, failedListener);
            }
        };
        CLIENT_BUILDER = builder;
        API = new Api<>(PseudonymousId.CLIENT_BUILDER, PseudonymousId.CLIENT_KEY);
        PseudonymousIdApi = new tv();
    }

    /**
     * The private constructor prevents instances, so only the static members are used.
     */
    private PseudonymousId() {
        super();
    }
}
