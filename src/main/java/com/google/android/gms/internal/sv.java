/*
 * Declares the calls a client makes on an add-to-circles button delegate. These create the view,
 * set the account, the person and the sw callback, and change the size, type, progress display and
 * analytics start view; getView returns a d. The nested a is the delegate's Binder side,
 * registered under its descriptor so that asInterface can find it in the same process.
 */
package com.google.android.gms.internal;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.common.people.data.AudienceMember;
import com.google.android.gms.dynamic.d;

/** What draws and runs an add-to-circles button. */
public interface sv extends IInterface {
    /** Creates the button's view in the wrapped context. */
    void a(d context, d attrs, d options) throws RemoteException;

    /** Sets the account, the person to add and the callback for the activities to start. */
    void a(String accountName, String applicationId, AudienceMember person, String analyticsTag, sw callbacks)
            throws RemoteException;

    d getView() throws RemoteException;

    void refreshButton() throws RemoteException;

    void setAnalyticsStartView(String startViewNamespace, int startViewTypeNum) throws RemoteException;

    void setShowProgressIndicator(boolean showProgress) throws RemoteException;

    void setSize(int size) throws RemoteException;

    void setType(int type) throws RemoteException;

    /** The delegate's side. */
    abstract class a extends Binder implements sv {
        private static final String DESCRIPTOR = "com.google.android.gms.plus.internal.IAddToCirclesButtonDelegate";

        public a() {
            attachInterface(this, DESCRIPTOR);
        }

        /** The delegate behind the binder. */
        public static sv asInterface(IBinder binder) {
            // This returns only a delegate in this process: queryLocalInterface yields null when
            // no local object is registered under the descriptor, so a binder from another process
            // gives null here. The binder must not be null.
            return (sv) binder.queryLocalInterface(DESCRIPTOR);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
