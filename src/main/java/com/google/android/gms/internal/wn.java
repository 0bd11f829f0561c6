/*
 * Declares a Binder callback interface with four one-way methods, registered under the descriptor
 * IUsageReportingCallbacks. Each method delivers a Status, and one of them also delivers a
 * UsageReportingOptInOptions. Stub class a receives calls in onTransact and dispatches them by
 * code, while its private proxy a_2 turns each method call into a parcel sent through the wrapped
 * IBinder. el returns the local object when the binder belongs to this process and a new proxy
 * otherwise. Both sides must agree on codes 2 to 5 and on argument order, where each object is
 * preceded by an int of 1 for present or 0 for null.
 */
package com.google.android.gms.internal;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.usagereporting.UsageReportingOptInOptions;

public interface wn extends IInterface {
    public static abstract class a extends Binder implements wn {

        private static class a_2 implements wn {
            /**
             * Remote binder that every call is sent through; asBinder hands it back unchanged.
             */
            private IBinder lh;

            a_2(IBinder binder) {
                this.lh = binder;
            }

            @Override
            public IBinder asBinder() {
                return this.lh;
            }

            @Override
            public void a(Status status, UsageReportingOptInOptions inOptions) throws RemoteException {
                Parcel _data = Parcel.obtain();
                try {
                    // The interface token lets the receiving onTransact reject the parcel through
                    // enforceInterface if the descriptors differ.
                    _data.writeInterfaceToken("com.google.android.gms.usagereporting.internal.IUsageReportingCallbacks");
                    // Writes 1 followed by the object, or just 0 for null; onTransact mirrors this
                    // by reading the int before deciding to build the object.
                    if (status != null) {
                        _data.writeInt(1);
                        status.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    if (inOptions != null) {
                        _data.writeInt(1);
                        inOptions.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    // Code 2 maps to a(...) in onTransact. Flag 1 is IBinder.FLAG_ONEWAY, so the
                    // call does not wait for the receiver and no reply parcel is passed.
                    this.lh.transact(2, _data, null, 1);
                } finally {
                    // Recycled in finally so the pooled parcel is returned even when transact
                    // throws.
                    _data.recycle();
                }
            }

            @Override
            public void bS(Status status) throws RemoteException {
                Parcel _data = Parcel.obtain();
                try {
                    _data.writeInterfaceToken("com.google.android.gms.usagereporting.internal.IUsageReportingCallbacks");
                    if (status != null) {
                        _data.writeInt(1);
                        status.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    // Codes 3, 4 and 5 carry bS, bT and bU respectively, each with only a Status.
                    this.lh.transact(3, _data, null, 1);
                } finally {
                    _data.recycle();
                }
            }

            @Override
            public void bT(Status status) throws RemoteException {
                Parcel _data = Parcel.obtain();
                try {
                    _data.writeInterfaceToken("com.google.android.gms.usagereporting.internal.IUsageReportingCallbacks");
                    if (status != null) {
                        _data.writeInt(1);
                        status.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    this.lh.transact(4, _data, null, 1);
                } finally {
                    _data.recycle();
                }
            }

            @Override
            public void bU(Status status) throws RemoteException {
                Parcel _data = Parcel.obtain();
                try {
                    _data.writeInterfaceToken("com.google.android.gms.usagereporting.internal.IUsageReportingCallbacks");
                    if (status != null) {
                        _data.writeInt(1);
                        status.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    this.lh.transact(5, _data, null, 1);
                } finally {
                    _data.recycle();
                }
            }
        }

        public a() {
            // Registers this object under the descriptor so queryLocalInterface on it returns the
            // object itself, which el relies on to skip the proxy within one process.
            attachInterface(this, "com.google.android.gms.usagereporting.internal.IUsageReportingCallbacks");
        }

        public static wn el(IBinder obj) {
            // A null binder gives null rather than a proxy.
            if (obj == null) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface("com.google.android.gms.usagereporting.internal.IUsageReportingCallbacks");
            // A local object that does not implement wn is still wrapped in a proxy, so the caller
            // gets either a wn or null.
            if (iin == null || !(iin instanceof wn)) {
                return new a_2(obj);
            }
            return (wn) iin;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            Status _arg0;
            switch (code) {
                case 2:
                    UsageReportingOptInOptions usageReportingOptInOptions;
                    // Rejects the call when the sender's token is not this descriptor, before any
                    // argument is read.
                    data.enforceInterface("com.google.android.gms.usagereporting.internal.IUsageReportingCallbacks");
                    // Reads the Status presence flag first and the options flag second, the same
                    // order a_2.a writes them; options are rebuilt through CREATOR.id.
                    if (data.readInt() != 0) {
                        _arg0 = Status.CREATOR.createFromParcel(data);
                    } else {
                        _arg0 = null;
                    }
                    if (data.readInt() != 0) {
                        usageReportingOptInOptions = UsageReportingOptInOptions.CREATOR.id(data);
                    } else {
                        usageReportingOptInOptions = null;
                    }
                    a(_arg0, usageReportingOptInOptions);
                    return true;
                case 3:
                    data.enforceInterface("com.google.android.gms.usagereporting.internal.IUsageReportingCallbacks");
                    if (data.readInt() != 0) {
                        _arg0 = Status.CREATOR.createFromParcel(data);
                    } else {
                        _arg0 = null;
                    }
                    bS(_arg0);
                    return true;
                case 4:
                    data.enforceInterface("com.google.android.gms.usagereporting.internal.IUsageReportingCallbacks");
                    if (data.readInt() != 0) {
                        _arg0 = Status.CREATOR.createFromParcel(data);
                    } else {
                        _arg0 = null;
                    }
                    bT(_arg0);
                    return true;
                case 5:
                    data.enforceInterface("com.google.android.gms.usagereporting.internal.IUsageReportingCallbacks");
                    if (data.readInt() != 0) {
                        _arg0 = Status.CREATOR.createFromParcel(data);
                    } else {
                        _arg0 = null;
                    }
                    bU(_arg0);
                    return true;
                // This code only answers with the descriptor string.
                case 1598968902:
                    reply.writeString("com.google.android.gms.usagereporting.internal.IUsageReportingCallbacks");
                    return true;
                default:
                    // Codes not listed go to Binder's default handling.
                    return super.onTransact(code, data, reply, flags);
            }
        }
    }

    void bT(Status status) throws RemoteException;

    void a(Status status, UsageReportingOptInOptions usageReportingOptInOptions) throws RemoteException;

    void bU(Status status) throws RemoteException;

    void bS(Status status) throws RemoteException;
}
