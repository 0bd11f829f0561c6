/*
 * Holds the callback that is told whether a broadcaster is currently detected or not.
 */
package com.google.android.gms.audiomodem;

/** Listening for whether any broadcaster is near. */
public final class Snoop {
    private Snoop() {
    }

    public interface Callback {
        void onBroadcasterDetected();

        void onNoBroadcasterDetected();
    }
}
