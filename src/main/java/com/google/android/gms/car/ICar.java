/*
 * Gives clients a way to query the car service across processes. Stub decodes each transaction and
 * writes a no-exception marker followed by the result. Proxy builds a request parcel with the
 * token and arguments, sends it as a blocking call and reads the result from the reply. The audio
 * service comes back as a raw binder, which callers turn into a CarAudioService with its
 * Stub.asInterface. Codes 1 to 4 follow method order and must match on both sides.
 */
package com.google.android.gms.car;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Binder interface of the car service: the head unit's controls, the kind of connection to the car,
 * the service's settings and its audio service. Transactions 1 to 4, in the order below.
 */
public interface ICar extends IInterface {
    CarUiInfo getCarUiInfo() throws RemoteException;

    int getCarConnectionType() throws RemoteException;

    boolean getBooleanCarServiceSetting(String key, boolean defaultValue) throws RemoteException;

    /** The car audio service's binder (CarAudioService). */
    IBinder getCarAudioService() throws RemoteException;

    public static abstract class Stub extends Binder implements ICar {
        public static final String DESCRIPTOR = "com.google.android.gms.car.ICar";

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        /** The local object for a binder of this process, a proxy for another's, or null. */
        public static ICar asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface local = binder.queryLocalInterface(DESCRIPTOR);
            return local instanceof ICar ? (ICar) local : new Proxy(binder);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch (code) {
                case 1:
                    data.enforceInterface(DESCRIPTOR);
                    CarUiInfo info = getCarUiInfo();
                    reply.writeNoException();
                    // Writes a presence flag and then the info's two ints; the proxy reads the
                    // flag to choose between null and CREATOR.
                    reply.writeInt(info != null ? 1 : 0);
                    if (info != null) {
                        info.writeToParcel(reply, 0);
                    }
                    return true;
                case 2:
                    data.enforceInterface(DESCRIPTOR);
                    int type = getCarConnectionType();
                    reply.writeNoException();
                    reply.writeInt(type);
                    return true;
                case 3:
                    data.enforceInterface(DESCRIPTOR);
                    // Reads the key, then the default as an int, in the order the proxy wrote
                    // them.
                    boolean value = getBooleanCarServiceSetting(data.readString(), data.readInt() != 0);
                    reply.writeNoException();
                    reply.writeInt(value ? 1 : 0);
                    return true;
                case 4:
                    data.enforceInterface(DESCRIPTOR);
                    IBinder audio = getCarAudioService();
                    reply.writeNoException();
                    // A null binder is written as such and reads back as null in the proxy.
                    reply.writeStrongBinder(audio);
                    return true;
                // Answers the descriptor query without a token check.
                case INTERFACE_TRANSACTION:
                    reply.writeString(DESCRIPTOR);
                    return true;
                default:
                    return super.onTransact(code, data, reply, flags);
            }
        }

        private static class Proxy implements ICar {
            private final IBinder remote;

            Proxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }

            /**
             * Takes ownership of data and always recycles it; on success the caller owns the
             * returned reply and must recycle it, and on failure it is recycled here before the
             * exception is rethrown.
             */
            private Parcel call(int code, Parcel data) throws RemoteException {
                Parcel reply = Parcel.obtain();
                try {
                    remote.transact(code, data, reply, 0);
                    reply.readException();
                    return reply;
                } catch (RemoteException | RuntimeException e) {
                    reply.recycle();
                    throw e;
                } finally {
                    // Runs after the catch too, so the request parcel is freed on both paths.
                    data.recycle();
                }
            }

            /**
             * Every request begins with the token that the stub's enforceInterface checks;
             * arguments are appended after it.
             */
            private static Parcel request() {
                Parcel data = Parcel.obtain();
                data.writeInterfaceToken(DESCRIPTOR);
                return data;
            }

            @Override
            public CarUiInfo getCarUiInfo() throws RemoteException {
                Parcel reply = call(1, request());
                try {
                    // A 0 flag means the service returned null.
                    return reply.readInt() != 0 ? CarUiInfo.CREATOR.createFromParcel(reply) : null;
                } finally {
                    reply.recycle();
                }
            }

            @Override
            public int getCarConnectionType() throws RemoteException {
                Parcel reply = call(2, request());
                try {
                    // The type number passes through unchanged; its values are set by the service.
                    return reply.readInt();
                } finally {
                    reply.recycle();
                }
            }

            @Override
            public boolean getBooleanCarServiceSetting(String key, boolean defaultValue) throws RemoteException {
                Parcel data = request();
                // Writes the key, then the default as 1 or 0, matching the stub's reads for code
                // 3.
                data.writeString(key);
                data.writeInt(defaultValue ? 1 : 0);
                Parcel reply = call(3, data);
                try {
                    // The service answering 1, or any nonzero int, gives true.
                    return reply.readInt() != 0;
                } finally {
                    reply.recycle();
                }
            }

            @Override
            public IBinder getCarAudioService() throws RemoteException {
                Parcel reply = call(4, request());
                try {
                    // The binder must be read before finally recycles the reply.
                    return reply.readStrongBinder();
                } finally {
                    reply.recycle();
                }
            }
        }
    }
}
