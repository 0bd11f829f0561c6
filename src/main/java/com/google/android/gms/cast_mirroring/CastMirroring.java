/*
 * Builds the Api object that a GoogleApiClient is given to connect cast mirroring, and exposes
 * CastMirroringApi for the calls. The builder makes one je per GoogleApiClient from the context,
 * looper and listeners. GoogleApiClient stores that je under CLIENT_KEY, where later calls find it
 * again.
 */
package com.google.android.gms.cast_mirroring;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.internal.d;
import com.google.android.gms.internal.jd;
import com.google.android.gms.internal.je;

/** Entry point of the cast mirroring API. */
public final class CastMirroring {
    /**
     * Api.c declares no equals, so map lookups match this exact instance, and the client is found
     * only through this one key.
     */
    static final Api.c<je> CLIENT_KEY = new Api.c<je>();

    public static final Api<Api.ApiOptions.NoOptions> API = new Api<Api.ApiOptions.NoOptions>(
            new Api.b<je, Api.ApiOptions.NoOptions>() {
                @Override
                public je a(Context context, Looper looper, d settings,
                        Api.ApiOptions.NoOptions options, GoogleApiClient.ConnectionCallbacks callbacks,
                        GoogleApiClient.OnConnectionFailedListener listener) {
                    return new je(context, looper, callbacks, listener);
                }

                @Override
                public int getPriority() {
                    return Integer.MAX_VALUE;
                }
            }, CLIENT_KEY);

    public static final CastMirroringApi CastMirroringApi = new jd();

    private CastMirroring() {
    }

    /** Told of the mirroring session's end. */
    public interface CastMirroringSessionCallbacks {
        void onSessionEnded(int statusCode);
    }
}
