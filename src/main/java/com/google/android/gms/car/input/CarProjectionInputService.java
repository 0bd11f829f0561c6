package com.google.android.gms.car.input;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;
import android.view.inputmethod.EditorInfo;

/**
 * Binder interface through which a car host starts and ends input on a CarInputMethodService, with
 * the stub that unpacks incoming transactions. Code 1 carries an editor connection binder, an
 * optional EditorInfo and a restarting flag; code 2 carries nothing.
 */
public interface CarProjectionInputService extends IInterface {
    void onEndInput() throws RemoteException;

    void onStartInput(c proxyInputConnection, EditorInfo editorInfo, boolean restarting) throws RemoteException;

    public static abstract class CarProjectionInputServiceStub extends Binder implements CarProjectionInputService {
        public CarProjectionInputServiceStub() {
            // Registering the descriptor lets a queryLocalInterface for this descriptor return
            // this stub within the same process.
            attachInterface(this, "com.google.android.gms.car.input.ICarProjectionInputService");
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            boolean restarting = false;
            EditorInfo editorInfo;
            switch (code) {
                case 1:
                    data.enforceInterface("com.google.android.gms.car.input.ICarProjectionInputService");
                    // The fields are read in the order the caller wrote them: connection binder,
                    // EditorInfo presence flag with its EditorInfo, then the restarting int.
                    c connection = c.a.aJ(data.readStrongBinder());
                    // A zero flag means no EditorInfo follows, and null is passed on.
                    if (data.readInt() == 0) {
                        editorInfo = null;
                    } else {
                        editorInfo = EditorInfo.CREATOR.createFromParcel(data);
                    }
                    // Any non-zero int means restarting; for example 1 gives true and 0 leaves it
                    // false.
                    if (data.readInt() != 0) {
                        restarting = true;
                    }
                    onStartInput(connection, editorInfo, restarting);
                    return true;
                case 2:
                    data.enforceInterface("com.google.android.gms.car.input.ICarProjectionInputService");
                    onEndInput();
                    return true;
                case 1598968902:
                    reply.writeString("com.google.android.gms.car.input.ICarProjectionInputService");
                    return true;
                default:
                    return super.onTransact(code, data, reply, flags);
            }
        }
    }
}
