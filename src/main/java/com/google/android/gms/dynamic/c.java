/*
 * Binder interface through which a fragment is used from another process. The nested a receives
 * each transaction and checks its descriptor. It reads any arguments in the order the caller wrote
 * them, calls the matching method, and writes the reply. Objects pass as d binders and fragments
 * as c binders. Booleans cross as ints and optional parcelables cross behind a presence flag.
 */
package com.google.android.gms.dynamic;

import android.content.Intent;
import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * A fragment as code of another package sees it: its getters and actions; objects go as {@link d}
 * wrappers and fragments as {@link c} binders.
 */
public interface c extends IInterface {
    /**
     * Methods are declared in transaction-code order: lF is code 2, each following method takes
     * the next code, and h is 27. Callers in the other process use these same numbers, so a new
     * method needs a new code; existing codes must not shift.
     */
    d lF() throws RemoteException;
    Bundle getArguments() throws RemoteException;
    int getId() throws RemoteException;
    c lG() throws RemoteException;
    d lH() throws RemoteException;
    boolean getRetainInstance() throws RemoteException;
    String getTag() throws RemoteException;
    c lI() throws RemoteException;
    int getTargetRequestCode() throws RemoteException;
    boolean getUserVisibleHint() throws RemoteException;
    d getView() throws RemoteException;
    boolean isAdded() throws RemoteException;
    boolean isDetached() throws RemoteException;
    boolean isHidden() throws RemoteException;
    boolean isInLayout() throws RemoteException;
    boolean isRemoving() throws RemoteException;
    boolean isResumed() throws RemoteException;
    boolean isVisible() throws RemoteException;
    void g(d wrapper) throws RemoteException;
    void setHasOptionsMenu(boolean value) throws RemoteException;
    void setMenuVisibility(boolean value) throws RemoteException;
    void setRetainInstance(boolean value) throws RemoteException;
    void setUserVisibleHint(boolean value) throws RemoteException;
    void startActivity(Intent intent) throws RemoteException;
    void startActivityForResult(Intent intent, int requestCode) throws RemoteException;
    void h(d wrapper) throws RemoteException;

    /** The fragment's side: answers the calls that come through the binder, codes 2 to 27. */
    abstract class a extends Binder implements c {
        /**
         * Every transaction must carry this token, and INTERFACE_TRANSACTION returns it. Both
         * processes must use the identical string.
         */
        static final String DESCRIPTOR = "com.google.android.gms.dynamic.IFragmentWrapper";

