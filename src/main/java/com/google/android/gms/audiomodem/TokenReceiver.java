/*
 * Holds the listener that receives batches of decoded tokens and integer status changes while
 * listening.
 */
package com.google.android.gms.audiomodem;

import java.util.List;

/** Receiving tokens broadcast as sound. */
public final class TokenReceiver {
    private TokenReceiver() {
    }

    public interface Listener {
        void onTokensReceived(List<DecodedToken> tokens);

        void onStatusChanged(int status);
    }
}
