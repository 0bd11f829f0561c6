/*
 * Carries UDC result callbacks across a Binder boundary. Four callbacks deliver a Status with a
 * byte array, and one delivers a Status with a list of SettingState. Stub.asInterface returns the
 * local Stub in-process and a Proxy otherwise. Each Proxy method writes the token, a null marker
 * with the Status, then the array or list, and sends them as a one-way transaction. onTransact
 * reads the same items in the same order by code and calls the matching method on the Stub
 * subclass. Codes 1 to 5 are received, saved, updated, deleted and setting states, so a new
 * callback needs an unused code on both sides.
 */
package com.google.android.gms.internal;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.udc.SettingState;

import java.util.List;

public interface UdcCallbacks extends IInterface {
    public static abstract class Stub extends Binder implements UdcCallbacks {

        private static class Proxy implements UdcCallbacks {
            /**
             * Every call goes through this remote binder, and asBinder returns it.
             */
            private IBinder mRemote;

            Proxy(IBinder remote) {
                this.mRemote = remote;
            }

            @Override
            public IBinder asBinder() {
                return this.mRemote;
            }

            @Override
            public void onBytesDeleted(Status status, byte[] bytes) throws RemoteException {
                Parcel data = Parcel.obtain();
                try {
                    // The token comes first so the receiver's enforceInterface can reject a parcel
                    // meant for another interface.
                    data.writeInterfaceToken("com.google.android.gms.udc.internal.IUdcCallbacks");
                    // Marker 1 is followed by the parcelled Status, and marker 0 means the Status
                    // is null. The receiver reads a Status only after a nonzero marker.
                    if (status != null) {
                        data.writeInt(1);
                        status.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    // writeByteArray also takes null, writing length -1, which createByteArray on
                    // the other side turns back into null.
                    data.writeByteArray(bytes);
                    // Code 4 is onBytesDeleted. The codes do not follow the order of the methods
                    // in this class, so check them against onTransact.
                    this.mRemote.transact(4, data, null, 1);
                } finally {
                    data.recycle();
                }
            }

            @Override
            public void onBytesReceived(Status status, byte[] bytes) throws RemoteException {
                Parcel data = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.google.android.gms.udc.internal.IUdcCallbacks");
                    if (status != null) {
                        data.writeInt(1);
                        status.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    data.writeByteArray(bytes);
                    // Flag 1 is IBinder.FLAG_ONEWAY. No reply parcel is used, the call returns
                    // without waiting, and exceptions thrown by the receiver are not reported
                    // back.
                    this.mRemote.transact(1, data, null, 1);
                } finally {
                    data.recycle();
                }
            }

            @Override
            public void onBytesSaved(Status status, byte[] bytes) throws RemoteException {
                Parcel data = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.google.android.gms.udc.internal.IUdcCallbacks");
                    if (status != null) {
                        data.writeInt(1);
                        status.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    data.writeByteArray(bytes);
                    // Code 2 must match case 2 in onTransact, which calls onBytesSaved.
                    this.mRemote.transact(2, data, null, 1);
                } finally {
                    data.recycle();
                }
            }

            @Override
            public void onBytesUpdated(Status status, byte[] bytes) throws RemoteException {
                Parcel data = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.google.android.gms.udc.internal.IUdcCallbacks");
                    if (status != null) {
                        data.writeInt(1);
                        status.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    data.writeByteArray(bytes);
                    // Code 3 must match case 3 in onTransact, which calls onBytesUpdated.
                    this.mRemote.transact(3, data, null, 1);
                } finally {
                    data.recycle();
                }
            }

            @Override
            public void onSettingStatesReceived(Status status, List<SettingState> list) throws RemoteException {
                Parcel data = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.google.android.gms.udc.internal.IUdcCallbacks");
                    if (status != null) {
                        data.writeInt(1);
                        status.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    // writeTypedList writes the size and then each SettingState. A null list is
                    // written as -1, and createTypedArrayList reads it back as null.
                    data.writeTypedList(list);
                    this.mRemote.transact(5, data, null, 1);
                } finally {
                    // Recycling in finally returns the pooled parcel even when transact throws.
                    data.recycle();
                }
            }
        }

        public Stub() {
            // Registering under the descriptor lets queryLocalInterface return this object, so
            // asInterface gives it back directly in-process.
            attachInterface(this, "com.google.android.gms.udc.internal.IUdcCallbacks");
        }

        /**
         * A null binder gives null. Otherwise the local object is returned if it implements
         * UdcCallbacks, and a Proxy is returned if not.
         */
        public static UdcCallbacks asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface localInterface = binder.queryLocalInterface("com.google.android.gms.udc.internal.IUdcCallbacks");
            return (localInterface == null || !(localInterface instanceof UdcCallbacks)) ? new Proxy(binder) : (UdcCallbacks) localInterface;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // Declared once and set in every case; a 0 marker leaves it null.
            Status status;
            switch (code) {
                case 1:
                    data.enforceInterface("com.google.android.gms.udc.internal.IUdcCallbacks");
                    if (data.readInt() != 0) {
                        // Status.CREATOR rebuilds the Status from the bytes that follow the
                        // marker.
                        status = Status.CREATOR.createFromParcel(data);
                    } else {
                        status = null;
                    }
                    // The array is read after the Status, in the order the Proxy wrote them.
                    onBytesReceived(status, data.createByteArray());
                    return true;
                case 2:
                    data.enforceInterface("com.google.android.gms.udc.internal.IUdcCallbacks");
                    if (data.readInt() != 0) {
                        status = Status.CREATOR.createFromParcel(data);
                    } else {
                        status = null;
                    }
                    onBytesSaved(status, data.createByteArray());
                    return true;
                case 3:
                    data.enforceInterface("com.google.android.gms.udc.internal.IUdcCallbacks");
                    if (data.readInt() != 0) {
                        status = Status.CREATOR.createFromParcel(data);
                    } else {
                        status = null;
                    }
                    onBytesUpdated(status, data.createByteArray());
                    return true;
                case 4:
                    data.enforceInterface("com.google.android.gms.udc.internal.IUdcCallbacks");
                    if (data.readInt() != 0) {
                        status = Status.CREATOR.createFromParcel(data);
                    } else {
                        status = null;
                    }
                    onBytesDeleted(status, data.createByteArray());
                    return true;
                case 5:
                    data.enforceInterface("com.google.android.gms.udc.internal.IUdcCallbacks");
                    if (data.readInt() != 0) {
                        status = Status.CREATOR.createFromParcel(data);
                    } else {
                        status = null;
                    }
                    // SettingState.CREATOR rebuilds each list element, and the list arrives as a
                    // new ArrayList, or null if -1 was written.
                    onSettingStatesReceived(status, data.createTypedArrayList(SettingState.CREATOR));
                    return true;
                // 1598968902 is IBinder.INTERFACE_TRANSACTION, and the reply carries the
                // descriptor.
                case 1598968902:
                    reply.writeString("com.google.android.gms.udc.internal.IUdcCallbacks");
                    return true;
                default:
                    // Codes not handled here go to Binder.onTransact.
                    return super.onTransact(code, data, reply, flags);
            }
        }
    }

    void onBytesDeleted(Status status, byte[] bytes) throws RemoteException;

    void onBytesReceived(Status status, byte[] bytes) throws RemoteException;

    void onBytesSaved(Status status, byte[] bytes) throws RemoteException;

    void onBytesUpdated(Status status, byte[] bytes) throws RemoteException;

    void onSettingStatesReceived(Status status, List<SettingState> list) throws RemoteException;
}
