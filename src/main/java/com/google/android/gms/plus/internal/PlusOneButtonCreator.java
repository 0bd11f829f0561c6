/*
 * Binder interface for creating +1 buttons, with a stub that decodes incoming transactions and a
 * proxy that encodes outgoing calls, both under the descriptor
 * "com.google.android.gms.plus.internal.IPlusOneButtonCreator". Transaction 1 is createButton,
 * carrying a wrapped object d, two ints, a string and a further int; transaction 2 is
 * createButtonWithUrl, with the same first four values followed by a second string. Both return a
 * d as a binder. asInterface hands back the local implementation when the binder has one and
 * otherwise a proxy, so same-process callers skip parceling.
 */
package com.google.android.gms.plus.internal;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.dynamic.d;

public interface PlusOneButtonCreator extends IInterface {

    public static abstract class PlusOneButtonCreatorStub extends Binder implements PlusOneButtonCreator {
        public static PlusOneButtonCreator asInterface(IBinder iBinder) {
            // A null binder gives null, not a proxy.
            if (iBinder == null) {
                return null;
            }
            IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.gms.plus.internal.IPlusOneButtonCreator");
            // A local object with the same descriptor that does not implement this interface still
            // gets a proxy.
            return (queryLocalInterface == null || !(queryLocalInterface instanceof PlusOneButtonCreator)) ? new PlusOneButtonCreatorProxy(iBinder) : (PlusOneButtonCreator) queryLocalInterface;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch (code) {
                case 1:
                    data.enforceInterface("com.google.android.gms.plus.internal.IPlusOneButtonCreator");
                    d createButton = createButton(d.a.bK(data.readStrongBinder()), data.readInt(), data.readInt(), data.readString(), data.readInt());
                    reply.writeNoException();
                    // A null result is sent as a null binder, which the proxy's d.a.bK receives on
                    // the other side.
                    reply.writeStrongBinder(createButton != null ? createButton.asBinder() : null);
                    return true;
                case 2:
                    data.enforceInterface("com.google.android.gms.plus.internal.IPlusOneButtonCreator");
                    d createButtonWithUrl = createButtonWithUrl(d.a.bK(data.readStrongBinder()), data.readInt(), data.readInt(), data.readString(), data.readString());
                    reply.writeNoException();
                    reply.writeStrongBinder(createButtonWithUrl != null ? createButtonWithUrl.asBinder() : null);
                    return true;
                // Binder.INTERFACE_TRANSACTION, answered with the descriptor and no
                // enforceInterface check.
                case 1598968902:
                    reply.writeString("com.google.android.gms.plus.internal.IPlusOneButtonCreator");
                    return true;
                default:
                    // Unknown codes go to Binder's default handling.
                    return super.onTransact(code, data, reply, flags);
            }
        }

        private static class PlusOneButtonCreatorProxy implements PlusOneButtonCreator {
            private IBinder remote;

            PlusOneButtonCreatorProxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public d createButton(d wrapper, int i, int i2, String str, int i3) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.google.android.gms.plus.internal.IPlusOneButtonCreator");
                    data.writeStrongBinder(wrapper != null ? wrapper.asBinder() : null);
                    data.writeInt(i);
                    data.writeInt(i2);
                    data.writeString(str);
                    data.writeInt(i3);
                    remote.transact(1, data, reply, 0);
                    // Rethrows an exception the remote side reported, before the binder is read.
                    reply.readException();
                    return d.a.bK(reply.readStrongBinder());
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public d createButtonWithUrl(d wrapper, int i, int i2, String str, String str2) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.google.android.gms.plus.internal.IPlusOneButtonCreator");
                    data.writeStrongBinder(wrapper != null ? wrapper.asBinder() : null);
                    data.writeInt(i);
                    data.writeInt(i2);
                    data.writeString(str);
                    data.writeString(str2);
                    remote.transact(2, data, reply, 0);
                    reply.readException();
                    return d.a.bK(reply.readStrongBinder());
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }
        }
    }

    d createButton(d wrapper, int i, int i2, String str, int i3) throws RemoteException;

    d createButtonWithUrl(d wrapper, int i, int i2, String str, String str2) throws RemoteException;
}
