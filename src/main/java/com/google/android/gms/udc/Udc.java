/*
 * Static holder of the UDC API key and its call object; it is never instantiated. The builder
 * makes one vl client per connection from the client's context, looper, settings and callbacks.
 */
package com.google.android.gms.udc;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.internal.d;
import com.google.android.gms.internal.vk;
import com.google.android.gms.internal.vl;

/**
 * The UDC API: add {@link #API} to a GoogleApiClient built with an account name and make calls
 * through {@link #UdcApi}.
 */
public final class Udc {
    public static final Api<Api.ApiOptions.NoOptions> API = new Api<Api.ApiOptions.NoOptions>(
            new Api.b<vl, Api.ApiOptions.NoOptions>() {
                @Override
                public vl a(Context context, Looper looper, d settings, Api.ApiOptions.NoOptions options,
                        GoogleApiClient.ConnectionCallbacks callbacks,
                        GoogleApiClient.OnConnectionFailedListener listener) {
                    // The NoOptions options are not passed to vl.
                    return new vl(context, looper, settings, callbacks, listener);
                }

                @Override
                public int getPriority() {
                    return Integer.MAX_VALUE;
                }
            }, new Api.c<vl>());

    /**
     * One shared vk instance serves every caller.
     */
    public static final UdcApi UdcApi = new vk();

    private Udc() {
    }
}
