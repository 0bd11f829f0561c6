/*
 * Declares the plus service's requests, each taking a b to answer through, and e.a as the Binder
 * that a service object extends. e.a registers itself under DESCRIPTOR, and dI turns a binder back
 * into an e only when it is that local object.
 */
package com.google.android.gms.plus.internal;

import android.net.Uri;
import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.common.internal.ICancelToken;

import java.util.List;

/** The plus service; each request answers through the callbacks it is given. */
public interface e extends IInterface {
    /**
     * Shared by attachInterface and dI; both must use this exact string for a lookup to succeed.
     */
    String DESCRIPTOR = "com.google.android.gms.plus.internal.IPlusService";

    /** A page of at most maxResults moments of the user, filtered by target uri and type when given. */
    void a(b callbacks, int maxResults, String pageToken, Uri targetUrl, String type, String userId) throws RemoteException;

    /** Writes a moment. */
    void a(b callbacks, com.google.android.gms.common.server.response.f moment) throws RemoteException;

    /** The people of the given ids. */
    void a(b callbacks, List<String> personIds) throws RemoteException;

    /** A page of the people of a collection (1 visible, 2 connected) in an order; cancellable. */
    ICancelToken a(b callbacks, int collection, int orderBy, int maxResults, String pageToken) throws RemoteException;

    /** A one-way action. */
    void do__2(String action) throws RemoteException;

    /** Revokes the app's access. */
    void b(b callbacks) throws RemoteException;

    /** Forgets the account chosen as default. */
    void rW() throws RemoteException;

    /** One person. */
    void e(b callbacks, String personId) throws RemoteException;

    /** The service's side; it lives in the host's process, which hands its binder to the client as is. */
    abstract class a extends Binder implements e {
        public a() {
            attachInterface(this, DESCRIPTOR);
        }

        public static e dI(IBinder binder) {
            // A null binder gives null without a lookup.
            IInterface local = binder == null ? null : binder.queryLocalInterface(DESCRIPTOR);
            // A binder from another process answers the lookup with null, so dI gives null; no
            // proxy is ever built here.
            return local instanceof e ? (e) local : null;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
