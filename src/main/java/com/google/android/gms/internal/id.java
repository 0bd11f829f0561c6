/*
 * Declares the audio-modem binder service whose calls ic makes. Each start call has a stop call
 * that takes the same wrapper object. a is the service-side base class.
 */
package com.google.android.gms.internal;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

/** The audio-modem service; each call answers with a status code (0 for success). */
public interface id extends IInterface {
    String DESCRIPTOR = "com.google.android.gms.audiomodem.internal.IAudioModemService";

    /** Broadcasts the token, telling the listener of its status. */
    int a(byte[] token, if_ listener) throws RemoteException;

    /** Stops the broadcast of the listener. */
    int b(if_ listener) throws RemoteException;

    /** Receives the tokens heard, telling the listener. */
    int a(ig listener) throws RemoteException;

    /** Stops receiving for the listener. */
    int b(ig listener) throws RemoteException;

    /** Tells the callback whether a broadcaster is heard. */
    int a(ie callback) throws RemoteException;

    /** Service side. */
    abstract class a extends Binder implements id {
        public a() {
            // Attached under DESCRIPTOR, the same string that ic's bP returns, so
            // queryLocalInterface in the same process finds this object.
            attachInterface(this, DESCRIPTOR);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
