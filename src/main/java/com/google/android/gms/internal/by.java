/*
 * Declares the binder listener for custom-rendered ad sessions. Its local side, a, registers under
 * the listener descriptor.
 */
package com.google.android.gms.internal;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

/** Told of each custom-rendered ad session that an ad asks for. */
public interface by extends IInterface {
    void a(bx session) throws RemoteException;

    /** Local side of the listener. */
    abstract class a extends Binder implements by {
        public a() {
            // After this, queryLocalInterface in the same process finds this object, and asBinder
            // returns it for the same reason.
            attachInterface(this, "com.google.android.gms.ads.internal.formats.client.IOnCustomRenderedAdLoadedListener");
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
