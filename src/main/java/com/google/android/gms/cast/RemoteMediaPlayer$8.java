package com.google.android.gms.cast;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.internal.ir;

import java.io.IOException;

import org.json.JSONObject;

/** Media request sending a long and an int value with custom data. */
class RemoteMediaPlayer$8 extends RemoteMediaPlayer.b {
    GoogleApiClient val$PO;
    RemoteMediaPlayer val$PN;
    JSONObject val$PV;
    long val$PW;
    int val$PX;

    @Override
    protected void a(ir connection) {
        // Lock spans set, send and clear.
        synchronized (val$PN.mQ) {
            val$PN.PK.d(val$PO);
            try {
                // Only IOException is caught; any other exception from this call propagates after
                // the finally clears the client.
                val$PN.PJ.a(Qe, val$PW, val$PX, val$PV);
            } catch (IOException e) {
                setResult(n(new Status(2100)));
            } finally {
                val$PN.PK.d(null);
            }
        }
    }
}
