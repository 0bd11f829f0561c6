/*
 * Callback for the collaborator list of a document: the array arrives through a, and a failure
 * Status arrives through v. A local subclass of a serves as the callback.
 */
package com.google.android.gms.drive.realtime.internal;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.common.api.Status;

/** Answers with the collaborators of a document. A failed call answers v with its status. */
public interface k extends IInterface {
    void a(ParcelableCollaborator[] collaborators) throws RemoteException;

    void v(Status status) throws RemoteException;

    /** The client's side; the realtime service calls it directly in the client's process. */
    abstract class a extends Binder implements k {
        /**
         * Returns this object, so the callback acts as its own binder and needs no separate proxy.
         */
        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
