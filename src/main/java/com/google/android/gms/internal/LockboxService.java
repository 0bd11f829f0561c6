/*
 * Defines the Binder interface of the lockbox service and the two sides that carry its seven calls
 * between processes. LockboxServiceProxy writes the descriptor, the arguments and a transaction
 * code into a Parcel, transacts, then reads back the exception slot and any result.
 * LockboxServiceStub.onTransact reads the same layout in the same order and dispatches to the real
 * implementation, writing replies the proxy reads back. A nullable parcelable travels as an int
 * flag, 1 or 0, followed by the object only when the flag is 1. Codes 2 through 8 and the field
 * order must stay in step on both sides, or arguments are read as the wrong types.
 */
package com.google.android.gms.internal;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.lockbox.LockboxOptInOptions;

public interface LockboxService extends IInterface {
    void optIn(String accountName, LockboxOptInOptions lockboxOptInOptions) throws RemoteException;

    void registerStatusListener(LockboxStatusListener lockboxStatusListener) throws RemoteException;

    void setAccountSecret(String account, String secret) throws RemoteException;

    void setOptInStatus(OptInStatusParcelable optInStatus) throws RemoteException;

    OptInStatusParcelable getOptInStatus(String accountName) throws RemoteException;

    SignedInStatusParcelable getSignedInStatus() throws RemoteException;

    void unregisterStatusListener() throws RemoteException;

