/*
 * Defines a one-method Binder interface and its stub. a is the receiving side: its constructor
 * registers it under the descriptor string, and onTransact turns code 1 into a call to the
 * interface method. f turns a raw IBinder into a w. It returns the local object when the binder
 * lives in this process and otherwise wraps it in the proxy a_2, which marshals the same call into
 * a Parcel and sends it with transact.
 */
package com.google.android.gms.internal;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface w extends IInterface {

    public static abstract class a extends Binder implements w {
        public a() {
            attachInterface(this, "com.google.android.gms.ads.adshield.internal.IAdShieldCreator");
        }

        @Override
        public IBinder asBinder() {
            return this;
        }


        private static class a_2 implements w {
            private IBinder lh;

            a_2(IBinder remote) {
                this.lh = remote;
            }

            @Override
            public IBinder asBinder() {
                return this.lh;
            }

            @Override
            public IBinder a(String str, com.google.android.gms.dynamic.d wrapper) throws RemoteException {
                IBinder binder = null;
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.google.android.gms.ads.adshield.internal.IAdShieldCreator");
                    data.writeString(str);
                    if (wrapper != null) {
                        binder = wrapper.asBinder();
                    }
                    data.writeStrongBinder(binder);
                    this.lh.transact(1, data, reply, 0);
                    reply.readException();
                    IBinder result = reply.readStrongBinder();
                    return result;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }

        public static w f(IBinder binder) {
            if (binder == null) {
                return null;
            }
            // queryLocalInterface returns non-null only for an interface attached in this process,
            // so no marshalling is needed in that case.
            IInterface queryLocalInterface = binder.queryLocalInterface("com.google.android.gms.ads.adshield.internal.IAdShieldCreator");
            return (queryLocalInterface == null || !(queryLocalInterface instanceof w)) ? new a_2(binder) : (w) queryLocalInterface;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            IBinder result;
            switch (code) {
                case 1:
                    // enforceInterface rejects a parcel whose token does not match. Arguments are
                    // read in the order the proxy wrote them, and the binder first passes through
                    // d.a.bK.
                    data.enforceInterface("com.google.android.gms.ads.adshield.internal.IAdShieldCreator");
                    result = a(data.readString(), com.google.android.gms.dynamic.d.a.bK(data.readStrongBinder()));
                    reply.writeNoException();
                    reply.writeStrongBinder(result);
                    return true;
                // Android's interface-descriptor query code, whose reply carries the descriptor
                // string.
                case 1598968902:
                    reply.writeString("com.google.android.gms.ads.adshield.internal.IAdShieldCreator");
                    return true;
                default:
                    return super.onTransact(code, data, reply, flags);
            }
        }
    }

    IBinder a(String str, com.google.android.gms.dynamic.d wrapper) throws RemoteException;
}
