/*
 * Defines the remote editor as a binder interface, with a Stub for the receiving side and a Proxy
 * for the calling side. A Proxy call writes the interface token and its arguments into a parcel,
 * transacts with a fixed code and reads the reply. The Stub's onTransact checks the token, reads
 * the arguments in the same order, calls the matching method and writes the result. Code numbers,
 * argument order and the presence flags before nullable values must agree on both sides; otherwise
 * a call lands on the wrong method or misreads its data.
 */
package com.google.android.gms.car.input;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;
import android.text.TextUtils;
import android.view.KeyEvent;

/**
 * Binder interface of the host's editor that a car input method types into: the InputConnection
 * calls it forwards, and the registration of the listener told of selection changes. Transactions
 * 1 to 19, in the order below.
 */
public interface c extends IInterface {
    void a(ICarEditableListener listener) throws RemoteException;

    boolean beginBatchEdit() throws RemoteException;

    boolean endBatchEdit() throws RemoteException;

    boolean clearMetaKeyStates(int states) throws RemoteException;

    boolean commitText(CharSequence text, int newCursorPosition) throws RemoteException;

    boolean deleteSurroundingText(int beforeLength, int afterLength) throws RemoteException;

    boolean finishComposingText() throws RemoteException;

    int getCursorCapsMode(int reqModes) throws RemoteException;

    CharSequence getSelectedText(int flags) throws RemoteException;

    CharSequence getTextAfterCursor(int n, int flags) throws RemoteException;

    CharSequence getTextBeforeCursor(int n, int flags) throws RemoteException;

    boolean performContextMenuAction(int id) throws RemoteException;

    boolean performEditorAction(int editorAction) throws RemoteException;

    boolean performPrivateCommand(String action, Bundle data) throws RemoteException;

    boolean reportFullscreenMode(boolean enabled) throws RemoteException;

    boolean sendKeyEvent(KeyEvent event) throws RemoteException;

    boolean setComposingRegion(int start, int end) throws RemoteException;

    boolean setComposingText(CharSequence text, int newCursorPosition) throws RemoteException;

    boolean setSelection(int start, int end) throws RemoteException;

    /** The Stub: the host's editor extends it. */
    public static abstract class a extends Binder implements c {
        public static final String DESCRIPTOR = "com.google.android.gms.car.input.IProxyInputConnection";

        public a() {
            // Registers this object under DESCRIPTOR, so aJ on its binder in the same process
            // finds it through queryLocalInterface and skips the Proxy.
            attachInterface(this, DESCRIPTOR);
        }

