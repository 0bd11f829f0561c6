/*
 * Defines the setup service's Binder interface, with a Stub that the service implements and a
 * Proxy for its clients. Calls 0 and 1 carry a listener as a strong binder, which the Stub turns
 * back into a listener through ISecondScreenSetupListener.Stub.asInterface; call 2 returns the
 * display code. Unlike the listener's calls, these are synchronous: the Stub writes an exception
 * status into the reply, and the Proxy reads that status before any result.
 */
package com.google.android.sss;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * The second-screen setup service: it hands out the code the user enters on the second screen, and
 * reports the progress of the sign-in there to the listeners added.
 */
public interface ISecondScreenSetupService extends IInterface {
    void addListener(ISecondScreenSetupListener listener) throws RemoteException;

    void removeListener(ISecondScreenSetupListener listener) throws RemoteException;

    /** The code the user enters on the second screen to reach this device. */
    String getDisplayCode() throws RemoteException;

    abstract class Stub extends Binder implements ISecondScreenSetupService {
        /**
         * The token the Proxy writes first and enforceInterface checks.
         */
        static final String DESCRIPTOR = "com.google.android.sss.ISecondScreenSetupService";

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static ISecondScreenSetupService asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface local = binder.queryLocalInterface(DESCRIPTOR);
            // Callers in the same process get the Stub itself; all others get a Proxy.
            return local instanceof ISecondScreenSetupService ? (ISecondScreenSetupService) local
                    : new Proxy(binder);
        }

        public IBinder asBinder() {
            return this;
        }

        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags)
                throws RemoteException {
            switch (code) {
                case INTERFACE_TRANSACTION:
                    reply.writeString(DESCRIPTOR);
                    return true;
                case FIRST_CALL_TRANSACTION:
                    data.enforceInterface(DESCRIPTOR);
                    // asInterface gives the local listener object, a Proxy for a remote listener,
                    // or null for a null binder.
                    addListener(ISecondScreenSetupListener.Stub.asInterface(data.readStrongBinder()));
                    // Marks success in the reply; the Proxy's readException expects this before
                    // anything else.
                    reply.writeNoException();
                    return true;
                case FIRST_CALL_TRANSACTION + 1:
                    data.enforceInterface(DESCRIPTOR);
                    removeListener(ISecondScreenSetupListener.Stub.asInterface(data.readStrongBinder()));
                    reply.writeNoException();
                    return true;
                case FIRST_CALL_TRANSACTION + 2:
                    data.enforceInterface(DESCRIPTOR);
                    String displayCode = getDisplayCode();
                    // The exception status comes before the string, matching the Proxy's
                    // readException followed by readString.
                    reply.writeNoException();
                    reply.writeString(displayCode);
                    return true;
                default:
                    return super.onTransact(code, data, reply, flags);
            }
        }

        private static class Proxy implements ISecondScreenSetupService {
            private final IBinder mRemote;

            Proxy(IBinder remote) {
                mRemote = remote;
            }

            public IBinder asBinder() {
                return mRemote;
            }

            /** Makes call number {@code call} with the listener's binder, if any, and reads the reply. */
            private String call(int call, ISecondScreenSetupListener listener) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    // Codes 0 and 1 are addListener and removeListener and carry the listener's
                    // binder, null for a null listener; code 2 carries only the token.
                    if (call < 2) {
                        data.writeStrongBinder(listener != null ? listener.asBinder() : null);
                    }
                    // Flags of 0 make the call wait for the reply.
                    mRemote.transact(FIRST_CALL_TRANSACTION + call, data, reply, 0);
                    // Rethrows an exception that the service wrote into the reply.
                    reply.readException();
                    // Only getDisplayCode has a result to read; for the listener calls null is
                    // returned and their callers ignore it.
                    return call == 2 ? reply.readString() : null;
                } finally {
                    // Both Parcels are recycled even when transact or readException throws.
                    reply.recycle();
                    data.recycle();
                }
            }

            public void addListener(ISecondScreenSetupListener listener) throws RemoteException {
                call(0, listener);
            }

            public void removeListener(ISecondScreenSetupListener listener) throws RemoteException {
                call(1, listener);
            }

            public String getDisplayCode() throws RemoteException {
                return call(2, null);
            }
        }
    }
}
