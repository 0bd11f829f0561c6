/*
 * Overrides the two callbacks of p.a. The a callback posts each event list to the handler, so
 * afh.b runs on that handler's thread, one list at a time in posting order. The v callback only
 * logs the status as a warning under the tag EventListener.
 */
package com.google.android.gms.drive.realtime.internal;

import android.os.Handler;
import android.util.Log;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.drive.realtime.internal.event.ParcelableEventList;

/** Hears the events the realtime service reports and fires them in the model on its handler. */
public class ai extends p.a {
    private final af afh;
    private final Handler mHandler;

    public ai(s service, af model, Handler handler) {
        this.afh = model;
        this.mHandler = handler;
    }

    @Override
    public void a(final ParcelableEventList events) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                afh.b(events);
            }
        });
    }

    @Override
    public void v(Status status) {
        // The status reaches only the log; afh is not called.
        Log.w("EventListener", "Event listener failed: " + status);
    }
}
