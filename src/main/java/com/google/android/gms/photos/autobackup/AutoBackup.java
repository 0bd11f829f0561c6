/*
 * Makes photo auto-backup available to a GoogleApiClient. API pairs a builder, which makes an sc
 * from the client's context, looper and listeners, with a private key. AutoBackupApi is a single
 * sb instance that all callers share. The private constructor keeps the class from being
 * instantiated.
 */
package com.google.android.gms.photos.autobackup;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.internal.d;
import com.google.android.gms.internal.sb;
import com.google.android.gms.internal.sc;

/** The entry point of photo auto-backup: add {@link #API} to a GoogleApiClient, then call {@link #AutoBackupApi}. */
public final class AutoBackup {
    private static final Api.c<sc> CLIENT_KEY = new Api.c<sc>();

    private static final Api.b<sc, Api.ApiOptions.NoOptions> CLIENT_BUILDER = new Api.b<sc, Api.ApiOptions.NoOptions>() {
        @Override
        public sc a(Context context, Looper looper, d settings, Api.ApiOptions.NoOptions options,
                GoogleApiClient.ConnectionCallbacks callbacks, GoogleApiClient.OnConnectionFailedListener listener) {
            // Only the context, looper and the two listeners reach the sc; the settings and
            // options passed to the builder are ignored.
            return new sc(context, looper, callbacks, listener);
        }

        @Override
        public int getPriority() {
            return Integer.MAX_VALUE;
        }
    };

    /**
     * Every client that adds this API is built by the same CLIENT_BUILDER and found under the same
     * CLIENT_KEY.
     */
    public static final Api<Api.ApiOptions.NoOptions> API = new Api<Api.ApiOptions.NoOptions>(CLIENT_BUILDER, CLIENT_KEY);

    /**
     * Inside this class, the simple name AutoBackupApi in an expression means this field, because
     * a variable obscures a type of the same name.
     */
    public static final AutoBackupApi AutoBackupApi = new sb();

    private AutoBackup() {
    }
}
