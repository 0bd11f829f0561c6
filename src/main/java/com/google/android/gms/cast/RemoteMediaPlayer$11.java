package com.google.android.gms.cast;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.internal.ir;

import java.io.IOException;

/** Media request without further parameters. */
class RemoteMediaPlayer$11 extends RemoteMediaPlayer.b {
    GoogleApiClient val$PO;
    RemoteMediaPlayer val$PN;

    @Override
    protected void a(ir connection) {
        // Holding mQ keeps another request from replacing the client before this send finishes.
        synchronized (val$PN.mQ) {
            val$PN.PK.d(val$PO);
            try {
                val$PN.PJ.a(Qe);
            } catch (IOException e) {
                setResult(n(new Status(2100)));
            } finally {
                // Cleared even when sending fails.
                val$PN.PK.d(null);
            }
        }
    }
}
