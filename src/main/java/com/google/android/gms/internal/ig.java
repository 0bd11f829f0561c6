/*
 * Declares a Binder listener that receives decoded token lists through d and status ints through
 * onStatusChanged, with a stub and proxy for crossing processes. V gives callers either the local
 * object or an a_2 proxy. Each proxy method packs its argument into a parcel under its own
 * transaction code, 1 for tokens and 2 for status. The stub's onTransact switches on that code to
 * unpack the argument and dispatch it, so codes and field order must agree on both sides.
 */
package com.google.android.gms.internal;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.audiomodem.DecodedToken;

import java.util.List;

public interface ig extends IInterface {

    abstract class a extends Binder implements ig {

        public a() {
            attachInterface(this, "com.google.android.gms.audiomodem.internal.ITokenReceiverListener");
        }

        public static ig V(IBinder iBinder) {
            if (iBinder == null) {
                return null;
            }
            IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.gms.audiomodem.internal.ITokenReceiverListener");
            // A null binder yields null. An object in the same process that already implements ig
            // is used directly; otherwise a proxy wraps the binder.
            return (queryLocalInterface == null || !(queryLocalInterface instanceof ig)) ? new a_2(iBinder) : (ig) queryLocalInterface;
        }

        public IBinder asBinder() {
            return this;
        }

        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch (code) {
                case 1:
                    data.enforceInterface("com.google.android.gms.audiomodem.internal.ITokenReceiverListener");
                    // The list is rebuilt with DecodedToken.CREATOR, the counterpart of
                    // writeTypedList in a_2.d.
                    d(data.createTypedArrayList(DecodedToken.CREATOR));
                    reply.writeNoException();
                    return true;
                case 2:
                    data.enforceInterface("com.google.android.gms.audiomodem.internal.ITokenReceiverListener");
                    onStatusChanged(data.readInt());
                    reply.writeNoException();
                    return true;
                case 1598968902:
                    // This code replies with only the descriptor string, without the exception
                    // header that codes 1 and 2 write.
                    reply.writeString("com.google.android.gms.audiomodem.internal.ITokenReceiverListener");
                    return true;
                default:
                    return super.onTransact(code, data, reply, flags);
            }
        }

        private static class a_2 implements ig {

            private IBinder lh;

            a_2(IBinder iBinder) {
                this.lh = iBinder;
            }

            public IBinder asBinder() {
                return this.lh;
            }

            public void d(List<DecodedToken> tokens) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.google.android.gms.audiomodem.internal.ITokenReceiverListener");
                    data.writeTypedList(tokens);
                    // Transaction 1 reaches the token case of onTransact. readException rethrows
                    // any exception the remote side reported, and the finally block recycles both
                    // parcels on either path.
                    this.lh.transact(1, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            public void onStatusChanged(int status) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.google.android.gms.audiomodem.internal.ITokenReceiverListener");
                    data.writeInt(status);
                    this.lh.transact(2, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }

    void onStatusChanged(int i) throws RemoteException;

    void d(List<DecodedToken> list) throws RemoteException;
}