        public a() {
            // Registers this object under DESCRIPTOR, so a lookup by that descriptor in the same
            // process returns this object itself.
            attachInterface(this, DESCRIPTOR);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch (code) {
                case 2: {
                    // enforceInterface throws SecurityException when the caller's token differs
                    // from DESCRIPTOR, so a mismatched interface never reaches the method.
                    data.enforceInterface(DESCRIPTOR);
                    d result2 = lF();
                    // writeNoException comes before the result because the caller reads the
                    // exception header first and the result after it.
                    reply.writeNoException();
                    // A null result is sent as a null binder, so the caller receives null rather
                    // than a failure.
                    reply.writeStrongBinder(result2 != null ? result2.asBinder() : null);
                    return true;
                }
                case 3: {
                    data.enforceInterface(DESCRIPTOR);
                    Bundle result3 = getArguments();
                    reply.writeNoException();
                    // A Bundle is preceded by 1, or replaced by a single 0 when null, so the
                    // caller knows whether to read a Bundle. The flag value 1 passed to
                    // writeToParcel marks it as a return value.
                    if (result3 != null) {
                        reply.writeInt(1);
                        result3.writeToParcel(reply, 1);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                }
                case 4: {
                    data.enforceInterface(DESCRIPTOR);
                    int result4 = getId();
                    reply.writeNoException();
                    reply.writeInt(result4);
                    return true;
                }
                case 5: {
                    data.enforceInterface(DESCRIPTOR);
                    c result5 = lG();
                    reply.writeNoException();
                    reply.writeStrongBinder(result5 != null ? result5.asBinder() : null);
                    return true;
                }
                case 6: {
                    data.enforceInterface(DESCRIPTOR);
                    d result6 = lH();
                    reply.writeNoException();
                    reply.writeStrongBinder(result6 != null ? result6.asBinder() : null);
                    return true;
                }
                case 7: {
                    data.enforceInterface(DESCRIPTOR);
                    boolean result7 = getRetainInstance();
                    reply.writeNoException();
                    // Booleans are sent as 1 or 0, and the setters in cases 21 to 24 read any
                    // non-zero int as true.
                    reply.writeInt(result7 ? 1 : 0);
                    return true;
                }
                case 8: {
                    data.enforceInterface(DESCRIPTOR);
                    String result8 = getTag();
                    reply.writeNoException();
                    // writeString also carries a null tag, and the caller reads it back as null.
                    reply.writeString(result8);
                    return true;
                }
                case 9: {
                    data.enforceInterface(DESCRIPTOR);
                    c result9 = lI();
                    reply.writeNoException();
                    reply.writeStrongBinder(result9 != null ? result9.asBinder() : null);
                    return true;
                }
                case 10: {
                    data.enforceInterface(DESCRIPTOR);
                    int result10 = getTargetRequestCode();
                    reply.writeNoException();
                    reply.writeInt(result10);
                    return true;
                }
                case 11: {
                    data.enforceInterface(DESCRIPTOR);
                    boolean result11 = getUserVisibleHint();
                    reply.writeNoException();
                    reply.writeInt(result11 ? 1 : 0);
                    return true;
                }
                case 12: {
                    data.enforceInterface(DESCRIPTOR);
                    d result12 = getView();
                    reply.writeNoException();
                    reply.writeStrongBinder(result12 != null ? result12.asBinder() : null);
                    return true;
                }
                case 13: {
                    data.enforceInterface(DESCRIPTOR);
                    boolean result13 = isAdded();
                    reply.writeNoException();
                    reply.writeInt(result13 ? 1 : 0);
                    return true;
                }
                case 14: {
                    data.enforceInterface(DESCRIPTOR);
                    boolean result14 = isDetached();
                    reply.writeNoException();
                    reply.writeInt(result14 ? 1 : 0);
                    return true;
                }
                case 15: {
                    data.enforceInterface(DESCRIPTOR);
                    boolean result15 = isHidden();
                    reply.writeNoException();
                    reply.writeInt(result15 ? 1 : 0);
                    return true;
                }
                case 16: {
                    data.enforceInterface(DESCRIPTOR);
                    boolean result16 = isInLayout();
                    reply.writeNoException();
                    reply.writeInt(result16 ? 1 : 0);
                    return true;
                }
                case 17: {
                    data.enforceInterface(DESCRIPTOR);
                    boolean result17 = isRemoving();
                    reply.writeNoException();
                    reply.writeInt(result17 ? 1 : 0);
                    return true;
                }
                case 18: {
                    data.enforceInterface(DESCRIPTOR);
                    boolean result18 = isResumed();
                    reply.writeNoException();
                    reply.writeInt(result18 ? 1 : 0);
                    return true;
                }
                case 19: {
                    data.enforceInterface(DESCRIPTOR);
                    boolean result19 = isVisible();
                    reply.writeNoException();
                    reply.writeInt(result19 ? 1 : 0);
                    return true;
                }
                case 20: {
                    data.enforceInterface(DESCRIPTOR);
                    // The incoming binder is passed through d.a.bK, and the result is handed to g.
                    g(d.a.bK(data.readStrongBinder()));
                    reply.writeNoException();
                    return true;
                }
                case 21: {
                    data.enforceInterface(DESCRIPTOR);
                    setHasOptionsMenu(data.readInt() != 0);
                    reply.writeNoException();
                    return true;
                }
                case 22: {
                    data.enforceInterface(DESCRIPTOR);
                    setMenuVisibility(data.readInt() != 0);
                    reply.writeNoException();
                    return true;
                }
                case 23: {
                    data.enforceInterface(DESCRIPTOR);
                    setRetainInstance(data.readInt() != 0);
                    reply.writeNoException();
                    return true;
                }
                case 24: {
                    data.enforceInterface(DESCRIPTOR);
                    setUserVisibleHint(data.readInt() != 0);
                    reply.writeNoException();
                    return true;
                }
                case 25: {
                    data.enforceInterface(DESCRIPTOR);
                    // A leading 0 means no Intent follows, and startActivity is called with null.
                    startActivity(data.readInt() != 0 ? Intent.CREATOR.createFromParcel(data) : null);
                    reply.writeNoException();
                    return true;
                }
                case 26: {
                    data.enforceInterface(DESCRIPTOR);
                    // The caller writes the Intent flag, then the Intent, then the request code,
                    // and the reads here follow that same order; reading the int first would take
                    // the flag as the code.
                    startActivityForResult(data.readInt() != 0 ? Intent.CREATOR.createFromParcel(data) : null, data.readInt());
                    reply.writeNoException();
                    return true;
                }
                case 27: {
                    data.enforceInterface(DESCRIPTOR);
                    h(d.a.bK(data.readStrongBinder()));
                    reply.writeNoException();
                    return true;
                }
                // This case answers with the descriptor and skips enforceInterface, because it is
                // the query a caller uses to learn which interface it has reached.
                case INTERFACE_TRANSACTION:
                    reply.writeString(DESCRIPTOR);
                    return true;
                default:
                    // Binder's own handling covers unknown codes and returns false for codes it
                    // does not recognise.
                    return super.onTransact(code, data, reply, flags);
            }
        }
    }
}
