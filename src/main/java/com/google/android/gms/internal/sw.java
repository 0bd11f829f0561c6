/*
 * Declares a single callback, r, through which a button delegate hands back an Intent, plus the
 * local Binder side a, which registers itself under the callbacks descriptor string.
 */
package com.google.android.gms.internal;

import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

/** The add-to-circles button's callback: the delegate asks for an activity to be started. */
public interface sw extends IInterface {
    void r(Intent intent) throws RemoteException;

    /** The button's side. */
    abstract class a extends Binder implements sw {
        public a() {
            attachInterface(this, "com.google.android.gms.plus.internal.IAddToCirclesButtonCallbacks");
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
