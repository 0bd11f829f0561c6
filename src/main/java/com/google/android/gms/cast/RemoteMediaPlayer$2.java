package com.google.android.gms.cast;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.internal.ir;

import java.io.IOException;

/** Media request sending a list of ids. */
class RemoteMediaPlayer$2 extends RemoteMediaPlayer.b {
    GoogleApiClient val$PO;
    RemoteMediaPlayer val$PN;
    long[] val$PP;

    @Override
    protected void a(ir connection) {
        synchronized (val$PN.mQ) {
            val$PN.PK.d(val$PO);
            try {
                // An IOException from the send completes the request with status 2100 rather than
                // propagating.
                val$PN.PJ.a(Qe, val$PP);
            } catch (IOException e) {
                setResult(n(new Status(2100)));
            } finally {
                // Runs on every path so the client is released.
                val$PN.PK.d(null);
            }
        }
    }
}
