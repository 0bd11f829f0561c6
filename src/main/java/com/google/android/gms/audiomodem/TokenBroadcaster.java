/*
 * Holds the listener that receives integer status changes while a token is broadcast.
 */
package com.google.android.gms.audiomodem;

/** Broadcasting a token as sound. */
public final class TokenBroadcaster {
    private TokenBroadcaster() {
    }

    public interface Listener {
        void onStatusChanged(int status);
    }
}
