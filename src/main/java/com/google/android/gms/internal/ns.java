/*
 * Carries four remote calls across processes through a binder interface. A caller turns an IBinder
 * into an ns with a.cp: it gets the object itself when that object lives in the same process, and
 * an a_2 proxy otherwise. Each a_2 method writes the interface token and its arguments into a
 * Parcel, sends them under a fixed transaction code, and rethrows any exception the far side put
 * in the reply. On the receiving side, a.onTransact matches the code, checks the token, reads the
 * arguments back in the same order and calls the matching abstract a method.
 */
package com.google.android.gms.internal;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.location.copresence.debug.CopresenceDebugPokeRequest;

public interface ns extends IInterface {

    /**
     * This is the receiving end. Concrete services extend it and implement the four a methods, and
     * onTransact calls them with arguments decoded from the incoming Parcel.
     */
    public abstract static class a extends Binder implements ns {
        /**
         * A null binder gives null. queryLocalInterface only returns an ns for a binder created in
         * this process with the same descriptor, and calls to it then skip parceling. Every other
         * binder is wrapped in a new a_2 proxy.
         */
        public static ns cp(IBinder binder) {
            if (binder != null) {
                IInterface localInterface = binder.queryLocalInterface("com.google.android.gms.location.copresence.internal.ICopresenceService");
                if (localInterface != null && (localInterface instanceof ns))
                    return (ns) localInterface;
                else
                    return new a_2(binder);
            } else
                return null;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            boolean handled;
            // Each case must read fields in exactly the order the matching a_2 method writes them,
            // because one misplaced read shifts every later read. Code 1 is the BatchParcelable
            // call, 2 the CopresenceDebugPokeRequest call, 3 the
            // com.google.android.gms.location.copresence.f call and 4 the call with only a string
            // and callbacks.
            switch (code) {
                default:
                    // Codes with no case here are left to Binder's own handling.
                    handled = super.onTransact(code, data, reply, flags);
                    break;

                case 2:
                    // enforceInterface throws a SecurityException when the caller's token differs
                    // from this descriptor, so a mismatched client fails before any argument is
                    // read.
                    data.enforceInterface("com.google.android.gms.location.copresence.internal.ICopresenceService");
                    String debugApiKey = data.readString();
                    CopresenceDebugPokeRequest debugRequest;
                    // The proxy writes 1 before a present request and 0 for null, so a 0 here
                    // yields null and nothing more is read for this argument.
                    if (data.readInt() != 0)
                        debugRequest = CopresenceDebugPokeRequest.CREATOR.fC(data);
                    else
                        debugRequest = null;
                    a(debugApiKey, debugRequest, CopresenceCallbacks.CopresenceCallbacksStub.asInterface(data.readStrongBinder()));
                    reply.writeNoException();
                    handled = true;
                    break;

                case 3:
                    data.enforceInterface("com.google.android.gms.location.copresence.internal.ICopresenceService");
                    String optionsApiKey = data.readString();
                    com.google.android.gms.location.copresence.f request;
                    if (data.readInt() != 0)
                        request = com.google.android.gms.location.copresence.f.CREATOR.fv(data);
                    else
                        request = null;
                    a(optionsApiKey, request, CopresenceCallbacks.CopresenceCallbacksStub.asInterface(data.readStrongBinder()));
                    reply.writeNoException();
                    handled = true;
                    break;

                case 4:
                    data.enforceInterface("com.google.android.gms.location.copresence.internal.ICopresenceService");
                    String apiKey = data.readString();
                    a(apiKey, CopresenceCallbacks.CopresenceCallbacksStub.asInterface(data.readStrongBinder()));
                    reply.writeNoException();
                    handled = true;
                    break;

                case 1:
                    data.enforceInterface("com.google.android.gms.location.copresence.internal.ICopresenceService");
                    // Arguments are read left to right, matching the writes of the code 1 proxy
                    // method: a binder, three strings, a flag-prefixed BatchParcelable, then the
                    // callback binder.
                    a(data.readStrongBinder(), data.readString(), data.readString(), data.readString(), data.readInt() != 0 ? BatchParcelable.CREATOR.createFromParcel(data) : null, CopresenceCallbacks.CopresenceCallbacksStub.asInterface(data.readStrongBinder()));
                    reply.writeNoException();
                    handled = true;
                    break;

                case INTERFACE_TRANSACTION:
                    // This answers a descriptor query with the same string that every case
                    // enforces.
                    reply.writeString("com.google.android.gms.location.copresence.internal.ICopresenceService");
                    handled = true;
                    break;
            }
            return handled;
        }

