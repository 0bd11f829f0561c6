/*
 * Defines the track calls the audio service accepts. Stub decodes them for the service's
 * implementation, and Proxy encodes them for callers in other processes. Unlike the callback
 * interface these calls block: the caller waits for the reply, and an exception the service writes
 * there is rethrown through readException. registerCallback must come first because it returns the
 * id that play and stop take. unregisterCallback takes the same callback binder that was
 * registered.
 */
package com.google.android.gms.car;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Binder interface of the car audio service: a track is opened by registering its callback (1,
 * which gives the track's id), played (2) and stopped (3) by id, and closed by unregistering its
 * callback (4).
 */
public interface CarAudioService extends IInterface {
    int registerCallback(CarAudioCallback callback) throws RemoteException;

    void play(int trackId) throws RemoteException;

    void stop(int trackId) throws RemoteException;

    void unregisterCallback(CarAudioCallback callback) throws RemoteException;

    public static abstract class Stub extends Binder implements CarAudioService {
        public static final String DESCRIPTOR = "com.google.android.gms.car.ICarAudioService";

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        /** The local object for a binder of this process, a proxy for another's, or null. */
        public static CarAudioService asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface local = binder.queryLocalInterface(DESCRIPTOR);
            return local instanceof CarAudioService ? (CarAudioService) local : new Proxy(binder);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // Checked before the range test so the descriptor query, whose code lies outside 1 to
            // 4, still gets an answer.
            if (code == INTERFACE_TRANSACTION) {
                reply.writeString(DESCRIPTOR);
                return true;
            }
            // Codes outside 1 to 4 belong to no method here and go to Binder's default handling.
            if (code < 1 || code > 4) {
                return super.onTransact(code, data, reply, flags);
            }
            // One token check covers all four codes, before any argument is read.
            data.enforceInterface(DESCRIPTOR);
            switch (code) {
                case 1:
                    // The callback arrives as a binder; asInterface turns it back into the
                    // caller's own object or a proxy to it, or null if no binder was sent.
                    int trackId = registerCallback(CarAudioCallback.Stub.asInterface(data.readStrongBinder()));
                    reply.writeNoException();
                    reply.writeInt(trackId);
                    // Returns early because this reply also carries the track id after the
                    // no-exception marker.
                    return true;
                case 2: play(data.readInt()); break;
                case 3: stop(data.readInt()); break;
                // After the range check only code 4 can reach this branch.
                default: unregisterCallback(CarAudioCallback.Stub.asInterface(data.readStrongBinder())); break;
            }
            // Codes 2 to 4 reply with just the no-exception marker, which the proxy's
            // readException consumes.
            reply.writeNoException();
            return true;
        }

        private static class Proxy implements CarAudioService {
            private final IBinder remote;

            Proxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }

            /** Sends the binder or the int; the reply's int (the track id for 1) is returned. */
            private int call(int code, IBinder binder, int value) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    // The argument layout must mirror onTransact: codes 1 and 4 carry a binder,
                    // codes 2 and 3 an int.
                    if (code == 1 || code == 4) {
                        data.writeStrongBinder(binder);
                    } else {
                        data.writeInt(value);
                    }
                    remote.transact(code, data, reply, 0);
                    // Rethrows in this process an exception the service wrote into the reply.
                    reply.readException();
                    // Only the register reply has an int after the marker; the other codes return
                    // 0, which their callers discard.
                    return code == 1 ? reply.readInt() : 0;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public int registerCallback(CarAudioCallback callback) throws RemoteException {
                // A null callback throws NullPointerException here, before any transaction is
                // sent.
                return call(1, callback.asBinder(), 0);
            }

            @Override
            public void play(int trackId) throws RemoteException {
                call(2, null, trackId);
            }

            @Override
            public void stop(int trackId) throws RemoteException {
                call(3, null, trackId);
            }

            @Override
            public void unregisterCallback(CarAudioCallback callback) throws RemoteException {
                call(4, callback.asBinder(), 0);
            }
        }
    }
}
