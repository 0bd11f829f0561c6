/*
 * Defines a Binder listener with a single call, onStatusChanged, plus the stub and proxy that
 * carry it between processes. A caller gets a proxy from U and calls onStatusChanged on it. The
 * proxy puts the descriptor and the int into a parcel and sends transaction 1. The receiving
 * stub's onTransact checks the descriptor, reads the int back and passes it to its own
 * onStatusChanged, so both sides must write and read in the same order.
 */
package com.google.android.gms.internal;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface if_ extends IInterface {

    abstract class a extends Binder implements if_ {

        public a() {
            // Registering the descriptor lets queryLocalInterface in U return this object itself
            // when caller and stub are in the same process.
            attachInterface(this, "com.google.android.gms.audiomodem.internal.ITokenBroadcasterListener");
        }

        public static if_ U(IBinder iBinder) {
            if (iBinder == null) {
                return null;
            }
            IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.gms.audiomodem.internal.ITokenBroadcasterListener");
            // A local match is used directly, with no parcel round trip. Anything else, including
            // a local object of another type, is wrapped in an a_2 proxy.
            return (queryLocalInterface == null || !(queryLocalInterface instanceof if_)) ? new a_2(iBinder) : (if_) queryLocalInterface;
        }

        public IBinder asBinder() {
            return this;
        }

        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch (code) {
                case 1:
                    data.enforceInterface("com.google.android.gms.audiomodem.internal.ITokenBroadcasterListener");
                    // Exactly one int is read here, matching the single writeInt in
                    // a_2.onStatusChanged.
                    onStatusChanged(data.readInt());
                    reply.writeNoException();
                    return true;
                case 1598968902:
                    reply.writeString("com.google.android.gms.audiomodem.internal.ITokenBroadcasterListener");
                    return true;
                default:
                    return super.onTransact(code, data, reply, flags);
            }
        }

        private static class a_2 implements if_ {

            private IBinder lh;

            a_2(IBinder iBinder) {
                this.lh = iBinder;
            }

            public IBinder asBinder() {
                return this.lh;
            }

            public void onStatusChanged(int status) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.google.android.gms.audiomodem.internal.ITokenBroadcasterListener");
                    data.writeInt(status);
                    this.lh.transact(1, data, reply, 0);
                    // Flags 0 makes transact wait for the reply, so readException can rethrow an
                    // exception reported by the stub.
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }

    void onStatusChanged(int i) throws RemoteException;
}
