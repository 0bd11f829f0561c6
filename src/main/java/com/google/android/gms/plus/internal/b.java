/*
 * Declares the callback interface through which the plus service answers, with one method per kind
 * of answer, overloaded by argument types. b.a is a Binder that any receiver of answers can
 * extend. b.a registers itself under the callbacks descriptor, so a lookup of that descriptor on
 * the binder returns the same object.
 */
package com.google.android.gms.plus.internal;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.ParcelFileDescriptor;
import android.os.RemoteException;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.data.DataHolder;
import com.google.android.gms.internal.th;

/** The plus service's answers to a client's request. */
public interface b extends IInterface {
    /** A page of people and the token of the next page. */
    void a(DataHolder people, String nextPageToken) throws RemoteException;

    /** A page of moments, the token of the next page and when the list was updated. */
    void a(DataHolder moments, String nextPageToken, String updated) throws RemoteException;

    void b(int statusCode, Bundle resolution, ParcelFileDescriptor image) throws RemoteException;

    void bw(Status status) throws RemoteException;

    void dm(String value) throws RemoteException;

    void dn(String value) throws RemoteException;

    /** The status of revoking access; the bundle may hold a "pendingIntent". */
    void j(int statusCode, Bundle resolution) throws RemoteException;

    void a(int statusCode, Bundle resolution, Bundle result) throws RemoteException;

    void a(int statusCode, Bundle resolution, com.google.android.gms.common.server.response.f response) throws RemoteException;

    /** One person, or null with a failure code. */
    void a(int statusCode, th person) throws RemoteException;

    /** The client's side; the service lives in the host's process and calls it directly. */
    abstract class a extends Binder implements b {
        public a() {
            // Registered under the IPlusCallbacks descriptor, so queryLocalInterface with that
            // string on this binder returns this object itself.
            attachInterface(this, "com.google.android.gms.plus.internal.IPlusCallbacks");
        }

        @Override
        public IBinder asBinder() {
            // The object is its own binder, so handing it to the service hands over this instance.
            return this;
        }
    }
}
