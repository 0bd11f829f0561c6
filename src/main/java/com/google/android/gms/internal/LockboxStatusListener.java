/*
 * Defines the one-way callback the lockbox service uses to report opt-in status changes, with a
 * Binder stub for the receiving side and a proxy for the sending side. LockboxClient subclasses
 * the stub and hands it to the service, which calls onStatusChanged through the proxy. A change
 * travels as code 2, followed by a null flag and, when the flag is 1, the parcelable; the sender
 * does not wait for the receiver.
 */
package com.google.android.gms.internal;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface LockboxStatusListener extends IInterface {
    void onStatusChanged(OptInStatusParcelable optInStatus) throws RemoteException;

    abstract class LockboxStatusListenerStub extends Binder implements LockboxStatusListener {
        public LockboxStatusListenerStub() {
            // attachInterface lets queryLocalInterface find this object, so asInterface on its own
            // binder returns it directly rather than wrapping it in a proxy.
            attachInterface(this, "com.google.android.gms.lockbox.internal.ILockboxStatusChangedListener");
        }

        public static LockboxStatusListener asInterface(IBinder binder) {
            if (binder != null) {
                IInterface localInterface = binder.queryLocalInterface("com.google.android.gms.lockbox.internal.ILockboxStatusChangedListener");
                if (localInterface == null || !(localInterface instanceof LockboxStatusListener)) {
                    return new LockboxStatusListenerProxy(binder);
                }
                return (LockboxStatusListener) localInterface;
            }
            return null;
        }

        @Override
        public IBinder asBinder() {
            // The stub is its own Binder, so the service proxy's registerStatusListener sends this
            // object when it calls asBinder().
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            OptInStatusParcelable optInStatus = null;
            switch (code) {
                case 2:
                    // Throws SecurityException when the sender wrote a different descriptor,
                    // before any argument is read.
                    data.enforceInterface("com.google.android.gms.lockbox.internal.ILockboxStatusChangedListener");
                    if (data.readInt() != 0) {
                        optInStatus = OptInStatusParcelable.CREATOR.createFromParcel(data);
                    }
                    // No reply is written, matching the proxy, which sends this call with a null
                    // reply Parcel.
                    onStatusChanged(optInStatus);
                    return true;
                case 1598968902:
                    // Interface descriptor query
                    reply.writeString("com.google.android.gms.lockbox.internal.ILockboxStatusChangedListener");
                    return true;
                default:
                    return super.onTransact(code, data, reply, flags);
            }
        }

        private static class LockboxStatusListenerProxy implements LockboxStatusListener {
            private IBinder binder;

            LockboxStatusListenerProxy(IBinder binder) {
                this.binder = binder;
            }

            @Override
            public IBinder asBinder() {
                return binder;
            }

            @Override
            public void onStatusChanged(OptInStatusParcelable optInStatus) throws RemoteException {
                // Only a data Parcel is obtained, since a one-way call has no reply to read.
                Parcel data = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.google.android.gms.lockbox.internal.ILockboxStatusChangedListener");
                    if (optInStatus != null) {
                        data.writeInt(1);
                        optInStatus.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    // One-way call, no reply expected
                    binder.transact(2, data, null, 1);
                } finally {
                    data.recycle();
                }
            }
        }
    }
}
