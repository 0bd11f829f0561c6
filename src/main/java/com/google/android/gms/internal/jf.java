/*
 * Callbacks the cast mirroring service makes on the client: the device mirrored to, connection,
 * disconnection and an error code. The Binder subclass a is the form a client passes, as
 * je.a(CastMirroringSessionCallbacks) does with an anonymous subclass.
 */
package com.google.android.gms.internal;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.cast.CastDevice;

/** Callback of the cast mirroring service: the device mirrored to, connection, disconnection, errors. */
public interface jf extends IInterface {
    void b(CastDevice castDevice) throws RemoteException;

    void onConnected() throws RemoteException;

    void onDisconnected() throws RemoteException;

    void onError(int statusCode) throws RemoteException;

    /** Local side of the callback. */
    abstract class a extends Binder implements jf {
        public a() {
            // Attaching under this descriptor lets queryLocalInterface with the same string return
            // this object within one process.
            attachInterface(this, "com.google.android.gms.cast_mirroring.internal.ICastMirroringCallbacks");
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
