package com.google.android.gms.cast;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.internal.ir;

import java.io.IOException;

import org.json.JSONObject;

/** Media request sending custom data. */
class RemoteMediaPlayer$6 extends RemoteMediaPlayer.b {
    GoogleApiClient val$PO;
    RemoteMediaPlayer val$PN;
    JSONObject val$PV;

    @Override
    protected void a(ir connection) {
        // Lock held so PK sends only through this request's client.
        synchronized (val$PN.mQ) {
            val$PN.PK.d(val$PO);
            try {
                val$PN.PJ.b(Qe, val$PV);
            } catch (IOException e) {
                setResult(n(new Status(2100)));
            } finally {
                // Released on every path, including an IOException.
                val$PN.PK.d(null);
            }
        }
    }
}