    abstract class LockboxServiceStub extends Binder implements LockboxService {
        /**
         * Returns the local object directly when the binder lives in this process and already is a
         * LockboxService, so in-process calls skip parceling; otherwise it wraps the binder in a
         * proxy. A null binder gives null.
         */
        public static LockboxService asInterface(IBinder binder) {
            if (binder != null) {
                IInterface localInterface = binder.queryLocalInterface("com.google.android.gms.lockbox.internal.ILockboxService");
                if (localInterface == null || !(localInterface instanceof LockboxService)) {
                    return new LockboxServiceProxy(binder);
                }
                return (LockboxService) localInterface;
            }
            return null;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // Declared before the switch so cases 2 and 3 can share it; it stays null unless a
            // case reads or receives an object.
            OptInStatusParcelable optInStatus = null;
            LockboxOptInOptions options = null;
            switch (code) {
                case 2:
                    // enforceInterface throws SecurityException when the caller wrote a different
                    // descriptor, so every case checks it before reading any argument.
                    data.enforceInterface("com.google.android.gms.lockbox.internal.ILockboxService");
                    optInStatus = getOptInStatus(data.readString());
                    // The exception slot is written before the result, because the proxy calls
                    // readException before it reads the flag.
                    reply.writeNoException();
                    if (optInStatus != null) {
                        // Flag 1 tells the proxy an object follows; the 1 passed to writeToParcel
                        // is Parcelable.PARCELABLE_WRITE_RETURN_VALUE, as this is a return value.
                        reply.writeInt(1);
                        optInStatus.writeToParcel(reply, 1);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                case 3:
                    data.enforceInterface("com.google.android.gms.lockbox.internal.ILockboxService");
                    // A zero flag means the caller sent null, so optInStatus stays null and null
                    // reaches setOptInStatus.
                    if (data.readInt() != 0) {
                        optInStatus = OptInStatusParcelable.CREATOR.createFromParcel(data);
                    }
                    setOptInStatus(optInStatus);
                    reply.writeNoException();
                    return true;
                case 4:
                    data.enforceInterface("com.google.android.gms.lockbox.internal.ILockboxService");
                    // The listener binder is turned back into a LockboxStatusListener; a null
                    // binder gives a null listener.
                    registerStatusListener(LockboxStatusListener.LockboxStatusListenerStub.asInterface(data.readStrongBinder()));
                    reply.writeNoException();
                    return true;
                case 5:
                    data.enforceInterface("com.google.android.gms.lockbox.internal.ILockboxService");
                    unregisterStatusListener();
                    reply.writeNoException();
                    return true;
                case 6:
                    data.enforceInterface("com.google.android.gms.lockbox.internal.ILockboxService");
                    // The account name is read before the options flag because the proxy's optIn
                    // writes them in that order.
                    String accountName = data.readString();
                    if (data.readInt() != 0) {
                        options = LockboxOptInOptions.CREATOR.go(data);
                    }
                    optIn(accountName, options);
                    reply.writeNoException();
                    return true;
                case 7:
                    data.enforceInterface("com.google.android.gms.lockbox.internal.ILockboxService");
                    // Arguments are read as evaluated, left to right: account first, then secret,
                    // matching the proxy.
                    setAccountSecret(data.readString(), data.readString());
                    reply.writeNoException();
                    return true;
                case 8:
                    data.enforceInterface("com.google.android.gms.lockbox.internal.ILockboxService");
                    SignedInStatusParcelable signedInStatus = getSignedInStatus();
                    reply.writeNoException();
                    if (signedInStatus != null) {
                        reply.writeInt(1);
                        signedInStatus.writeToParcel(reply, 1);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                case 1598968902:
                    // Interface descriptor query
                    reply.writeString("com.google.android.gms.lockbox.internal.ILockboxService");
                    return true;
                default:
                    // Codes not handled here fall through to Binder.onTransact.
                    return super.onTransact(code, data, reply, flags);
            }
        }

        /**
         * Caller-side half: each method fills a fresh data Parcel and reads a reply Parcel, and
         * both are recycled in finally even when transact or readException throws.
         */
        private static class LockboxServiceProxy implements LockboxService {
            private IBinder binder;

            LockboxServiceProxy(IBinder binder) {
                this.binder = binder;
            }

            @Override
            public void setAccountSecret(String account, String secret) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.google.android.gms.lockbox.internal.ILockboxService");
                    data.writeString(account);
                    data.writeString(secret);
                    // Flag 0 makes this a two-way call that blocks until the service has filled
                    // reply.
                    binder.transact(7, data, reply, 0);
                    // readException rethrows an exception the service wrote into the reply in
                    // place of a normal result.
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void registerStatusListener(LockboxStatusListener lockboxStatusListener) throws RemoteException {
                IBinder listenerBinder = null;
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.google.android.gms.lockbox.internal.ILockboxService");
                    if (lockboxStatusListener != null) {
                        // A null listener is sent as a null binder, which the stub turns back into
                        // null.
                        listenerBinder = lockboxStatusListener.asBinder();
                    }
                    data.writeStrongBinder(listenerBinder);
                    binder.transact(4, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void setOptInStatus(OptInStatusParcelable optInStatus) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.google.android.gms.lockbox.internal.ILockboxService");
                    if (optInStatus != null) {
                        data.writeInt(1);
                        // Flag 0 here, unlike the stub's replies, because the object is an
                        // argument and not a return value.
                        optInStatus.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    binder.transact(3, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void optIn(String accountName, LockboxOptInOptions lockboxOptInOptions) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.google.android.gms.lockbox.internal.ILockboxService");
                    data.writeString(accountName);
                    if (lockboxOptInOptions != null) {
                        data.writeInt(1);
                        lockboxOptInOptions.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    binder.transact(6, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public IBinder asBinder() {
                // Returns the remote binder, not the proxy itself.
                return binder;
            }

            @Override
            public OptInStatusParcelable getOptInStatus(String accountName) throws RemoteException {
                OptInStatusParcelable optInStatus = null;
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.google.android.gms.lockbox.internal.ILockboxService");
                    data.writeString(accountName);
                    binder.transact(2, data, reply, 0);
                    reply.readException();
                    // Flag 0 means the service returned null, so null is returned without reading
                    // further.
                    if (reply.readInt() != 0) {
                        optInStatus = OptInStatusParcelable.CREATOR.createFromParcel(reply);
                    }
                    // The object is fully read before finally recycles the reply, so returning
                    // from inside try is fine.
                    return optInStatus;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void unregisterStatusListener() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.google.android.gms.lockbox.internal.ILockboxService");
                    binder.transact(5, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public SignedInStatusParcelable getSignedInStatus() throws RemoteException {
                SignedInStatusParcelable signedInStatus = null;
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.google.android.gms.lockbox.internal.ILockboxService");
                    binder.transact(8, data, reply, 0);
                    reply.readException();
                    if (reply.readInt() != 0) {
                        // Same flag layout as getOptInStatus: a zero flag leaves signedInStatus
                        // null.
                        signedInStatus = SignedInStatusParcelable.CREATOR.createFromParcel(reply);
                    }
                    return signedInStatus;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }
}
