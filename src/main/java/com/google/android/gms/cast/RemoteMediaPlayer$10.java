package com.google.android.gms.cast;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.internal.ir;

import java.io.IOException;

import org.json.JSONObject;

/** Media request sending a boolean flag with custom data. */
class RemoteMediaPlayer$10 extends RemoteMediaPlayer.b {
    GoogleApiClient val$PO;
    RemoteMediaPlayer val$PN;
    JSONObject val$PV;
    boolean val$PZ;

    @Override
    protected void a(ir connection) {
        // Held across set, send and clear so no other request swaps the client PK sends through.
        synchronized (val$PN.mQ) {
            val$PN.PK.d(val$PO);
            try {
                val$PN.PJ.a(Qe, val$PZ, val$PV);
            } catch (IllegalStateException e) {
                // Both failures complete the request with status 2100 instead of throwing.
                setResult(n(new Status(2100)));
            } catch (IOException e) {
                setResult(n(new Status(2100)));
            } finally {
                val$PN.PK.d(null);
            }
        }
    }
}
