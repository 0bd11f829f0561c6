/*
 * Carries four search response callbacks across a Binder boundary. Stub.asInterface gives the
 * local Stub when the binder is in this process, and otherwise a Proxy that packs each response
 * into a Parcel and sends it one-way. On the receiving side, onTransact unpacks the Parcel by
 * transaction code and calls the matching abstract method. Codes 2 to 5 are the query, global
 * query, documents and phrase affinity responses. Proxy and onTransact must agree on both the
 * codes and the write order.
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

public interface SearchQueriesCallbacks extends IInterface {
    public static abstract class Stub extends Binder implements SearchQueriesCallbacks {

        private static class Proxy implements SearchQueriesCallbacks {
            /**
             * Every call goes through this remote binder, and asBinder returns it so the proxy can
             * be passed on as a binder.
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
            public void onGetDocumentsResponse(GetDocumentsCall.Response response) throws RemoteException {
                Parcel data = Parcel.obtain();
                try {
                    // The token comes first so that enforceInterface on the receiving side can
                    // reject a parcel meant for another interface.
                    data.writeInterfaceToken("com.google.android.gms.search.queries.internal.ISearchQueriesCallbacks");
                    // The marker lets a null response cross the boundary. 1 means a parcelled
                    // response follows and 0 means nothing follows, so the receiver reads an
                    // object only after a nonzero marker.
                    if (response != null) {
                        data.writeInt(1);
                        response.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    // Flag 1 is IBinder.FLAG_ONEWAY. transact returns without waiting, so no reply
                    // parcel is used and exceptions thrown by the receiver are not reported back
                    // here.
                    this.mRemote.transact(4, data, null, 1);
                } finally {
                    // Recycling in finally returns the pooled parcel even when transact throws.
                    data.recycle();
                }
            }

            @Override
            public void onGetPhraseAffinityResponse(GetPhraseAffinityCall.Response response) throws RemoteException {
                Parcel data = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.google.android.gms.search.queries.internal.ISearchQueriesCallbacks");
                    if (response != null) {
                        data.writeInt(1);
                        response.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    this.mRemote.transact(5, data, null, 1);
                } finally {
                    data.recycle();
                }
            }

            @Override
            public void onGlobalQueryResponse(GlobalQueryCall.Response response) throws RemoteException {
                Parcel data = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.google.android.gms.search.queries.internal.ISearchQueriesCallbacks");
                    if (response != null) {
                        data.writeInt(1);
                        response.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    // Code 3 must match case 3 in onTransact, which calls onGlobalQueryResponse.
                    this.mRemote.transact(3, data, null, 1);
                } finally {
                    data.recycle();
                }
            }

            @Override
            public void onQueryResponse(QueryCall.Response response) throws RemoteException {
                Parcel data = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.google.android.gms.search.queries.internal.ISearchQueriesCallbacks");
                    if (response != null) {
                        data.writeInt(1);
                        response.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    this.mRemote.transact(2, data, null, 1);
                } finally {
                    data.recycle();
                }
            }
        }

        public Stub() {
            // Registering under the descriptor lets queryLocalInterface on this binder return the
            // object itself, so asInterface skips the proxy in-process.
            attachInterface(this, "com.google.android.gms.search.queries.internal.ISearchQueriesCallbacks");
        }

        /**
         * A null binder gives null. A binder with no local interface, or with a local interface of
         * another type, is wrapped in a Proxy.
         */
        public static SearchQueriesCallbacks asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface localInterface = binder.queryLocalInterface("com.google.android.gms.search.queries.internal.ISearchQueriesCallbacks");
            return (localInterface == null || !(localInterface instanceof SearchQueriesCallbacks)) ? new Proxy(binder) : (SearchQueriesCallbacks) localInterface;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // Each response stays null unless its marker is nonzero, so a null sent by the Proxy
            // arrives as null.
            QueryCall.Response queryResponse = null;
            GlobalQueryCall.Response globalQueryResponse = null;
            GetDocumentsCall.Response documentsResponse = null;
            GetPhraseAffinityCall.Response phraseAffinityResponse = null;
            switch (code) {
                case 2:
                    // Reads follow the Proxy's write order: token, marker, then the parcelled
                    // response.
                    data.enforceInterface("com.google.android.gms.search.queries.internal.ISearchQueriesCallbacks");
                    if (data.readInt() != 0) {
                        queryResponse = QueryCall.Response.CREATOR.ia(data);
                    }
                    onQueryResponse(queryResponse);
                    return true;
                case 3:
                    data.enforceInterface("com.google.android.gms.search.queries.internal.ISearchQueriesCallbacks");
                    if (data.readInt() != 0) {
                        globalQueryResponse = GlobalQueryCall.Response.CREATOR.hY(data);
                    }
                    onGlobalQueryResponse(globalQueryResponse);
                    return true;
                case 4:
                    data.enforceInterface("com.google.android.gms.search.queries.internal.ISearchQueriesCallbacks");
                    if (data.readInt() != 0) {
                        documentsResponse = GetDocumentsCall.Response.CREATOR.hU(data);
                    }
                    onGetDocumentsResponse(documentsResponse);
                    return true;
                case 5:
                    data.enforceInterface("com.google.android.gms.search.queries.internal.ISearchQueriesCallbacks");
                    if (data.readInt() != 0) {
                        phraseAffinityResponse = GetPhraseAffinityCall.Response.CREATOR.hW(data);
                    }
                    onGetPhraseAffinityResponse(phraseAffinityResponse);
                    return true;
                // 1598968902 is IBinder.INTERFACE_TRANSACTION. The reply names the descriptor, so
                // a caller can ask which interface this binder implements.
                case 1598968902:
                    reply.writeString("com.google.android.gms.search.queries.internal.ISearchQueriesCallbacks");
                    return true;
                default:
                    // Codes not handled here go to Binder.onTransact.
                    return super.onTransact(code, data, reply, flags);
            }
        }
    }

    void onGetDocumentsResponse(GetDocumentsCall.Response response) throws RemoteException;

    void onGetPhraseAffinityResponse(GetPhraseAffinityCall.Response response) throws RemoteException;

    void onGlobalQueryResponse(GlobalQueryCall.Response response) throws RemoteException;

    void onQueryResponse(QueryCall.Response response) throws RemoteException;
}
