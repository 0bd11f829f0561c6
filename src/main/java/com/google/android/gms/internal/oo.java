package com.google.android.gms.internal;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/** The location service; it also hands out the copresence service. */
public interface oo extends IInterface {
    String DESCRIPTOR = "com.google.android.gms.location.internal.ILocationService";

    /** The binder of the copresence service. */
    IBinder qa() throws RemoteException;

    abstract class a extends Binder implements oo {
        public static oo asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface local = binder.queryLocalInterface(DESCRIPTOR);
            return local instanceof oo ? (oo) local : new Proxy(binder);
        }

        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            if (code == 1) {
                data.enforceInterface(DESCRIPTOR);
                IBinder copresence = qa();
                reply.writeNoException();
                reply.writeStrongBinder(copresence);
                return true;
            }
            return super.onTransact(code, data, reply, flags);
        }

        private static class Proxy implements oo {
            private final IBinder binder;

            Proxy(IBinder binder) {
                this.binder = binder;
            }

            @Override
            public IBinder asBinder() {
                return binder;
            }

            @Override
            public IBinder qa() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    binder.transact(1, data, reply, 0);
                    reply.readException();
                    return reply.readStrongBinder();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }
}
