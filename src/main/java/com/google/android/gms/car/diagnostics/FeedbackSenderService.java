/*
 * Defines the two-call Binder interface of the feedback service, with a proxy that turns each call
 * into a transaction on a remote binder and a stub whose onTransact unpacks those transactions on
 * the service side. asInterface chooses between them: it returns the local object when the binder
 * yields one for this descriptor, and otherwise wraps the binder in the proxy. Code 1 asks whether
 * feedback is enabled and answers with an int, and code 2 launches feedback and returns nothing.
 * Proxy and stub must agree on these codes and on the descriptor token written before each call.
 */
package com.google.android.gms.car.diagnostics;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface FeedbackSenderService extends IInterface {
    boolean isFeedbackEnabled() throws RemoteException;

    void launchFeedback() throws RemoteException;

    public static abstract class FeedbackSenderStub extends Binder implements FeedbackSenderService {
        /**
         * Client-side half, used when the service lives behind a binder that has no local object
         * here.
         */
        private static class FeedbackSenderProxy implements FeedbackSenderService {
            private IBinder remote;

            FeedbackSenderProxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return this.remote;
            }

            @Override
            public void launchFeedback() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.google.android.gms.car.diagnostics.IFeedbackSenderService");
                    // Code 2 must match the stub's case 2; readException rethrows here any
                    // exception the service side wrote into the reply.
                    this.remote.transact(2, data, reply, 0);
                    reply.readException();
                } finally {
                    // Both parcels come from a pool and go back to it in finally, even when
                    // transact or readException throws.
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public boolean isFeedbackEnabled() throws RemoteException {
                boolean enabled = false;
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.google.android.gms.car.diagnostics.IFeedbackSenderService");
                    this.remote.transact(1, data, reply, 0);
                    reply.readException();
                    // The boolean travels as an int: the stub writes 1 for true and 0 for false,
                    // and any non-zero value is read as true.
                    if (reply.readInt() != 0) {
                        enabled = true;
                    }
                    return enabled;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }

        public static FeedbackSenderService asInterface(IBinder binder) {
            if (binder != null) {
                IInterface iin = binder.queryLocalInterface("com.google.android.gms.car.diagnostics.IFeedbackSenderService");
                // A local object is returned only if it implements this interface; any other
                // result, including null, gets a proxy.
                if (iin == null || !(iin instanceof FeedbackSenderService)) {
                    return new FeedbackSenderProxy(binder);
                }
                return (FeedbackSenderService) iin;
            }
            // A null binder gives a null service, so callers must check the result.
            return null;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            boolean enabled;
            switch (code) {
                case 1:
                    // Fails the call unless the token the proxy wrote matches this descriptor.
                    data.enforceInterface("com.google.android.gms.car.diagnostics.IFeedbackSenderService");
                    enabled = isFeedbackEnabled();
                    reply.writeNoException();
                    reply.writeInt(enabled ? 1 : 0);
                    return true;
                case 2:
                    data.enforceInterface("com.google.android.gms.car.diagnostics.IFeedbackSenderService");
                    launchFeedback();
                    reply.writeNoException();
                    return true;
                // This code is answered with the descriptor string alone, with no call into the
                // service.
                case 1598968902:
                    reply.writeString("com.google.android.gms.car.diagnostics.IFeedbackSenderService");
                    return true;
                default:
                    return super.onTransact(code, data, reply, flags);
            }
        }
    }
}
