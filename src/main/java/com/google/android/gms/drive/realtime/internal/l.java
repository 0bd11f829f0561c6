/*
 * Callback that receives values packed in a DataHolder through d, or a failure Status through v.
 * Local code supplies it by extending a and implementing both methods.
 */
package com.google.android.gms.drive.realtime.internal;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.data.DataHolder;

/** Answers with values in a DataHolder. A failed call answers v with its status. */
public interface l extends IInterface {
    void d(DataHolder values) throws RemoteException;

    void v(Status status) throws RemoteException;

    /** The client's side; the realtime service calls it directly in the client's process. */
    abstract class a extends Binder implements l {
        /**
         * Returns the object itself, so the callback is its own binder.
         */
        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