        /** asInterface: the local object for a binder of this process, a proxy for another's, or null. */
        public static c aJ(IBinder binder) {
            if (binder == null) {
                return null;
            }
            // A binder from another process has no local interface, and a local object that is not
            // a c fails the instanceof check; both cases get a Proxy.
            IInterface local = binder.queryLocalInterface(DESCRIPTOR);
            return local instanceof c ? (c) local : new Proxy(binder);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // The framework's descriptor query is answered before any token check, since that
            // query carries no token.
            if (code == INTERFACE_TRANSACTION) {
                reply.writeString(DESCRIPTOR);
                return true;
            }
            if (code < 1 || code > 19) {
                return super.onTransact(code, data, reply, flags);
            }
            // Throws SecurityException when the request does not begin with this descriptor, so
            // nothing is read from a mismatched parcel.
            data.enforceInterface(DESCRIPTOR);
            if (code == 1) {
                // The listener's binder is turned back into an interface on this side; the reply
                // holds only the exception header.
                a(ICarEditableListener.CarEditableListenerStub.asInterface(data.readStrongBinder()));
                reply.writeNoException();
                return true;
            }
            if (code == 8) {
                // This is the only call whose reply is a plain int rather than a flag or text.
                int mode = getCursorCapsMode(data.readInt());
                reply.writeNoException();
                reply.writeInt(mode);
                return true;
            }
            if (code >= 9 && code <= 11) {
                // Java evaluates arguments left to right, so for code 10 the first int read is n
                // and the second is flags, matching the Proxy's ints(n, flags).
                CharSequence text = code == 9 ? getSelectedText(data.readInt())
                        : code == 10 ? getTextAfterCursor(data.readInt(), data.readInt())
                        : getTextBeforeCursor(data.readInt(), data.readInt());
                reply.writeNoException();
                writeText(reply, text);
                return true;
            }
            boolean result;
            // Every remaining code returns a boolean, which is written below as 1 or 0.
            switch (code) {
                case 2: result = beginBatchEdit(); break;
                case 3: result = endBatchEdit(); break;
                case 4: result = clearMetaKeyStates(data.readInt()); break;
                case 5: result = commitText(readText(data), data.readInt()); break;
                case 6: result = deleteSurroundingText(data.readInt(), data.readInt()); break;
                case 7: result = finishComposingText(); break;
                case 12: result = performContextMenuAction(data.readInt()); break;
                case 13: result = performEditorAction(data.readInt()); break;
                case 14:
                    result = performPrivateCommand(data.readString(),
                            data.readInt() != 0 ? Bundle.CREATOR.createFromParcel(data) : null);
                    break;
                case 15: result = reportFullscreenMode(data.readInt() != 0); break;
                case 16:
                    result = sendKeyEvent(data.readInt() != 0 ? KeyEvent.CREATOR.createFromParcel(data) : null);
                    break;
                case 17: result = setComposingRegion(data.readInt(), data.readInt()); break;
                case 18: result = setComposingText(readText(data), data.readInt()); break;
                // Only code 19 reaches the default, since codes 1, 8 and 9 to 11 returned above
                // and every other code in range has its own case.
                default: result = setSelection(data.readInt(), data.readInt()); break;
            }
            reply.writeNoException();
            reply.writeInt(result ? 1 : 0);
            return true;
        }

        static void writeText(Parcel parcel, CharSequence text) {
            // A presence int goes before the text so that null can cross the binder; readText
            // reads the same int and reads text only when it is nonzero.
            parcel.writeInt(text != null ? 1 : 0);
            if (text != null) {
                TextUtils.writeToParcel(text, parcel, 0);
            }
        }

        static CharSequence readText(Parcel parcel) {
            return parcel.readInt() != 0 ? TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(parcel) : null;
        }

        private static class Proxy implements c {
            private final IBinder remote;

            Proxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }

            private static Parcel request() {
                Parcel data = Parcel.obtain();
                // The token written first is what enforceInterface checks on the receiving side.
                data.writeInterfaceToken(DESCRIPTOR);
                return data;
            }

            /** Sends the request; the reply is left positioned at its value. */
            private Parcel call(int code, Parcel data) throws RemoteException {
                Parcel reply = Parcel.obtain();
                try {
                    // Flags 0 makes the call synchronous: it blocks until the Stub has written its
                    // reply.
                    remote.transact(code, data, reply, 0);
                    // Rethrows an exception the Stub wrote in place of writeNoException, before
                    // any value is read.
                    reply.readException();
                    return reply;
                } catch (RemoteException | RuntimeException e) {
                    // On failure the reply is freed here because no caller will receive it; on
                    // success the caller owns it and must recycle it.
                    reply.recycle();
                    throw e;
                } finally {
                    // The request parcel is freed on every path, so callers must not touch data
                    // after call.
                    data.recycle();
                }
            }

            private boolean bool(int code, Parcel data) throws RemoteException {
                Parcel reply = call(code, data);
                try {
                    // Nonzero means true, matching the Stub's 1 or 0.
                    return reply.readInt() != 0;
                } finally {
                    reply.recycle();
                }
            }

            private CharSequence text(int code, Parcel data) throws RemoteException {
                Parcel reply = call(code, data);
                try {
                    return readText(reply);
                } finally {
                    reply.recycle();
                }
            }

