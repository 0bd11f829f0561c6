/*
 * Defines a Binder interface with three result callbacks, plus a stub and proxy pair, so results
 * can reach a callback object that lives in another process. A caller gets an instance from
 * asInterface. Within the same process this is the stub object itself, so calls land directly.
 * Otherwise it is a CallbacksProxy, which writes each call into a Parcel and sends it with
 * transaction code 3, 5 or 9. On the receiving side, onTransact reads the Parcel back in the same
 * order and invokes the abstract methods a subclass supplies, so for each code the proxy's write
 * order and the stub's read order must stay identical.
 */
package com.google.android.gms.internal;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.common.api.Status;

public interface CopresenceCallbacks extends IInterface {

    /**
     * Subclasses implement the three result methods. This class turns incoming transactions into
     * calls on those methods and registers itself under the interface descriptor.
     */
    public static abstract class CopresenceCallbacksStub extends Binder implements CopresenceCallbacks {

        private static class CallbacksProxy implements CopresenceCallbacks {
            /**
             * Remote binder that every proxied call is sent to; it is set once in the constructor.
             */
            private IBinder mRemote;

            CallbacksProxy(IBinder iBinder) {
                this.mRemote = iBinder;
            }

            @Override
            public IBinder asBinder() {
                return this.mRemote;
            }

            @Override
            public void onDebugResult(int status, com.google.android.gms.location.copresence.debug.b attachmentDebugInfo) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    // The token must be written first, because the stub calls enforceInterface on
                    // it before reading any argument.
                    data.writeInterfaceToken("com.google.android.gms.location.copresence.internal.ICopresenceCallbacks");
                    data.writeInt(status);
                    // An int flag comes before the optional object: 0 means null and nothing
                    // follows, 1 means the object's own fields follow. For example,
                    // onDebugResult(7, null) sends the token, then 7, then 0, and the stub passes
                    // null on as debugInfo.
                    if (attachmentDebugInfo == null) {
                        data.writeInt(0);
                    } else {
                        data.writeInt(1);
                        attachmentDebugInfo.writeToParcel(data, 0);
                    }
                    // With flags 0 this is a blocking two-way call, so reply is filled before
                    // readException runs. readException rethrows any exception the remote side
                    // wrote in place of writeNoException.
                    this.mRemote.transact(9, data, reply, 0);
                    reply.readException();
                } finally {
                    // Both parcels are recycled in finally, so they are released even when
                    // transact or readException throws.
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void onSettingsResult(int status, com.google.android.gms.location.copresence.f settings) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.google.android.gms.location.copresence.internal.ICopresenceCallbacks");
                    data.writeInt(status);
                    if (settings == null) {
                        data.writeInt(0);
                    } else {
                        data.writeInt(1);
                        settings.writeToParcel(data, 0);
                    }
                    this.mRemote.transact(5, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void onStatusResult(Status status) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.google.android.gms.location.copresence.internal.ICopresenceCallbacks");
                    // This call sends no separate int code; the whole Status travels as the
                    // optional object.
                    if (status == null) {
                        data.writeInt(0);
                    } else {
                        data.writeInt(1);
                        status.writeToParcel(data, 0);
                    }
                    this.mRemote.transact(3, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }

        public CopresenceCallbacksStub() {
            // Attaching under the descriptor is what lets queryLocalInterface return this object
            // when asInterface is called in the same process.
            attachInterface(this, "com.google.android.gms.location.copresence.internal.ICopresenceCallbacks");
        }

        public static CopresenceCallbacks asInterface(IBinder iBinder) {
            // A null binder yields null rather than a proxy.
            if (iBinder == null) {
                return null;
            }
            IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.gms.location.copresence.internal.ICopresenceCallbacks");
            // A local object of the right type is returned as is, so its calls skip parceling; any
            // other binder is wrapped in a new proxy.
            return (queryLocalInterface == null || !(queryLocalInterface instanceof CopresenceCallbacks)) ? new CallbacksProxy(iBinder) : (CopresenceCallbacks) queryLocalInterface;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // Each case reads the fields in exactly the order the matching proxy method wrote
            // them: the token, then the int code if there is one, then the null flag and the
            // object.
            Status status = null;
            com.google.android.gms.location.copresence.f settings = null;
            com.google.android.gms.location.copresence.debug.b debugInfo;
            switch (code) {
                case 3:
                    // enforceInterface throws if the caller's token does not match the descriptor.
                    data.enforceInterface("com.google.android.gms.location.copresence.internal.ICopresenceCallbacks");
                    if (data.readInt() != 0) {
                        // A zero flag leaves status null, and onStatusResult then receives null.
                        status = Status.CREATOR.createFromParcel(data);
                    }
                    onStatusResult(status);
                    // writeNoException is what lets the proxy's readException return normally.
                    reply.writeNoException();
                    return true;
                case 5:
                    data.enforceInterface("com.google.android.gms.location.copresence.internal.ICopresenceCallbacks");
                    int settingsStatusCode = data.readInt();
                    if (data.readInt() != 0) {
                        settings = com.google.android.gms.location.copresence.f.CREATOR.fv(data);
                    }
                    onSettingsResult(settingsStatusCode, settings);
                    reply.writeNoException();
                    return true;
                case 9:
                    data.enforceInterface("com.google.android.gms.location.copresence.internal.ICopresenceCallbacks");
                    int debugStatusCode = data.readInt();
                    if (data.readInt() != 0) {
                        debugInfo = com.google.android.gms.location.copresence.debug.b.CREATOR.fD(data);
                    } else {
                        debugInfo = null;
                    }
                    onDebugResult(debugStatusCode, debugInfo);
                    reply.writeNoException();
                    return true;
                case IBinder.INTERFACE_TRANSACTION /*1598968902*/:
                    // Answers the descriptor query without checking an interface token.
                    reply.writeString("com.google.android.gms.location.copresence.internal.ICopresenceCallbacks");
                    return true;
                default:
                    // Any code other than 3, 5, 9 and the interface query falls through to
                    // Binder's default handling.
                    return super.onTransact(code, data, reply, flags);
            }
        }
    }

    void onDebugResult(int status, com.google.android.gms.location.copresence.debug.b debugInfo) throws RemoteException;

    void onSettingsResult(int status, com.google.android.gms.location.copresence.f settings) throws RemoteException;

    void onStatusResult(Status status) throws RemoteException;
}
