/*
 * Provides a download service to the client framework: CLIENT_BUILDER builds a js client from the
 * context, looper and connection callbacks, CLIENT_KEY identifies that client, and API pairs the
 * builder with the key. DownloadApi is the static entry point, backed by a jr instance. The class
 * only holds constants and cannot be instantiated.
 */
package com.google.android.gms.common.download;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.internal.d;
import com.google.android.gms.internal.jr;
import com.google.android.gms.internal.js;

public class Download {
   public static final Api.c<js> CLIENT_KEY = new Api.c<>();
    /**
     * The builder ignores its d argument and the NoOptions value, so only the context, the looper
     * and the two callbacks reach the new client.
     */
    static final Api.b<js, Api.ApiOptions.NoOptions> CLIENT_BUILDER = new Api.b<js, Api.ApiOptions.NoOptions>() {
        @Override
        public js a(Context context, Looper looper, d d, Api.ApiOptions.NoOptions noOptions, GoogleApiClient.ConnectionCallbacks connectionCallbacks, GoogleApiClient.OnConnectionFailedListener onConnectionFailedListener) {
            return new js(context, looper, connectionCallbacks, onConnectionFailedListener);
        }

        @Override
        public int getPriority() {
            return Integer.MAX_VALUE;
        }
    };
    public static final Api<Api.ApiOptions.NoOptions> API = new Api<>(CLIENT_BUILDER, CLIENT_KEY);
    public static final DownloadApi DownloadApi = new jr();

    private Download() {
    }
}
