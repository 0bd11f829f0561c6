/*
 * Defines the five-method Binder interface, named by the descriptor
 * "com.google.android.gms.udc.internal.IUdcService", plus the two ends of its IPC. On the calling
 * side, the a_2 proxy packs a callback binder and a byte array into a Parcel and sends it under
 * transaction codes 1 to 5. On the serving side, a.onTransact unpacks the same two values in the
 * same order and dispatches to the matching local method. Every method returns nothing directly,
 * so any answer must come back through the callback object. a.ej picks which end a caller gets for
 * a given IBinder.
 */
package com.google.android.gms.internal;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Transaction codes follow declaration order: a is 1, b is 2, c is 3, d is 4 and e is 5, on both
 * the proxy and the stub side.
 */
public interface vj extends IInterface {
    public void a(vi callbacks, byte[] bytes) throws RemoteException;

    public void b(vi callbacks, byte[] bytes) throws RemoteException;

    public void c(vi callbacks, byte[] bytes) throws RemoteException;

    public void d(vi callbacks, byte[] bytes) throws RemoteException;

    public void e(vi callbacks, byte[] bytes) throws RemoteException;

    /**
     * Server-side base for implementations of vj; a subclass supplies the five methods and
     * inherits the Parcel dispatch in onTransact.
     */
    public abstract static class a extends Binder implements vj {
        /**
         * Returns null for a null binder; an object in the same process that already implements vj
         * is returned as is; any other binder is wrapped in a new a_2 proxy.
         */
        public static vj ej(IBinder binder) {
            if(binder == null) {
                return null;
            }

            IInterface localInterface = binder.queryLocalInterface("com.google.android.gms.udc.internal.IUdcService");
            // A same-process match skips Parcel marshalling entirely, so calls on it run directly
            // on the caller's thread.
            if(localInterface != null && localInterface instanceof vj) {
                return ((vj)localInterface);
            }
            return new a_2(binder);
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // Each numbered case reads the interface token, then the callback binder, then the
            // byte array, which is exactly the order a_2 writes them; changing either side alone
            // breaks the other.
            switch(code) {
                case 1: {
                    // Parcel.enforceInterface throws a SecurityException when the caller's token
                    // differs from this descriptor, so mismatched clients never reach the method.
                    data.enforceInterface("com.google.android.gms.udc.internal.IUdcService");
                    this.a(vi.a.ei(data.readStrongBinder()), data.createByteArray());
                    // Marks success in the reply; the proxy's readException consumes this header
                    // before returning.
                    reply.writeNoException();
                    return true;
                }
                case 2: {
                    data.enforceInterface("com.google.android.gms.udc.internal.IUdcService");
                    this.b(vi.a.ei(data.readStrongBinder()), data.createByteArray());
                    reply.writeNoException();
                    return true;
                }
                case 3: {
                    data.enforceInterface("com.google.android.gms.udc.internal.IUdcService");
                    this.c(vi.a.ei(data.readStrongBinder()), data.createByteArray());
                    reply.writeNoException();
                    return true;
                }
                case 4: {
                    data.enforceInterface("com.google.android.gms.udc.internal.IUdcService");
                    this.d(vi.a.ei(data.readStrongBinder()), data.createByteArray());
                    reply.writeNoException();
                    return true;
                }
                case 5: {
                    data.enforceInterface("com.google.android.gms.udc.internal.IUdcService");
                    this.e(vi.a.ei(data.readStrongBinder()), data.createByteArray());
                    reply.writeNoException();
                    return true;
                }
                // Binder interface descriptor query
                case 1598968902: {
                    reply.writeString("com.google.android.gms.udc.internal.IUdcService");
                    return true;
                }
            }

            // Codes not listed here, including any above 5, fall through to Binder's own handling.
            return super.onTransact(code, data, reply, flags);
        }

        /**
         * Client-side proxy used when the service lives in another process; each call is one
         * synchronous transaction on lh.
         */
        private static class a_2 implements vj {
            /**
             * Remote service binder that every transact goes through and that asBinder hands back.
             */
            private IBinder lh;

            a_2(IBinder remote) {
                super();
                this.lh = remote;
            }

            @Override
            public void a(vi iUdcCallbacks, byte[] blobBytes) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.google.android.gms.udc.internal.IUdcService");
                    // A null callback is written as a null binder rather than failing here; the
                    // stub then receives whatever vi.a.ei makes of a null binder.
                    data.writeStrongBinder((iUdcCallbacks != null) ? iUdcCallbacks.asBinder() : null);
                    data.writeByteArray(blobBytes);
                    // Flags 0 makes this a two-way call, so the reply Parcel is filled before
                    // transact returns.
                    this.lh.transact(1, data, reply, 0);
                    reply.readException();
                } catch (Throwable e) {
                    reply.recycle();
                    data.recycle();
                    throw e;
                }
                reply.recycle();
                data.recycle();
            }

            @Override
            public IBinder asBinder() {
                return this.lh;
            }

            @Override
            public void b(vi iUdcCallbacks, byte[] blobBytes) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.google.android.gms.udc.internal.IUdcService");
                    data.writeStrongBinder((iUdcCallbacks != null) ? iUdcCallbacks.asBinder() : null);
                    data.writeByteArray(blobBytes);
                    this.lh.transact(2, data, reply, 0);
                    reply.readException();
                } catch (Throwable e) {
                    reply.recycle();
                    data.recycle();
                    throw e;
                }
                reply.recycle();
                data.recycle();
            }

            @Override
            public void c(vi iUdcCallbacks, byte[] blobBytes) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.google.android.gms.udc.internal.IUdcService");
                    data.writeStrongBinder((iUdcCallbacks != null) ? iUdcCallbacks.asBinder() : null);
                    data.writeByteArray(blobBytes);
                    this.lh.transact(3, data, reply, 0);
                    reply.readException();
                } catch (Throwable e) {
                    reply.recycle();
                    data.recycle();
                    throw e;
                }
                reply.recycle();
                data.recycle();
            }

            @Override
            public void d(vi iUdcCallbacks, byte[] blobBytes) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.google.android.gms.udc.internal.IUdcService");
                    data.writeStrongBinder((iUdcCallbacks != null) ? iUdcCallbacks.asBinder() : null);
                    data.writeByteArray(blobBytes);
                    this.lh.transact(4, data, reply, 0);
                    reply.readException();
                } catch (Throwable e) {
                    reply.recycle();
                    data.recycle();
                    throw e;
                }
                reply.recycle();
                data.recycle();
            }

            @Override
            public void e(vi iUdcCallbacks, byte[] blobBytes) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.google.android.gms.udc.internal.IUdcService");
                    data.writeStrongBinder((iUdcCallbacks != null) ? iUdcCallbacks.asBinder() : null);
                    data.writeByteArray(blobBytes);
                    this.lh.transact(5, data, reply, 0);
                    reply.readException();
                } catch (Throwable e) {
                    reply.recycle();
                    data.recycle();
                    throw e;
                }
                reply.recycle();
                data.recycle();
            }
        }
    }


}
