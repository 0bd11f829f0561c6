/*
 * Adapts a Snoop.Callback to ie.a by forwarding fR to onNoBroadcasterDetected, and
 * onBroadcasterDetected to the callback's method of the same name.
 */
package com.google.android.gms.internal;

import android.os.RemoteException;

import com.google.android.gms.audiomodem.Snoop;

public class ii extends ie.a {

    private final Snoop.Callback GQ;

    public ii(Snoop.Callback callback) {
        this.GQ = callback;
    }

    public void fR() throws RemoteException {
        this.GQ.onNoBroadcasterDetected();
    }

    public void onBroadcasterDetected() throws RemoteException {
        this.GQ.onBroadcasterDetected();
    }
}
