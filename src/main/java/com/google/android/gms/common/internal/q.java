/*
 * Declares the broker interface that a client's bind returns, with three ways to ask for a
 * service, and a local-only Binder base for implementing it. The base registers itself under
 * DESCRIPTOR, and asInterface finds it only through queryLocalInterface. It therefore yields a
 * broker only when the binder is the broker object itself, in this process; in every other case it
 * yields null and the client reports a failure.
 */
package com.google.android.gms.common.internal;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

/**
 * The service broker that a client's bind returns. The client asks it for its service in one of
 * these forms, and the broker answers through the callback's {@link i.d#a}.
 */
public interface q extends IInterface {
    /** Asks for the service that the request names. */
    void a(i.d callbacks, g request) throws RemoteException;

    /** Asks for the bound action's service for the given account. */
    void a(i.d callbacks, int version, String packageName, String accountName) throws RemoteException;

    /** Asks for the bound action's service with extras. */
    void i(i.d callbacks, int version, String packageName, Bundle extras) throws RemoteException;

    /**
     * The broker's side. The broker lives in the process of its host, which hands its binder to
     * the client as is, so the client finds the broker as the binder's local interface.
     */
    abstract class a extends Binder implements q {
        public static final String DESCRIPTOR = "com.google.android.gms.common.internal.IGmsServiceBroker";

        public a() {
            // attachInterface is what lets queryLocalInterface on this binder return this object.
            attachInterface(this, DESCRIPTOR);
        }

        /** The broker behind the binder, or null when the binder holds none. */
        public static q asInterface(IBinder binder) {
            // A null binder, a binder with another descriptor, or one from another process all
            // give null; the instanceof test also rejects a local interface that is not a q.
            IInterface local = binder == null ? null : binder.queryLocalInterface(DESCRIPTOR);
            return local instanceof q ? (q) local : null;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
