/*
 * Declares the snoop callback binder; ic wraps each Snoop.Callback in an ii and hands it to the
 * service.
 */
package com.google.android.gms.internal;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

/** Callback of the audio-modem snoop: whether a broadcaster was heard. */
public interface ie extends IInterface {
    void fR() throws RemoteException;

    void onBroadcasterDetected() throws RemoteException;

    /** Local side of the callback. */
    abstract class a extends Binder implements ie {
        /**
         * Registers itself under the snoop callback descriptor, so queryLocalInterface with that
         * string and asBinder both give this same object.
         */
        public a() {
            attachInterface(this, "com.google.android.gms.audiomodem.internal.ISnoopCallback");
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
