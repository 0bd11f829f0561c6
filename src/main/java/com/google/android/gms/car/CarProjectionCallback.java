/*
 * Lets a projected activity's side report lifecycle progress, results, saved extras and crashes
 * back to the projection host across processes. Stub reads each incoming transaction, checks its
 * token, calls the matching method and then writes a no-exception reply. Proxy sends each method
 * as a blocking transaction, so the caller waits until the host has run it. Codes follow method
 * order, 1 for onPaused through 14 for finish, and both sides must keep that numbering. Only codes
 * 10, 11 and 12 carry arguments.
 */
package com.google.android.gms.car;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Binder interface through which a projected activity's service acknowledges the projection
 * host's commands and hands it the activity's saved state and crashes. Transactions 1 to 14, in
 * the order below; none has a reply value.
 */
public interface CarProjectionCallback extends IInterface {
    void onPaused() throws RemoteException;

    void onSessionStarted() throws RemoteException;

    void onResumed() throws RemoteException;

    void onDestroyed() throws RemoteException;

    void onDisplayChanged() throws RemoteException;

    void onStopped() throws RemoteException;

    void onNewIntentComplete() throws RemoteException;

    void onTouchEventComplete() throws RemoteException;

    void onInputFocusChangeComplete() throws RemoteException;

    void onKeyEventComplete(boolean actOnIt) throws RemoteException;

    void setExtras(Bundle extras) throws RemoteException;

    void handleException(ExceptionParcel exception) throws RemoteException;

    void onIdle() throws RemoteException;

    void finish() throws RemoteException;

    public static abstract class Stub extends Binder implements CarProjectionCallback {
        public static final String DESCRIPTOR = "com.google.android.gms.car.ICarProjectionCallback";

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        /** The local object for a binder of this process, a proxy for another's, or null. */
        public static CarProjectionCallback asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface local = binder.queryLocalInterface(DESCRIPTOR);
            return local instanceof CarProjectionCallback ? (CarProjectionCallback) local : new Proxy(binder);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // Handled before the range check because its code lies outside 1 to 14.
            if (code == INTERFACE_TRANSACTION) {
                reply.writeString(DESCRIPTOR);
                return true;
            }
            // Anything outside 1 to 14 is left to Binder's default handling.
            if (code < 1 || code > 14) {
                return super.onTransact(code, data, reply, flags);
            }
            // One token check covers all fourteen codes, before any argument is read.
            data.enforceInterface(DESCRIPTOR);
            switch (code) {
                case 1: onPaused(); break;
                case 2: onSessionStarted(); break;
                case 3: onResumed(); break;
                case 4: onDestroyed(); break;
                case 5: onDisplayChanged(); break;
                case 6: onStopped(); break;
                case 7: onNewIntentComplete(); break;
                case 8: onTouchEventComplete(); break;
                case 9: onInputFocusChangeComplete(); break;
                // The result travels as an int, nonzero meaning true, matching the 1 or 0 the
                // proxy writes.
                case 10: onKeyEventComplete(data.readInt() != 0); break;
                // A leading int marks whether a Bundle follows; 0 hands setExtras null.
                case 11: setExtras(data.readInt() != 0 ? Bundle.CREATOR.createFromParcel(data) : null); break;
                case 12:
                    // Uses the same presence flag as code 11; the exception's text follows only
                    // when the flag is nonzero.
                    handleException(data.readInt() != 0 ? ExceptionParcel.CREATOR.createFromParcel(data) : null);
                    break;
                case 13: onIdle(); break;
                // After the range check only code 14 is left.
                default: finish(); break;
            }
            // Every handled code gets the no-exception marker, which the proxy's readException
            // reads back.
            reply.writeNoException();
            return true;
        }

        private static class Proxy implements CarProjectionCallback {
            private final IBinder remote;

            Proxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }

            /** Sends the transaction with the int argument (-1: none) or parcelable given. */
            private void call(int code, int argument, android.os.Parcelable parcelable) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    // Only code 10 writes its int argument; the -1 that the other methods pass is
                    // never sent.
                    if (code == 10) {
                        data.writeInt(argument);
                    } else if (code == 11 || code == 12) {
                        // Writes a presence flag for the nullable parcelable, e.g. setExtras(null)
                        // sends just 0 and no Bundle; this must match the reads for codes 11 and
                        // 12.
                        data.writeInt(parcelable != null ? 1 : 0);
                        if (parcelable != null) {
                            // The Bundle or ExceptionParcel writes its own fields, which the stub
                            // reads back with the matching CREATOR.
                            parcelable.writeToParcel(data, 0);
                        }
                    }
                    // Flags 0 makes this a blocking call, so the calling thread waits for the
                    // host's method to return.
                    remote.transact(code, data, reply, 0);
                    // Throws here any exception the host wrote into the reply in place of the
                    // no-exception marker.
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override public void onPaused() throws RemoteException { call(1, -1, null); }
            @Override public void onSessionStarted() throws RemoteException { call(2, -1, null); }
            @Override public void onResumed() throws RemoteException { call(3, -1, null); }
            @Override public void onDestroyed() throws RemoteException { call(4, -1, null); }
            @Override public void onDisplayChanged() throws RemoteException { call(5, -1, null); }
            @Override public void onStopped() throws RemoteException { call(6, -1, null); }
            @Override public void onNewIntentComplete() throws RemoteException { call(7, -1, null); }
            @Override public void onTouchEventComplete() throws RemoteException { call(8, -1, null); }
            @Override public void onInputFocusChangeComplete() throws RemoteException { call(9, -1, null); }
            /**
             * Encodes the boolean as 1 or 0 for code 10.
             */
            @Override public void onKeyEventComplete(boolean actOnIt) throws RemoteException { call(10, actOnIt ? 1 : 0, null); }
            @Override public void setExtras(Bundle extras) throws RemoteException { call(11, -1, extras); }
            /**
             * A null exception is allowed and reaches the host as null.
             */
            @Override public void handleException(ExceptionParcel exception) throws RemoteException { call(12, -1, exception); }
            @Override public void onIdle() throws RemoteException { call(13, -1, null); }
            @Override public void finish() throws RemoteException { call(14, -1, null); }
        }
    }
}
