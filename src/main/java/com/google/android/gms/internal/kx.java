/*
 * Callback a service calls with either a DataHolder of rows or a bare status code; subclasses of a
 * are passed in as the receiving object.
 */
package com.google.android.gms.internal;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.common.data.DataHolder;

/** Callback handed rows of data ({@link #b}) or a status code ({@link #dL}). */
public interface kx extends IInterface {
    void b(DataHolder holder) throws RemoteException;

    void dL(int statusCode) throws RemoteException;

    /** Local side of the callback. */
    abstract class a extends Binder implements kx {
        public a() {
            // The descriptor is this interface's own class name, and a caller must look it up with
            // the same string.
            attachInterface(this, "com.google.android.gms.internal.kx");
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
