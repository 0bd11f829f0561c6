package com.google.android.gms.cast;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.internal.ir;

import java.io.IOException;

import org.json.JSONObject;

/**
 * Media request sending a media info with its options and custom data.
 */
class RemoteMediaPlayer$4 extends RemoteMediaPlayer.b {
    GoogleApiClient val$PO;
    MediaInfo val$PR;
    RemoteMediaPlayer val$PN;
    boolean val$PS;
    long val$PT;
    long[] val$PU;
    JSONObject val$PV;

    @Override
    protected void a(ir connection) {
        // The lock spans the whole set, send and clear sequence on PK.
        synchronized (val$PN.mQ) {
            val$PN.PK.d(val$PO);
            try {
                // Options go through unchanged; an IOException ends the request with status 2100
                // instead of being thrown.
                val$PN.PJ.a(Qe, val$PR, val$PS, val$PT, val$PU,
                        val$PV);
            } catch (IOException e) {
                setResult(n(new Status(2100)));
            } finally {
                val$PN.PK.d(null);
            }
        }
    }
}
