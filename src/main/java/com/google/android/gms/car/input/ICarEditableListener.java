package com.google.android.gms.car.input;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Binder interface for reporting an editor's selection change as old and new start and end
 * offsets, with a proxy that sends the call and a stub that receives it. asInterface returns the
 * local object for an in-process binder that yields one, and otherwise wraps the binder in the
 * proxy. Both sides must agree on code 1, the descriptor and the order of the four ints.
 */
public interface ICarEditableListener extends IInterface {
    void onUpdateSelection(int oldSelStart, int oldSelEnd, int newSelStart, int newSelEnd) throws RemoteException;

    public static abstract class CarEditableListenerStub extends Binder implements ICarEditableListener {
        private static class CarEditableListenerProxy implements ICarEditableListener {
            private IBinder remote;

            CarEditableListenerProxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return this.remote;
            }

            @Override
            public void onUpdateSelection(int oldSelStart, int oldSelEnd, int newSelStart, int newSelEnd) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    // The four ints follow the token in a fixed order, old start, old end, new
                    // start, new end, which the stub reads back in the same order.
                    data.writeInterfaceToken("com.google.android.gms.car.input.ICarEditableListener");
                    data.writeInt(oldSelStart);
                    data.writeInt(oldSelEnd);
                    data.writeInt(newSelStart);
                    data.writeInt(newSelEnd);
                    // Flag 0 makes the call wait for the reply, so readException can rethrow a
                    // failure from the listener side.
                    this.remote.transact(1, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }

        public CarEditableListenerStub() {
            // Registers the descriptor so in-process asInterface calls get this stub directly,
            // with no proxy.
            attachInterface(this, "com.google.android.gms.car.input.ICarEditableListener");
        }

        public static ICarEditableListener asInterface(IBinder binder) {
            if (binder != null) {
                IInterface iin = binder.queryLocalInterface("com.google.android.gms.car.input.ICarEditableListener");
                // A local object of another type still gets a proxy instead of an invalid cast.
                if (iin == null || !(iin instanceof ICarEditableListener)) {
                    return new CarEditableListenerProxy(binder);
                }
                return (ICarEditableListener) iin;
            }
            return null;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch (code) {
                case 1:
                    data.enforceInterface("com.google.android.gms.car.input.ICarEditableListener");
                    // Java evaluates arguments left to right, so the four reads map to the
                    // parameters in the order the proxy wrote them; for example, writes 2, 5, 7, 7
                    // arrive as old 2–5 and new 7–7.
                    onUpdateSelection(data.readInt(), data.readInt(), data.readInt(), data.readInt());
                    reply.writeNoException();
                    return true;
                // This code is answered with the descriptor string, with no call to
                // onUpdateSelection.
                case 1598968902:
                    reply.writeString("com.google.android.gms.car.input.ICarEditableListener");
                    return true;
                default:
                    return super.onTransact(code, data, reply, flags);
            }
        }
    }
}
