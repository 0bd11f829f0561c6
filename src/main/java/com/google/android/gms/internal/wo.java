/*
 * Declares a one-way listener for opt-in changes, together with its Binder plumbing. The service
 * side holds the proxy from em and calls onOptInOptionsChanged, which sends transaction 2 carrying
 * only the interface token. The receiving a checks that token in onTransact and calls the
 * subclass's onOptInOptionsChanged.
 */
package com.google.android.gms.internal;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Binder listener the usage reporting service tells when the opt-in choice changes (one-way code
 * 2). a receives the call and a_2 sends it.
 */
public interface wo extends IInterface {
    void onOptInOptionsChanged() throws RemoteException;

    public static abstract class a extends Binder implements wo {
        private static final String DESCRIPTOR = "com.google.android.gms.usagereporting.internal.IUsageReportingOptInOptionsChangedListener";

        private static class a_2 implements wo {
            private final IBinder lh;

            a_2(IBinder binder) {
                this.lh = binder;
            }

            @Override
            public IBinder asBinder() {
                return this.lh;
            }

            @Override
            public void onOptInOptionsChanged() throws RemoteException {
                // No reply parcel is obtained, because a FLAG_ONEWAY transact returns without
                // waiting for the callee; the finally block recycles the data parcel even when
                // transact throws.
                Parcel _data = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    this.lh.transact(2, _data, null, IBinder.FLAG_ONEWAY);
                } finally {
                    _data.recycle();
                }
            }
        }

        public a() {
            // Attaching under DESCRIPTOR is what lets em's queryLocalInterface return this object
            // directly when it lives in the same process.
            attachInterface(this, DESCRIPTOR);
        }

        public static wo em(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            return iin instanceof wo ? (wo) iin : new a_2(obj);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch (code) {
                case 2:
                    // Rejects a parcel whose interface token is not DESCRIPTOR before the listener
                    // is called.
                    data.enforceInterface(DESCRIPTOR);
                    onOptInOptionsChanged();
                    return true;
                // Answers the framework's descriptor query with this interface's name.
                case INTERFACE_TRANSACTION:
                    reply.writeString(DESCRIPTOR);
                    return true;
                default:
                    // Codes other than 2 fall back to Binder's default handling.
                    return super.onTransact(code, data, reply, flags);
            }
        }
    }
}
