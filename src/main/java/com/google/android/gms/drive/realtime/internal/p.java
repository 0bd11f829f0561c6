/*
 * Callback that receives a ParcelableEventList through a, or a failure Status through v. The same
 * type serves both as the answer to one call and as a listener registered with s.b, which may be
 * called many times.
 */
package com.google.android.gms.drive.realtime.internal;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.drive.realtime.internal.event.ParcelableEventList;

/** Answers with events: those a call caused, or those the service reports to a listener. A failed call answers v with its status. */
public interface p extends IInterface {
    void a(ParcelableEventList events) throws RemoteException;

    void v(Status status) throws RemoteException;

    /** The client's side; the realtime service calls it directly in the client's process. */
    abstract class a extends Binder implements p {
        /**
         * Returns the object itself, so the callback is its own binder.
         */
        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
