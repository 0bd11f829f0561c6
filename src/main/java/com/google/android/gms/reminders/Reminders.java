/*
 * Holds the static parts that a GoogleApiClient needs for the reminders API: a client key, a
 * private builder that makes ud clients, the Api that pairs them, and the ug implementation. The
 * static block assigns the key and the builder before it creates API, which reads both fields.
 */
package com.google.android.gms.reminders;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.internal.d;
import com.google.android.gms.internal.ud;
import com.google.android.gms.internal.ug;

public class Reminders {
    private static final Api.b<ud, Api.ApiOptions.NoOptions> CLIENT_BUILDER;
    public static final Api.c<ud> CLIENT_KEY;
    public static final Api<Api.ApiOptions.NoOptions> API;
    public static final RemindersApi RemindersApi;

    static {
        Api.c<ud> key = new Api.c<>();
        CLIENT_KEY = key;
        CLIENT_BUILDER = new Api.b() {
            @Override
            public int getPriority() {
                // Returns Integer.MAX_VALUE.
                return 2147483647;
            }

            public ud q(Context context, Looper looper, d settings, Api.ApiOptions.NoOptions options, GoogleApiClient.ConnectionCallbacks callbacks, GoogleApiClient.OnConnectionFailedListener failedListener) {
                // Passes the client settings on to ud, together with the context, the looper and
                // both listeners.
                return new ud(context, looper, settings, callbacks, failedListener);
            }

            @Override
            public Api.a a(Context context, Looper looper, d settings, Object o, GoogleApiClient.ConnectionCallbacks callbacks, GoogleApiClient.OnConnectionFailedListener failedListener) {
                // Casts the untyped options to NoOptions and forwards them to q. Any other options
                // type throws ClassCastException.
                return this.q(context, looper, settings, ((Api.ApiOptions.NoOptions)o), callbacks, failedListener);
            }
        };
        API = new Api<>(Reminders.CLIENT_BUILDER, Reminders.CLIENT_KEY);
        RemindersApi = new ug();
    }

    /**
     * The private constructor prevents instances of this holder of static members.
     */
    private Reminders() {
        super();
    }
}
