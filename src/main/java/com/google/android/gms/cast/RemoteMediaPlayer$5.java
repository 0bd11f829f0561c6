package com.google.android.gms.cast;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.internal.ir;

import java.io.IOException;

import org.json.JSONObject;

/** Media request sending custom data. */
class RemoteMediaPlayer$5 extends RemoteMediaPlayer.b {
    GoogleApiClient val$PO;
    RemoteMediaPlayer val$PN;
    JSONObject val$PV;

    @Override
    protected void a(ir connection) {
        // Locked so this request's client stays on PK until the send returns.
        synchronized (val$PN.mQ) {
            val$PN.PK.d(val$PO);
            try {
                val$PN.PJ.a(Qe, val$PV);
            } catch (IOException e) {
                // A send failure becomes a result with status 2100.
                setResult(n(new Status(2100)));
            } finally {
                val$PN.PK.d(null);
            }
        }
    }
}
