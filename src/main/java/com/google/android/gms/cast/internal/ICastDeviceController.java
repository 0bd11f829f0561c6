/*
 * Declares the binder interface through which a client connects to a cast device and sends it
 * messages on namespaces, with a Listener for the messages that come back. The nested abstract
 * class a is the service side: it registers itself under DESCRIPTOR and serves as its own binder.
 * asInterface turns a binder back into the controller only when that binder's object lives in the
 * same process; a cross-process proxy has no local interface and gives null.
 */
package com.google.android.gms.cast.internal;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

/**
 * The cast device controller service: connects a sender to a device and carries its messages. The
 * service lives in the process of its host, which hands its binder to the client as is.
 */
public interface ICastDeviceController extends IInterface {
    String DESCRIPTOR = "com.google.android.gms.cast.internal.ICastDeviceController";

    /** Connects to the device of the given id; messages from it go to the listener. Returns a status code. */
    int a(String deviceId, Listener listener) throws RemoteException;

    /** Sends a message to the device on the namespace. Returns a status code. */
    int b(String namespace, String message) throws RemoteException;

    /** Told of the messages the device sends. */
    interface Listener {
        void a(String namespace, String message);
    }

    /** The service's side. */
    abstract class a extends Binder implements ICastDeviceController {
        public a() {
            // Registering under DESCRIPTOR is what lets queryLocalInterface in asInterface return
            // this object.
            attachInterface(this, DESCRIPTOR);
        }

        /** The controller behind the binder, or null. */
        public static ICastDeviceController asInterface(IBinder binder) {
            IInterface local = binder == null ? null : binder.queryLocalInterface(DESCRIPTOR);
            return local instanceof ICastDeviceController ? (ICastDeviceController) local : null;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
