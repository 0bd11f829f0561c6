package com.google.android.gms.cast;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.internal.ir;

import java.io.IOException;

import org.json.JSONObject;

/** Media request sending custom data. */
class RemoteMediaPlayer$7 extends RemoteMediaPlayer.b {
    GoogleApiClient val$PO;
    RemoteMediaPlayer val$PN;
    JSONObject val$PV;

    @Override
    protected void a(ir connection) {
        // Guards PK's shared client field against other requests.
        synchronized (val$PN.mQ) {
            val$PN.PK.d(val$PO);
            try {
                // An IOException here completes the request with status 2100 rather than reaching
                // the caller.
                val$PN.PJ.c(Qe, val$PV);
            } catch (IOException e) {
                setResult(n(new Status(2100)));
            } finally {
                val$PN.PK.d(null);
            }
        }
    }
}
