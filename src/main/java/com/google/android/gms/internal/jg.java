/*
 * Calls the cast mirroring client makes on the service, each taking a jf that the service answers
 * through. je resolves the bound binder to this type by DESCRIPTOR and calls a, b, c and d on it.
 */
package com.google.android.gms.internal;

import android.app.PendingIntent;
import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

/** The cast mirroring service; each call answers through the given callback. */
public interface jg extends IInterface {
    /**
     * Both sides must use this exact string to attach and to look up the service; je.bP returns it
     * for the lookup in je.q.
     */
    String DESCRIPTOR = "com.google.android.gms.cast_mirroring.internal.ICastMirroringService";

    /** Starts mirroring for the receiver app. */
    void a(jf callbacks, String receiverAppId, PendingIntent intent) throws RemoteException;

    /** Stops mirroring. */
    void b(jf callbacks) throws RemoteException;

    /** Reports the device mirrored to, or a disconnection. */
    void c(jf callbacks) throws RemoteException;

    /** Sets the callback told when the session ends. */
    void d(jf callbacks) throws RemoteException;

    /** Service side. */
    abstract class a extends Binder implements jg {
        public a() {
            // Registers the service object under DESCRIPTOR, so a lookup in its own process
            // returns it.
            attachInterface(this, DESCRIPTOR);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
