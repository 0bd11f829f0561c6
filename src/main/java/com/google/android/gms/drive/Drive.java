/*
 * Static entry point. API pairs a client factory with CLIENT_KEY, and the four API fields are
 * single shared instances, created once when the class loads and then used for every call.
 */
package com.google.android.gms.drive;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.internal.d;
import com.google.android.gms.drive.internal.p;
import com.google.android.gms.drive.internal.r;
import com.google.android.gms.drive.internal.u;
import com.google.android.gms.drive.internal.x;
import com.google.android.gms.drive.internal.z;

/** The drive API: add {@link #API} to a GoogleApiClient and make calls through the API objects. */
public final class Drive {
    /**
     * This same key instance is passed to the Api constructor below, together with the factory.
     */
    public static final Api.c<r> CLIENT_KEY = new Api.c<r>();

    public static final Api<Api.ApiOptions.NoOptions> API = new Api<Api.ApiOptions.NoOptions>(
            new Api.b<r, Api.ApiOptions.NoOptions>() {
                @Override
                public r a(Context context, Looper looper, d settings, Api.ApiOptions.NoOptions options,
                        GoogleApiClient.ConnectionCallbacks callbacks,
                        GoogleApiClient.OnConnectionFailedListener listener) {
                    // Only the context, the looper and both callbacks reach the client; settings
                    // and options are not passed on.
                    return new r(context, looper, callbacks, listener);
                }

                @Override
                public int getPriority() {
                    // Integer.MAX_VALUE is the largest value an int can hold.
                    return Integer.MAX_VALUE;
                }
            }, CLIENT_KEY);

    public static final DriveApi DriveApi = new p();
    public static final DrivePreferencesApi DrivePreferencesApi = new x();
    public static final DriveFirstPartyApi DriveFirstPartyApi = new u();
    public static final DriveServiceApi DriveServiceApi = new z();

    private Drive() {
    }
}