        /**
         * This is the client-side proxy. It keeps the remote binder in lh and turns each call into
         * one synchronous transaction.
         */
        private static class a_2 implements ns {
            a_2(IBinder binder) {
                lh = binder;
            }

            @Override
            public IBinder asBinder() {
                return lh;
            }

            @Override
            public void a(IBinder client, String packageName, String accountName, String apiKey, BatchParcelable request, CopresenceCallbacks cb) throws RemoteException {
                // Both parcels come from Parcel's pool and are returned in the finally block, even
                // when transact or readException throws.
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    // The write order here is the contract that case 1 reads: token, binder, the
                    // three strings in parameter order, presence flag plus BatchParcelable, then
                    // the callback binder.
                    data.writeInterfaceToken("com.google.android.gms.location.copresence.internal.ICopresenceService");
                    data.writeStrongBinder(client);
                    data.writeString(packageName);
                    data.writeString(accountName);
                    data.writeString(apiKey);
                    if (request != null) {
                        data.writeInt(1);
                        request.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    // A null callback is sent as a null binder rather than skipped, so the reader
                    // always finds the same number of fields.
                    data.writeStrongBinder(cb != null ? cb.asBinder() : null);
                    // Flags 0 make this a two-way call, so transact blocks until the remote
                    // onTransact has filled reply.
                    lh.transact(1, data, reply, 0);
                    // This rethrows an exception the remote side recorded in the reply. After
                    // writeNoException it returns quietly.
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void a(String apiKey, CopresenceCallbacks cb) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.google.android.gms.location.copresence.internal.ICopresenceService");
                    data.writeString(apiKey);
                    data.writeStrongBinder(cb != null ? cb.asBinder() : null);
                    lh.transact(4, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }


            @Override
            public void a(String apiKey, CopresenceDebugPokeRequest debugRequest, CopresenceCallbacks cb) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.google.android.gms.location.copresence.internal.ICopresenceService");
                    data.writeString(apiKey);
                    if (debugRequest != null) {
                        data.writeInt(1);
                        debugRequest.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    data.writeStrongBinder(cb != null ? cb.asBinder() : null);
                    lh.transact(2, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void a(String apiKey, com.google.android.gms.location.copresence.f getOptionsRequest, CopresenceCallbacks cb) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.google.android.gms.location.copresence.internal.ICopresenceService");
                    data.writeString(apiKey);
                    if (getOptionsRequest != null) {
                        data.writeInt(1);
                        getOptionsRequest.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    data.writeStrongBinder(cb != null ? cb.asBinder() : null);
                    // Code 3 must stay paired with case 3, which decodes the request through
                    // com.google.android.gms.location.copresence.f.CREATOR.
                    lh.transact(3, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            private IBinder lh;
        }
    }

    public abstract void a(IBinder client, String apiKey, String accountName, String pkg, BatchParcelable request, CopresenceCallbacks cb) throws RemoteException;

    public abstract void a(String apiKey, CopresenceCallbacks cb) throws RemoteException;

    public abstract void a(String apiKey, CopresenceDebugPokeRequest debugRequest, CopresenceCallbacks cb) throws RemoteException;

    public abstract void a(String apiKey, com.google.android.gms.location.copresence.f getOptionsRequest, CopresenceCallbacks cb) throws RemoteException;
}
