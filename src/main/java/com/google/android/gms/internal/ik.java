/*
 * Wraps a TokenReceiver.Listener as an ig Binder stub: token lists arriving through d go to
 * onTokensReceived, and status ints go to onStatusChanged. The private constructor leaves the ih.a
 * factory GR as the only way to build one.
 */
package com.google.android.gms.internal;

import android.os.RemoteException;

import com.google.android.gms.audiomodem.DecodedToken;
import com.google.android.gms.audiomodem.TokenReceiver;

import java.util.List;

public class ik extends ig.a {

    public static final ih.a<TokenReceiver.Listener, ig> GR = new ih.a<TokenReceiver.Listener, ig>() {
        public ik e(TokenReceiver.Listener listener) {
            return new ik(listener);
        }
    };
    private final TokenReceiver.Listener GT;

    private ik(TokenReceiver.Listener listener) {
        this.GT = listener;
    }

    public void d(List<DecodedToken> tokens) throws RemoteException {
        this.GT.onTokensReceived(tokens);
    }

    public void onStatusChanged(int status) throws RemoteException {
        this.GT.onStatusChanged(status);
    }
}
