/*
 * Delivers events to one listener on a chosen looper. A caller on any thread hands an event of
 * type b to a, which posts it to a Handler bound to that looper. The event then receives the
 * listener through g, or is told through iu when the listener is null.
 */
package com.google.android.gms.common.api;

import android.os.Handler;
import android.os.Looper;

/** Holds a listener and tells it of events on the looper it was made for. */
public final class e<L> {
    private final Handler handler;
    private final L listener;

    /**
     * The Handler is bound to the given looper here, so every event posted later runs on that
     * looper's thread, whichever thread calls a.
     */
    e(Looper looper, L listener) {
        this.handler = new Handler(looper);
        this.listener = listener;
    }

    /** Posts the event; it reaches the listener through g, or iu when the listener was cleared. */
    public void a(final b<? super L> event) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                L current = listener;
                if (current == null) {
                    event.iu();
                } else {
                    event.g(current);
                }
            }
        });
    }

    /** An event for a listener. */
    public interface b<L> {
        void g(L listener);

        /** Called instead of g when the listener is gone. */
        void iu();
    }
}
