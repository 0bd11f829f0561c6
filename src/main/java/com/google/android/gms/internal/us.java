/*
 * Carries the corpora service's four response types across a binder. On receipt, a.onTransact
 * checks the interface token and reads a presence flag. If the flag is set, it also reads the
 * response parcel, then calls the overload of a that matches the transaction code. The proxy a_2
 * writes the same token, flag and response, then fires a one-way transaction, so it reads no reply
 * and does not wait.
 */
package com.google.android.gms.internal;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

import com.google.android.gms.search.corpora.ClearCorpusCall;
import com.google.android.gms.search.corpora.GetCorpusInfoCall;
import com.google.android.gms.search.corpora.GetCorpusStatusCall;
import com.google.android.gms.search.corpora.RequestIndexingCall;

/**
 * The callbacks of the search corpora service, one-way, with the codes of the calls they answer in
 * ut: 2 request indexing, 3 clear corpus, 4 corpus status, 5 corpus info.
 */
public interface us extends IInterface {
    void a(ClearCorpusCall.Response response) throws RemoteException;

    void a(GetCorpusInfoCall.Response response) throws RemoteException;

    void a(GetCorpusStatusCall.Response response) throws RemoteException;

    void a(RequestIndexingCall.Response response) throws RemoteException;

    abstract class a extends Binder implements us {
        static final String DESCRIPTOR = "com.google.android.gms.search.corpora.internal.ISearchCorporaCallbacks";

        public a() {
            attachInterface(this, DESCRIPTOR);
        }

        /** A null binder gives null; a local us is returned as is, any other binder is wrapped in a proxy. */
        public static us dU(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface local = binder.queryLocalInterface(DESCRIPTOR);
            return local instanceof us ? (us) local : new a_2(binder);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // Answering with the descriptor lets the other side check which interface this binder
            // implements.
            if (code == INTERFACE_TRANSACTION) {
                reply.writeString(DESCRIPTOR);
                return true;
            }
            // Codes outside 2 to 5 go to Binder's default handling, which deals with its own
            // system codes and returns false for any others.
            if (code < 2 || code > 5) {
                return super.onTransact(code, data, reply, flags);
            }
            // enforceInterface throws SecurityException unless the parcel starts with this
            // descriptor, which send writes first.
            data.enforceInterface(DESCRIPTOR);
            // The flag must be read before the switch: 0 means the sender passed null and no
            // response bytes follow.
            boolean present = data.readInt() != 0;
            switch (code) {
                case 2:
                    a(present ? RequestIndexingCall.Response.CREATOR.createFromParcel(data) : (RequestIndexingCall.Response) null);
                    break;
                case 3:
                    a(present ? ClearCorpusCall.Response.CREATOR.createFromParcel(data) : (ClearCorpusCall.Response) null);
                    break;
                case 4:
                    a(present ? GetCorpusStatusCall.Response.CREATOR.createFromParcel(data) : (GetCorpusStatusCall.Response) null);
                    break;
                // default covers only code 5, because the range check above already handed every
                // other code elsewhere.
                default:
                    a(present ? GetCorpusInfoCall.Response.CREATOR.createFromParcel(data) : (GetCorpusInfoCall.Response) null);
                    break;
            }
            // No reply is written for codes 2 to 5, which fits a sender that passes no reply
            // parcel.
            return true;
        }

        private static class a_2 implements us {
            private final IBinder remote;

            a_2(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }

            /**
             * Shared by all four proxy methods. Only the code differs, and it must match the case
             * in onTransact for the same response type; e.g. ClearCorpusCall uses 3 on both sides.
             */
            private void send(int code, Parcelable response) throws RemoteException {
                Parcel data = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    // Writes 1 and then the response, or only 0 for null, matching the flag that
                    // onTransact reads.
                    if (response != null) {
                        data.writeInt(1);
                        response.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    // With FLAG_ONEWAY and no reply parcel, the call returns without waiting, and
                    // exceptions thrown by the receiver are not reported back here.
                    remote.transact(code, data, null, FLAG_ONEWAY);
                } finally {
                    // Recycled in finally, so the parcel goes back to the pool even when transact
                    // throws.
                    data.recycle();
                }
            }

            @Override
            public void a(RequestIndexingCall.Response response) throws RemoteException {
                send(2, response);
            }

            @Override
            public void a(ClearCorpusCall.Response response) throws RemoteException {
                send(3, response);
            }

            @Override
            public void a(GetCorpusStatusCall.Response response) throws RemoteException {
                send(4, response);
            }

            @Override
            public void a(GetCorpusInfoCall.Response response) throws RemoteException {
                send(5, response);
            }
        }
    }
}
