/*
 * Sends search requests across a Binder boundary, together with a callback binder that receives
 * the answer later. Stub.asInterface yields a Proxy for a remote binder. Each Proxy method writes
 * the token, a null marker with the parcelled request, and the callback's binder, then makes a
 * blocking transaction whose reply carries only success or an exception. onTransact reads the same
 * items in the same order, turns the callback binder into SearchQueriesCallbacks and calls the
 * matching abstract method. Codes 2 to 5 are query, global query, documents and phrase affinity,
 * so the Proxy and onTransact must change together.
 */
package com.google.android.gms.internal;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.search.queries.GetDocumentsCall;
import com.google.android.gms.search.queries.GetPhraseAffinityCall;
import com.google.android.gms.search.queries.GlobalQueryCall;
import com.google.android.gms.search.queries.QueryCall;

public interface SearchQueriesService extends IInterface {
    public static abstract class Stub extends Binder implements SearchQueriesService {

        private static class Proxy implements SearchQueriesService {
            /**
             * Every call goes through this remote service binder, and asBinder returns it so the
             * proxy can be passed along.
             */
            private IBinder mRemote;

            Proxy(IBinder remote) {
                this.mRemote = remote;
            }

            @Override
            public IBinder asBinder() {
                return this.mRemote;
            }

