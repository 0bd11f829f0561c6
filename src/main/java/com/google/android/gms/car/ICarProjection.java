/*
 * Defines the binder contract that lets a remote caller drive a projected activity: starting it in
 * a window, pausing, resuming and stopping it, passing configuration, touch, key and focus events,
 * and tearing it down. The nested Stub receives each incoming transaction, checks the interface
 * token, reads the arguments in the exact order the sender wrote them, and calls the matching
 * abstract method, which a subclass implements. Every handled call returns true without writing
 * anything to the reply, so callers get no result back. registerCallbacks hands the implementation
 * a callback binder and a car binder.
 */
package com.google.android.gms.car;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;
import android.view.KeyEvent;
import android.view.MotionEvent;

public interface ICarProjection extends IInterface {
    void finish() throws RemoteException;

    void kill() throws RemoteException;

    void onConfigurationChanged2(int windowId, int displayId, DrawingSpec drawingSpec, Configuration configuration) throws RemoteException;

    void onInputFocusChange(boolean hasFocus) throws RemoteException;

    void onKeyEvent(int windowId, KeyEvent keyEvent) throws RemoteException;

    void onNewIntent(Intent intent) throws RemoteException;

    void onStop() throws RemoteException;

    void onTouchEvent(int windowId, MotionEvent motionEvent) throws RemoteException;

    void onWindowRemoved() throws RemoteException;

    void pause(int windowId) throws RemoteException;

    void registerCallbacks(CarProjectionCallback carProjectionCallback, ICar iCar) throws RemoteException;

    void resume(int windowId) throws RemoteException;

    void startActivity(int windowId, DrawingSpec drawingSpec, Intent intent, Bundle bundle) throws RemoteException;

    void stop(int windowId) throws RemoteException;

    /**
     * Subclasses supply the ICarProjection methods, and the binder object is itself the interface,
     * as asBinder returns this.
     */
    public static abstract class Stub extends Binder implements ICarProjection {
        public Stub() {
            // Registering the descriptor lets queryLocalInterface with the same string in this
            // process return this object directly instead of a proxy.
            attachInterface(this, "com.google.android.gms.car.ICarProjection");
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // Only case 8 uses this variable, as its KeyEvent argument; it stays null when the
            // sender's presence flag is zero.
            KeyEvent _arg1 = null;
            // Each numbered case first calls enforceInterface, which throws a SecurityException if
            // the parcel's interface token differs from this descriptor, before any argument is
            // read.
            switch (code) {
                case 1:
                    data.enforceInterface("com.google.android.gms.car.ICarProjection");
                    // The two binders are read in a fixed order, callback first and car second,
                    // and asInterface turns each into a usable interface object.
                    registerCallbacks(CarProjectionCallback.Stub.asInterface(data.readStrongBinder()), ICar.Stub.asInterface(data.readStrongBinder()));
                    return true;
                case 2:
                    Bundle _arg3 = null;
                    data.enforceInterface("com.google.android.gms.car.ICarProjection");
                    int _arg0 = data.readInt();
                    // Each nullable parcelable is preceded by an int flag: nonzero means the
                    // object follows, zero means null and nothing more is read for it. For
                    // example, flags 1, 0, 1 yield a DrawingSpec, a null Intent and a Bundle.
                    DrawingSpec _arg2 = data.readInt() != 0 ? DrawingSpec.CREATOR.createFromParcel(data) : null;
                    Intent _arg32 = data.readInt() != 0 ? Intent.CREATOR.createFromParcel(data) : null;
                    if (data.readInt() != 0) {
                        _arg3 = Bundle.CREATOR.createFromParcel(data);
                    }
                    startActivity(_arg0, _arg2, _arg32, _arg3);
                    return true;
                case 3:
                    data.enforceInterface("com.google.android.gms.car.ICarProjection");
                    // Here the Intent is the only argument, so its flag is the first int in the
                    // parcel.
                    onNewIntent(data.readInt() != 0 ? Intent.CREATOR.createFromParcel(data) : null);
                    return true;
                case 4:
                    data.enforceInterface("com.google.android.gms.car.ICarProjection");
                    resume(data.readInt());
                    return true;
                case 5:
                    data.enforceInterface("com.google.android.gms.car.ICarProjection");
                    stop(data.readInt());
                    return true;
                case 6:
                    Configuration _arg33 = null;
                    data.enforceInterface("com.google.android.gms.car.ICarProjection");
                    int _arg02 = data.readInt();
                    // The window id comes first and the display id second, matching the parameter
                    // order of onConfigurationChanged2.
                    int _arg1_int = data.readInt();
                    DrawingSpec _arg22 = data.readInt() != 0 ? DrawingSpec.CREATOR.createFromParcel(data) : null;
                    if (data.readInt() != 0) {
                        _arg33 = Configuration.CREATOR.createFromParcel(data);
                    }
                    onConfigurationChanged2(_arg02, _arg1_int, _arg22, _arg33);
                    return true;
                case 7:
                    MotionEvent _arg12 = null;
                    data.enforceInterface("com.google.android.gms.car.ICarProjection");
                    int _arg03 = data.readInt();
                    // The window id is read before the event flag, so the sender must write them
                    // in that order.
                    if (data.readInt() != 0) {
                        _arg12 = MotionEvent.CREATOR.createFromParcel(data);
                    }
                    onTouchEvent(_arg03, _arg12);
                    return true;
                case 8:
                    data.enforceInterface("com.google.android.gms.car.ICarProjection");
                    int _arg04 = data.readInt();
                    if (data.readInt() != 0) {
                        _arg1 = KeyEvent.CREATOR.createFromParcel(data);
                    }
                    onKeyEvent(_arg04, _arg1);
                    return true;
                case 9:
                    data.enforceInterface("com.google.android.gms.car.ICarProjection");
                    pause(data.readInt());
                    return true;
                case 10:
                    data.enforceInterface("com.google.android.gms.car.ICarProjection");
                    // The boolean travels as an int, so any nonzero value means focus was gained
                    // and only zero means it was lost.
                    onInputFocusChange(data.readInt() != 0);
                    return true;
                case 11:
                    data.enforceInterface("com.google.android.gms.car.ICarProjection");
                    // kill, onStop, finish and onWindowRemoved carry no arguments, so only the
                    // token check precedes the call.
                    kill();
                    return true;
                case 12:
                    data.enforceInterface("com.google.android.gms.car.ICarProjection");
                    onStop();
                    return true;
                case 13:
                    data.enforceInterface("com.google.android.gms.car.ICarProjection");
                    finish();
                    return true;
                case 14:
                    data.enforceInterface("com.google.android.gms.car.ICarProjection");
                    onWindowRemoved();
                    return true;
                // INTERFACE_TRANSACTION: report the interface descriptor
                case 1598968902:
                    reply.writeString("com.google.android.gms.car.ICarProjection");
                    return true;
                // Codes outside 1 to 14 and the descriptor query fall through to Binder's default
                // handling.
                default:
                    return super.onTransact(code, data, reply, flags);
            }
        }
    }
}
