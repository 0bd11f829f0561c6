/*
 * Declares the Binder service interface that takes requests under the descriptor
 * IUsageReportingService. Each request carries a wn callback binder, and some also carry a
 * UsageReportingOptInOptions or a wo binder. The proxy a_2 packs the arguments, sends a blocking
 * transaction, and rethrows any exception the other side recorded in the reply. Stub class a's
 * onTransact unpacks the arguments in the same order, turns binders back into interfaces through
 * wn.a.el and wo.a.em, and calls the matching method. en chooses between a local object and a
 * proxy the same way wn.a.el does.
 */
package com.google.android.gms.internal;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.usagereporting.UsageReportingOptInOptions;

public interface wp extends IInterface {
    public static abstract class a extends Binder implements wp {

        private static class a_2 implements wp {
            /**
             * Binder that every request goes through.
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
            public void a(wn callbacks) throws RemoteException {
                // Stays null when callbacks is null, so writeStrongBinder gets null and the
                // receiver's wn.a.el turns it back into a null callback.
                IBinder iBinder = null;
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken("com.google.android.gms.usagereporting.internal.IUsageReportingService");
                    if (callbacks != null) {
                        iBinder = callbacks.asBinder();
                    }
                    _data.writeStrongBinder(iBinder);
                    // Flags 0 make this a two-way call that blocks until onTransact has run and
                    // filled _reply.
                    this.lh.transact(2, _data, _reply, 0);
                    // Throws on this side any exception the receiver wrote into the reply; on
                    // success the stub wrote writeNoException, so this returns normally.
                    _reply.readException();
                } finally {
                    // Both parcels are recycled in finally, reply first, whether or not the
                    // transaction threw.
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void a(UsageReportingOptInOptions inOptions, wn callbacks) throws RemoteException {
                IBinder iBinder = null;
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken("com.google.android.gms.usagereporting.internal.IUsageReportingService");
                    // Options go first with a 1 or 0 presence flag, then the callback binder, the
                    // order in which case 3 of onTransact reads them.
                    if (inOptions != null) {
                        _data.writeInt(1);
                        inOptions.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    if (callbacks != null) {
                        iBinder = callbacks.asBinder();
                    }
                    _data.writeStrongBinder(iBinder);
                    this.lh.transact(3, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void a(wo accountWrapper, wn callbacks) throws RemoteException {
                IBinder iBinder = null;
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    IBinder iBinder2;
                    _data.writeInterfaceToken("com.google.android.gms.usagereporting.internal.IUsageReportingService");
                    if (accountWrapper != null) {
                        iBinder2 = accountWrapper.asBinder();
                    } else {
                        iBinder2 = null;
                    }
                    // The account binder is written first and the callback binder second; case 4
                    // reads them in that order.
                    _data.writeStrongBinder(iBinder2);
                    if (callbacks != null) {
                        iBinder = callbacks.asBinder();
                    }
                    _data.writeStrongBinder(iBinder);
                    this.lh.transact(4, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void b(wo accountWrapper, wn callbacks) throws RemoteException {
                IBinder iBinder = null;
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    IBinder iBinder2;
                    _data.writeInterfaceToken("com.google.android.gms.usagereporting.internal.IUsageReportingService");
                    if (accountWrapper != null) {
                        iBinder2 = accountWrapper.asBinder();
                    } else {
                        iBinder2 = null;
                    }
                    _data.writeStrongBinder(iBinder2);
                    if (callbacks != null) {
                        iBinder = callbacks.asBinder();
                    }
                    _data.writeStrongBinder(iBinder);
                    // Same layout as the code 4 call; only code 5 differs, which onTransact routes
                    // to b instead of a.
                    this.lh.transact(5, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
        }

        /**
         * Returns null for null, the local wp when queryLocalInterface finds one, and otherwise a
         * new proxy around obj.
         */
        public static wp en(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface("com.google.android.gms.usagereporting.internal.IUsageReportingService");
            if (iin == null || !(iin instanceof wp)) {
                return new a_2(obj);
            }
            return (wp) iin;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch (code) {
                case 2:
                    data.enforceInterface("com.google.android.gms.usagereporting.internal.IUsageReportingService");
                    // The callback binder is converted with wn.a.el, so a null binder arrives as a
                    // null callback.
                    a(wn.a.el(data.readStrongBinder()));
                    reply.writeNoException();
                    return true;
                case 3:
                    UsageReportingOptInOptions usageReportingOptInOptions;
                    data.enforceInterface("com.google.android.gms.usagereporting.internal.IUsageReportingService");
                    // A nonzero flag means the options object follows and is rebuilt through
                    // CREATOR.id; 0 yields null.
                    if (data.readInt() != 0) {
                        usageReportingOptInOptions = UsageReportingOptInOptions.CREATOR.id(data);
                    } else {
                        usageReportingOptInOptions = null;
                    }
                    a(usageReportingOptInOptions, wn.a.el(data.readStrongBinder()));
                    reply.writeNoException();
                    return true;
                case 4:
                    data.enforceInterface("com.google.android.gms.usagereporting.internal.IUsageReportingService");
                    // Java evaluates arguments left to right, so the account binder is read before
                    // the callback binder, matching how the proxy wrote them.
                    a(wo.a.em(data.readStrongBinder()), wn.a.el(data.readStrongBinder()));
                    reply.writeNoException();
                    return true;
                case 5:
                    data.enforceInterface("com.google.android.gms.usagereporting.internal.IUsageReportingService");
                    // Same parsing as code 4, but dispatched to b.
                    b(wo.a.em(data.readStrongBinder()), wn.a.el(data.readStrongBinder()));
                    reply.writeNoException();
                    return true;
                case 1598968902:
                    // This code only replies with the descriptor string.
                    reply.writeString("com.google.android.gms.usagereporting.internal.IUsageReportingService");
                    return true;
                default:
                    // Codes not listed go to Binder's default handling.
                    return super.onTransact(code, data, reply, flags);
            }
        }
    }

    void a(wn usageReportingCallbacks) throws RemoteException;

    void a(wo accountWrapper, wn usageReportingCallbacks) throws RemoteException;

    void b(wo accountWrapper, wn usageReportingCallbacks) throws RemoteException;

    void a(UsageReportingOptInOptions usageReportingOptInOptions, wn usageReportingCallbacks) throws RemoteException;
}
