/*
 * Carries the audio service's track notifications across processes. Stub decodes incoming
 * transactions by code and calls the implementing object's methods. Proxy packs the same calls
 * into parcels for a remote binder. Both sides must agree on the token DESCRIPTOR and on codes 1
 * and 2, and a call through the proxy returns without waiting for the receiver to run it.
 */
package com.google.android.gms.car;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Binder interface through which the car audio service tells a track of its play state (1) and of
 * each period of playback (2). One-way: nothing comes back.
 */
public interface CarAudioCallback extends IInterface {
    void onStateChanged(int playState) throws RemoteException;

    void onPeriodicNotify() throws RemoteException;

    public static abstract class Stub extends Binder implements CarAudioCallback {
        public static final String DESCRIPTOR = "com.google.android.gms.car.ICarAudioCallback";

        public Stub() {
            // Registers this object under DESCRIPTOR so that queryLocalInterface in asInterface
            // finds it within the same process.
            attachInterface(this, DESCRIPTOR);
        }

        /** The local object for a binder of this process, a proxy for another's, or null. */
        public static CarAudioCallback asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface local = binder.queryLocalInterface(DESCRIPTOR);
            // A caller in the same process gets the object itself and skips parceling.
            return local instanceof CarAudioCallback ? (CarAudioCallback) local : new Proxy(binder);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch (code) {
                case 1:
                    // Rejects a parcel whose leading token is not DESCRIPTOR, which the proxy
                    // always writes first.
                    data.enforceInterface(DESCRIPTOR);
                    onStateChanged(data.readInt());
                    return true;
                case 2:
                    data.enforceInterface(DESCRIPTOR);
                    onPeriodicNotify();
                    return true;
                // Answers the framework's descriptor query without a token check.
                case INTERFACE_TRANSACTION:
                    reply.writeString(DESCRIPTOR);
                    return true;
                default:
                    // Codes this interface does not define fall through to Binder's default
                    // handling.
                    return super.onTransact(code, data, reply, flags);
            }
        }

        private static class Proxy implements CarAudioCallback {
            private final IBinder remote;

            Proxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }

            @Override
            public void onStateChanged(int playState) throws RemoteException {
                Parcel data = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeInt(playState);
                    // No reply parcel is passed because FLAG_ONEWAY makes transact return at once;
                    // a RemoteException can still come if the remote binder has died.
                    remote.transact(1, data, null, FLAG_ONEWAY);
                } finally {
                    // Parcel.obtain takes from a pool, so recycling in finally returns the parcel
                    // even when transact throws.
                    data.recycle();
                }
            }

            @Override
            public void onPeriodicNotify() throws RemoteException {
                Parcel data = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    remote.transact(2, data, null, FLAG_ONEWAY);
                } finally {
                    data.recycle();
                }
            }
        }
    }
}
