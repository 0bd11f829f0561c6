package com.google.android.gms.cast;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.internal.ir;

import java.io.IOException;

/** Media request sending a text track style. */
class RemoteMediaPlayer$3 extends RemoteMediaPlayer.b {
    GoogleApiClient val$PO;
    RemoteMediaPlayer val$PN;
    TextTrackStyle val$PQ;

    @Override
    protected void a(ir connection) {
        // Serialized on the player's lock, since PK holds one client for all requests.
        synchronized (val$PN.mQ) {
            val$PN.PK.d(val$PO);
            try {
                val$PN.PJ.a(Qe, val$PQ);
            } catch (IOException e) {
                setResult(n(new Status(2100)));
            } finally {
                // Cleared in finally so a failed send does not leave this client set.
                val$PN.PK.d(null);
            }
        }
    }
}
