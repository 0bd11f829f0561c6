/*
 * Pairs a Binder Stub with a Proxy. The listening process implements the Stub, which unpacks
 * incoming transactions into the three callbacks; the calling process uses the Proxy, which packs
 * those calls into Parcels. Both sides must agree on the descriptor and on the codes
 * FIRST_CALL_TRANSACTION + 0, 1 and 2 for auth success, same network and auth failure, so
 * renumbering on one side breaks the other. The Proxy sends every call one-way, so none of them
 * has a reply.
 */
package com.google.android.sss;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Callbacks of the second-screen setup service to the device being set up: the second screen was
 * seen on the same network (with its browser's user agent), and the sign-in there succeeded or
 * failed. The calls are one-way.
 */
public interface ISecondScreenSetupListener extends IInterface {
    void onSecondScreenAuthSuccess() throws RemoteException;

    void onSecondScreenConfirmedSameNetwork(String userAgent) throws RemoteException;

    void onSecondScreenAuthFailure(String error) throws RemoteException;

    abstract class Stub extends Binder implements ISecondScreenSetupListener {
        /**
         * The interface token, which the Proxy writes first and enforceInterface checks; both
         * sides must use the same string.
         */
        static final String DESCRIPTOR = "com.google.android.sss.ISecondScreenSetupListener";

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static ISecondScreenSetupListener asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface local = binder.queryLocalInterface(DESCRIPTOR);
            // Within one process the Stub object itself is returned, so calls skip the Parcel
            // round trip; otherwise a Proxy wraps the remote binder.
            return local instanceof ISecondScreenSetupListener ? (ISecondScreenSetupListener) local
                    : new Proxy(binder);
        }

        public IBinder asBinder() {
            return this;
        }

        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags)
                throws RemoteException {
            switch (code) {
                // Answers the framework's query for the interface descriptor.
                case INTERFACE_TRANSACTION:
                    reply.writeString(DESCRIPTOR);
                    return true;
                case FIRST_CALL_TRANSACTION:
                    // Rejects a Parcel whose interface token is not this descriptor before any
                    // argument is read.
                    data.enforceInterface(DESCRIPTOR);
                    onSecondScreenAuthSuccess();
                    return true;
                case FIRST_CALL_TRANSACTION + 1:
                    data.enforceInterface(DESCRIPTOR);
                    // Reads back the single string the Proxy wrote for call 1.
                    onSecondScreenConfirmedSameNetwork(data.readString());
                    return true;
                case FIRST_CALL_TRANSACTION + 2:
                    data.enforceInterface(DESCRIPTOR);
                    onSecondScreenAuthFailure(data.readString());
                    return true;
                default:
                    // Unknown codes go to Binder's default handling.
                    return super.onTransact(code, data, reply, flags);
            }
        }

        private static class Proxy implements ISecondScreenSetupListener {
            private final IBinder mRemote;

            Proxy(IBinder remote) {
                mRemote = remote;
            }

            public IBinder asBinder() {
                return mRemote;
            }

            /**
             * withArgument tells whether a string follows the token: call 0 sends none, and the
             * Stub reads none for that code.
             */
            private void send(int call, String argument, boolean withArgument) throws RemoteException {
                Parcel data = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    if (withArgument) {
                        data.writeString(argument);
                    }
                    // One-way: transact returns without waiting and there is no reply Parcel,
                    // which is why the Stub writes no exception status.
                    mRemote.transact(FIRST_CALL_TRANSACTION + call, data, null, FLAG_ONEWAY);
                } finally {
                    // The Parcel is recycled even if transact throws.
                    data.recycle();
                }
            }

            public void onSecondScreenAuthSuccess() throws RemoteException {
                send(0, null, false);
            }

            public void onSecondScreenConfirmedSameNetwork(String userAgent) throws RemoteException {
                send(1, userAgent, true);
            }

            public void onSecondScreenAuthFailure(String error) throws RemoteException {
                send(2, error, true);
            }
        }
    }
}
