/*
 * Listener the copresence service calls with a subscription's status or its messages. a is the
 * listener's Binder form, and asInterface turns a received binder back into the listener.
 */
package com.google.android.gms.internal;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.location.copresence.SubscribedMessage;

import java.util.List;

/** The copresence service tells a subscription's message listener through this. */
public interface nt extends IInterface {
    String DESCRIPTOR = "com.google.android.gms.location.copresence.internal.IMessageListener";

    void onStatusReceived(int status) throws RemoteException;

    void onMessagesReceived(List<SubscribedMessage> messages) throws RemoteException;

    abstract class a extends Binder implements nt {
        public a() {
            attachInterface(this, DESCRIPTOR);
        }

        /** The listener behind the binder, or null when it holds none. */
        public static nt asInterface(IBinder binder) {
            // A null binder gives null. A binder from another process has no local interface, so
            // that also gives null.
            IInterface local = binder == null ? null : binder.queryLocalInterface(DESCRIPTOR);
            // The instanceof test also turns a local object of another type into null.
            return local instanceof nt ? (nt) local : null;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
