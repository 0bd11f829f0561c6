/*
 * Wraps a TokenBroadcaster.Listener as an if_ Binder stub whose onStatusChanged passes the status
 * on unchanged. The private constructor leaves GR, an ih.a factory, as the only way to create one.
 */
package com.google.android.gms.internal;

import android.os.RemoteException;

import com.google.android.gms.audiomodem.TokenBroadcaster;

public class ij extends if_.a {

    public static final ih.a<TokenBroadcaster.Listener, if_> GR = new ih.a<TokenBroadcaster.Listener, if_>() {
        public ij e(TokenBroadcaster.Listener listener) {
            return new ij(listener);
        }
    };

    private final TokenBroadcaster.Listener GS;

    private ij(TokenBroadcaster.Listener listener) {
        this.GS = listener;
    }

    public void onStatusChanged(int status) throws RemoteException {
        this.GS.onStatusChanged(status);
    }
}
