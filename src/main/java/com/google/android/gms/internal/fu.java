/*
 * Runs an fv loader by passing it to gp.submit, waits up to 60 seconds for its gg result, and
 * hands either that result or a fallback built from an error code to the listener through
 * gz.xE.post. cC does the work and onStop cancels it. Both touch the pending Future only while
 * holding mQ. A stop that arrives after submission cancels the load; a stop that comes before it
 * finds no Future and does nothing, and cC still submits later.
 */
package com.google.android.gms.internal;

import android.content.Context;

import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

@fg
public class fu extends gn {
    private final fk.a uf;
    private final gg.a ug;
    private final fr tS;
    private final fv uR;
    /**
     * Null until cC assigns it under mQ; onStop reads it under the same lock.
     */
    private Future<gg> uS;
    private final Object mQ = new Object();

    public fu(Context context, z source, an adRequest, gg.a adRequestConfig, fk.a listener) {
        this(adRequestConfig, listener, new fv(context, source, adRequest, new gv(), adRequestConfig));
    }

    fu(gg.a adRequestConfig, fk.a listener, fv adLoaderTask) {
        this.ug = adRequestConfig;
        this.tS = adRequestConfig.ww;
        this.uf = listener;
        this.uR = adLoaderTask;
    }

    /**
     * Fallback result with the given error code and null content, filled from the request config
     * ug and its ww record tS.
     */
    private gg s(int errorCode) {
        return new gg(this.ug.wv.uq, null, null, errorCode, null, null, this.tS.orientation, this.tS.rh, this.ug.wv.ut, false, null, null, null, null, null, this.tS.uG, this.ug.ma, this.tS.uE, this.ug.ws, this.tS.uJ, this.tS.uK, this.ug.wp, null);
    }

    @Override
    public void cC() {
        int errorCode = 0;
        gg adToDeliver = null;
        try {
            synchronized (this.mQ) {
                this.uS = gp.submit(this.uR);
            }
            // wait at most 60 seconds for the native ad
            adToDeliver = this.uS.get(60000, TimeUnit.MILLISECONDS);
            // -2 reaches the fallback only if the loader returned null; s(-2) then builds the
            // result.
            errorCode = -2;
        }
        catch (TimeoutException e) {
            ha.w("Timed out waiting for native ad.");
            errorCode = 2;
            adToDeliver = null;
        }
        catch (ExecutionException e) {
            // A loader failure maps to 0, the same value errorCode starts with.
            errorCode = 0;
            adToDeliver = null;
        }
        catch (InterruptedException e) {
            // Both an interruption and a cancel from onStop map to -1.
            errorCode = -1;
            adToDeliver = null;
        }
        catch (CancellationException e) {
            errorCode = -1;
            adToDeliver = null;
        }
        if (adToDeliver == null) {
            adToDeliver = this.s(errorCode);
        }
        // Copied to a final local so the anonymous Runnable can capture it.
        final gg result = adToDeliver;
        gz.xE.post(new Runnable() {

            @Override
            public void run() {
                fu.this.uf.a(result);
            }
        });
    }

    @Override
    public void onStop() {
        Object object = this.mQ;
        synchronized (object) {
            if (this.uS != null) {
                // cancel(true) may interrupt the loader, and it makes a get still waiting in cC
                // throw CancellationException, which gives error -1.
                this.uS.cancel(true);
            }
            return;
        }
    }
}