            /**
             * With no values only the token is written, as for beginBatchEdit and the other calls
             * without arguments.
             */
            private static Parcel ints(int... values) {
                Parcel data = request();
                for (int value : values) {
                    data.writeInt(value);
                }
                return data;
            }

            private static Parcel textAndInt(CharSequence text, int value) {
                Parcel data = request();
                // Example: commitText("hi", 1) sends the token, 1, the text, then 1;
                // commitText(null, 1) sends the token, 0, then 1, and the Stub's readText returns
                // null after reading the 0.
                writeText(data, text);
                data.writeInt(value);
                return data;
            }

            @Override
            public void a(ICarEditableListener listener) throws RemoteException {
                Parcel data = request();
                // A null listener is sent as a null binder, and the reply holds no value, so it is
                // freed at once.
                data.writeStrongBinder(listener != null ? listener.asBinder() : null);
                call(1, data).recycle();
            }

            @Override public boolean beginBatchEdit() throws RemoteException { return bool(2, ints()); }
            @Override public boolean endBatchEdit() throws RemoteException { return bool(3, ints()); }
            @Override public boolean clearMetaKeyStates(int states) throws RemoteException { return bool(4, ints(states)); }

            @Override
            public boolean commitText(CharSequence text, int newCursorPosition) throws RemoteException {
                return bool(5, textAndInt(text, newCursorPosition));
            }

            @Override
            public boolean deleteSurroundingText(int beforeLength, int afterLength) throws RemoteException {
                return bool(6, ints(beforeLength, afterLength));
            }

            @Override public boolean finishComposingText() throws RemoteException { return bool(7, ints()); }

            @Override
            public int getCursorCapsMode(int reqModes) throws RemoteException {
                Parcel reply = call(8, ints(reqModes));
                try {
                    return reply.readInt();
                } finally {
                    reply.recycle();
                }
            }

            @Override public CharSequence getSelectedText(int flags) throws RemoteException { return text(9, ints(flags)); }
            @Override public CharSequence getTextAfterCursor(int n, int flags) throws RemoteException { return text(10, ints(n, flags)); }
            @Override public CharSequence getTextBeforeCursor(int n, int flags) throws RemoteException { return text(11, ints(n, flags)); }
            @Override public boolean performContextMenuAction(int id) throws RemoteException { return bool(12, ints(id)); }
            @Override public boolean performEditorAction(int editorAction) throws RemoteException { return bool(13, ints(editorAction)); }

            @Override
            public boolean performPrivateCommand(String action, Bundle extras) throws RemoteException {
                Parcel data = request();
                data.writeString(action);
                // This is the same flag-then-object layout that the Stub's case 14 reads; the
                // action string goes first and may itself be null.
                data.writeInt(extras != null ? 1 : 0);
                if (extras != null) {
                    extras.writeToParcel(data, 0);
                }
                return bool(14, data);
            }

            /**
             * The boolean travels as 1 or 0, and the Stub treats any nonzero int as true.
             */
            @Override public boolean reportFullscreenMode(boolean enabled) throws RemoteException { return bool(15, ints(enabled ? 1 : 0)); }

            @Override
            public boolean sendKeyEvent(KeyEvent event) throws RemoteException {
                Parcel data = request();
                // Flag 0 stands for a null event; otherwise the event's own parcel form follows,
                // read back by KeyEvent.CREATOR in case 16.
                data.writeInt(event != null ? 1 : 0);
                if (event != null) {
                    event.writeToParcel(data, 0);
                }
                return bool(16, data);
            }

            @Override public boolean setComposingRegion(int start, int end) throws RemoteException { return bool(17, ints(start, end)); }

            @Override
            public boolean setComposingText(CharSequence text, int newCursorPosition) throws RemoteException {
                return bool(18, textAndInt(text, newCursorPosition));
            }

            @Override public boolean setSelection(int start, int end) throws RemoteException { return bool(19, ints(start, end)); }
        }
    }
}
