/*
 * Declares the binder interface of a custom-rendered ad session. Its local side, a, registers
 * itself under the interface's descriptor, so callers in the same process get the object itself.
 */
package com.google.android.gms.internal;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

/** A custom-rendered ad session: click (av), impression (aw), rendered view (d), template id and name. */
public interface bx extends IInterface {
    void av() throws RemoteException;

    void aw() throws RemoteException;

    void d(com.google.android.gms.dynamic.d view) throws RemoteException;

    String bD() throws RemoteException;

    String bE() throws RemoteException;

    /** Local side of the session. */
    abstract class a extends Binder implements bx {
        public a() {
            // attachInterface ties this object to the descriptor string, so queryLocalInterface
            // with that string returns it with no proxy in between.
            attachInterface(this, "com.google.android.gms.ads.internal.formats.client.ICustomRenderedAd");
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
