/*
 * Callback for a call that changes the model. On success a receives the resulting values in a
 * DataHolder together with the events the change caused. On failure v receives the Status.
 * Extending a gives a local callback.
 */
package com.google.android.gms.drive.realtime.internal;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.data.DataHolder;
import com.google.android.gms.drive.realtime.internal.event.ParcelableEventList;

/** Answers with values in a DataHolder and the events the call caused. A failed call answers v with its status. */
public interface m extends IInterface {
    void a(DataHolder values, ParcelableEventList events) throws RemoteException;

    void v(Status status) throws RemoteException;

    /** The client's side; the realtime service calls it directly in the client's process. */
    abstract class a extends Binder implements m {
        /**
         * Returns this object, so the callback is its own binder.
         */
        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