            @Override
            public void getDocuments(GetDocumentsCall.b request, SearchQueriesCallbacks searchQueriesCallbacks) throws RemoteException {
                // This stays null when no callbacks object is given, so writeStrongBinder sends a
                // null binder and the service side receives null callbacks.
                IBinder callbackBinder = null;
                Parcel data = Parcel.obtain();
                // A reply parcel is needed because this transaction is not one-way: it brings back
                // the service's exception status.
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.google.android.gms.search.queries.internal.ISearchQueriesService");
                    // Writes marker 1 followed by the request, or 0 alone for a null request.
                    // onTransact reads a request only after a nonzero marker.
                    if (request != null) {
                        data.writeInt(1);
                        request.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    if (searchQueriesCallbacks != null) {
                        callbackBinder = searchQueriesCallbacks.asBinder();
                    }
                    // The callback goes as a binder, not as parcelled data, so the service can
                    // call into this process after this transaction has returned.
                    data.writeStrongBinder(callbackBinder);
                    // Flags 0 make transact block until onTransact on the other side has returned.
                    this.mRemote.transact(4, data, reply, 0);
                    // Rethrows here any exception the service side wrote into the reply. After
                    // writeNoException it returns normally.
                    reply.readException();
                } finally {
                    // Both parcels go back to the pool in finally, also when transact or
                    // readException throws.
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void getGlobalQuery(GlobalQueryCall.b request, SearchQueriesCallbacks searchQueriesCallbacks) throws RemoteException {
                IBinder callbackBinder = null;
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.google.android.gms.search.queries.internal.ISearchQueriesService");
                    if (request != null) {
                        data.writeInt(1);
                        request.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    if (searchQueriesCallbacks != null) {
                        callbackBinder = searchQueriesCallbacks.asBinder();
                    }
                    data.writeStrongBinder(callbackBinder);
                    // Code 3 must match case 3 in onTransact, which calls getGlobalQuery.
                    this.mRemote.transact(3, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void getPhraseAffinity(GetPhraseAffinityCall.b request, SearchQueriesCallbacks searchQueriesCallbacks) throws RemoteException {
                IBinder callbackBinder = null;
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.google.android.gms.search.queries.internal.ISearchQueriesService");
                    if (request != null) {
                        data.writeInt(1);
                        request.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    if (searchQueriesCallbacks != null) {
                        callbackBinder = searchQueriesCallbacks.asBinder();
                    }
                    data.writeStrongBinder(callbackBinder);
                    // Code 5 must match case 5 in onTransact, which calls getPhraseAffinity.
                    this.mRemote.transact(5, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void query(QueryCall.b request, SearchQueriesCallbacks searchQueriesCallbacks) throws RemoteException {
                IBinder callbackBinder = null;
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.google.android.gms.search.queries.internal.ISearchQueriesService");
                    if (request != null) {
                        data.writeInt(1);
                        request.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    if (searchQueriesCallbacks != null) {
                        callbackBinder = searchQueriesCallbacks.asBinder();
                    }
                    data.writeStrongBinder(callbackBinder);
                    // Code 2 must match case 2 in onTransact, which calls query.
                    this.mRemote.transact(2, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }

        /**
         * A null binder gives null. A binder with no local interface of this type is wrapped in a
         * Proxy, so calls on the result cross the Binder boundary.
         */
        public static SearchQueriesService asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface localInterface = binder.queryLocalInterface("com.google.android.gms.search.queries.internal.ISearchQueriesService");
            return (localInterface == null || !(localInterface instanceof SearchQueriesService)) ? new Proxy(binder) : (SearchQueriesService) localInterface;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // This serves only as the null fallback for a query sent with a 0 marker.
            QueryCall.b emptyQueryRequest = null;
            switch (code) {
                case 2:
                    data.enforceInterface("com.google.android.gms.search.queries.internal.ISearchQueriesService");
                    QueryCall.b queryRequest = data.readInt() != 0 ? QueryCall.b.CREATOR.hZ(data) : emptyQueryRequest;
                    // The callback binder is read after the request, matching the Proxy's write
                    // order. A null binder becomes null callbacks, and an in-process one is used
                    // directly.
                    query(queryRequest, com.google.android.gms.internal.SearchQueriesCallbacks.Stub.asInterface(data.readStrongBinder()));
                    // Written only after the method returns, so the caller's readException sees
                    // success.
                    reply.writeNoException();
                    return true;
                case 3:
                    data.enforceInterface("com.google.android.gms.search.queries.internal.ISearchQueriesService");
                    GlobalQueryCall.b globalQueryRequest = data.readInt() != 0 ? GlobalQueryCall.b.CREATOR.hX(data) : null;
                    getGlobalQuery(globalQueryRequest, com.google.android.gms.internal.SearchQueriesCallbacks.Stub.asInterface(data.readStrongBinder()));
                    reply.writeNoException();
                    return true;
                case 4:
                    data.enforceInterface("com.google.android.gms.search.queries.internal.ISearchQueriesService");
                    GetDocumentsCall.b documentsRequest = data.readInt() != 0 ? GetDocumentsCall.b.CREATOR.hT(data) : null;
                    getDocuments(documentsRequest, com.google.android.gms.internal.SearchQueriesCallbacks.Stub.asInterface(data.readStrongBinder()));
                    reply.writeNoException();
                    return true;
                case 5:
                    data.enforceInterface("com.google.android.gms.search.queries.internal.ISearchQueriesService");
                    GetPhraseAffinityCall.b phraseAffinityRequest = data.readInt() != 0 ? GetPhraseAffinityCall.b.CREATOR.hV(data) : null;
                    getPhraseAffinity(phraseAffinityRequest, com.google.android.gms.internal.SearchQueriesCallbacks.Stub.asInterface(data.readStrongBinder()));
                    reply.writeNoException();
                    return true;
                // 1598968902 is IBinder.INTERFACE_TRANSACTION, and the reply carries the
                // descriptor.
                case 1598968902:
                    reply.writeString("com.google.android.gms.search.queries.internal.ISearchQueriesService");
                    return true;
                default:
                    // Codes not handled here go to Binder.onTransact.
                    return super.onTransact(code, data, reply, flags);
            }
        }
    }

    void getDocuments(GetDocumentsCall.b request, SearchQueriesCallbacks searchQueriesCallbacks) throws RemoteException;

    void getGlobalQuery(GlobalQueryCall.b request, SearchQueriesCallbacks searchQueriesCallbacks) throws RemoteException;

    void getPhraseAffinity(GetPhraseAffinityCall.b request, SearchQueriesCallbacks searchQueriesCallbacks) throws RemoteException;

    void query(QueryCall.b request, SearchQueriesCallbacks searchQueriesCallbacks) throws RemoteException;
}
