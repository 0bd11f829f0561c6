package com.google.android.gms.cast;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.internal.ir;

import java.io.IOException;

import org.json.JSONObject;

/** Media request sending a double value with custom data. */
class RemoteMediaPlayer$9 extends RemoteMediaPlayer.b {
    GoogleApiClient val$PO;
    RemoteMediaPlayer val$PN;
    JSONObject val$PV;
    double val$PY;

    @Override
    protected void a(ir connection) {
        synchronized (val$PN.mQ) {
            val$PN.PK.d(val$PO);
            try {
                // Unlike most requests, IllegalStateException and IllegalArgumentException are
                // also caught here, all ending with status 2100.
                val$PN.PJ.a(Qe, val$PY, val$PV);
            } catch (IllegalStateException e) {
                setResult(n(new Status(2100)));
            } catch (IllegalArgumentException e) {
                setResult(n(new Status(2100)));
            } catch (IOException e) {
                setResult(n(new Status(2100)));
            } finally {
                // Cleared on every path, so the next request starts with no client set.
                val$PN.PK.d(null);
            }
        }
    }
}
