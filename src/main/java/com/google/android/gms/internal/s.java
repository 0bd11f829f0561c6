/*
 * Binder plumbing for a remote recovery service with three calls, each transaction tagged with the
 * descriptor string. The stub a turns incoming transactions 1, 2 and 3 into calls on the abstract
 * a overloads. The proxy a_2 writes the same arguments, sends the transaction and reads back the
 * result. Both sides must agree on each transaction's field order: strings, a 0/1 presence flag
 * before any parcelable, and in the reply an exception header, then a 0/1 flag and the result.
 * asInterface chooses between them and returns the stub itself when it lives in this process.
 */
package com.google.android.gms.internal;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.auth.RecoveryDecision;
import com.google.android.gms.auth.RecoveryReadResponse;
import com.google.android.gms.auth.RecoveryWriteRequest;
import com.google.android.gms.auth.RecoveryWriteResponse;

public interface s extends IInterface {
    /**
     * Transaction 1; the boolean travels as an int and recoveryOptions may be null, sent as a 0
     * presence flag with no Bundle after it.
     */
    RecoveryDecision a(String packageName, String callerPackageName, boolean restrictDeviceTypes, Bundle recoveryOptions) throws RemoteException;

    RecoveryReadResponse a(String packageName, String accountName) throws RemoteException;

    RecoveryWriteResponse a(RecoveryWriteRequest request, String packageName) throws RemoteException;

    abstract class a extends Binder implements s {
        public a() {
            // Registering under the descriptor is what makes queryLocalInterface return this stub,
            // so in-process callers skip the proxy.
            attachInterface(this, "com.google.android.auth.IRecoveryService");
        }

        /** The local service when in this process, else a proxy that sends each call to it. */
        public static s asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            // A binder from another process yields no local interface here, so a new proxy is
            // built on every such call.
            IInterface local = binder.queryLocalInterface("com.google.android.auth.IRecoveryService");
            return local instanceof s ? (s) local : new a_2(binder);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // Starts true and only a 0 int turns it false, so any nonzero flag means true; the
            // proxy writes 1 or 0.
            boolean enableSecondaryEmail = true;
            RecoveryReadResponse readResponse;
            switch (code) {
                case 1:
                    Bundle recoveryOptions;
                    // Checks the token the proxy wrote with writeInterfaceToken; the reads below
                    // must follow the proxy's write order exactly: two strings, the flag int, then
                    // a presence int and the Bundle.
                    data.enforceInterface("com.google.android.auth.IRecoveryService");
                    String packageName = data.readString();
                    String callerPackageName = data.readString();
                    if (data.readInt() == 0) {
                        enableSecondaryEmail = false;
                    }
                    if (data.readInt() != 0) {
                        recoveryOptions = Bundle.CREATOR.createFromParcel(data);
                    } else {
                        recoveryOptions = null;
                    }
                    RecoveryDecision decision = a(packageName, callerPackageName, enableSecondaryEmail, recoveryOptions);
                    // The exception header goes first so the proxy's readException runs before it
                    // reads the 0/1 flag; a null result is sent as a lone 0.
                    reply.writeNoException();
                    if (decision == null) {
                        reply.writeInt(0);
                    } else {
                        reply.writeInt(1);
                        decision.writeToParcel(reply, 1);
                    }
                    return true;
                case 2:
                    data.enforceInterface("com.google.android.auth.IRecoveryService");
                    // Java evaluates arguments left to right, so the first string read is
                    // packageName and the second accountName, matching the proxy's write order.
                    readResponse = a(data.readString(), data.readString());
                    reply.writeNoException();
                    if (readResponse == null) {
                        reply.writeInt(0);
                    } else {
                        reply.writeInt(1);
                        readResponse.writeToParcel(reply, 1);
                    }
                    return true;
                case 3:
                    data.enforceInterface("com.google.android.auth.IRecoveryService");
                    // Here the request's presence flag and body come before the package name, the
                    // reverse of transaction 1, so the string is read only after the request.
                    RecoveryWriteRequest request = data.readInt() != 0 ? RecoveryWriteRequest.CREATOR.ad(data) : null;
                    RecoveryWriteResponse writeResponse = a(request, data.readString());
                    reply.writeNoException();
                    if (writeResponse == null) {
                        reply.writeInt(0);
                    } else {
                        reply.writeInt(1);
                        writeResponse.writeToParcel(reply, 1);
                    }
                    return true;
                case 1598968902:
                    // interface descriptor query
                    reply.writeString("com.google.android.auth.IRecoveryService");
                    return true;
                default:
                    // Unknown codes fall through to Binder's own handling, which returns its own
                    // answer for them.
                    return super.onTransact(code, data, reply, flags);
            }
        }

        /**
         * Each method obtains two Parcels, fills data, transacts synchronously with flags 0, and
         * recycles both Parcels in finally even when transact or readException throws.
         */
        private static class a_2 implements s {
            private IBinder lh;

            a_2(IBinder remote) {
                this.lh = remote;
            }

            @Override
            public RecoveryDecision a(String packageName, String callerPackageName, boolean restrictDeviceTypes, Bundle recoveryOptions) throws RemoteException {
                RecoveryDecision decision = null;
                int i = 0;
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.google.android.auth.IRecoveryService");
                    data.writeString(packageName);
                    data.writeString(callerPackageName);
                    // true becomes 1 and false becomes i, which is 0.
                    data.writeInt(restrictDeviceTypes ? 1 : i);
                    if (recoveryOptions == null) {
                        data.writeInt(0);
                    } else {
                        data.writeInt(1);
                        recoveryOptions.writeToParcel(data, 0);
                    }
                    lh.transact(1, data, reply, 0);
                    // Throws the exception the remote side reported, if any, before the 0/1 flag
                    // is read.
                    reply.readException();
                    // A 0 flag yields decision, still null; any other value hands the reply to the
                    // creator's ab to build the result.
                    return reply.readInt() != 0 ? RecoveryDecision.CREATOR.ab(reply) : decision;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public RecoveryReadResponse a(String packageName, String accountName) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.google.android.auth.IRecoveryService");
                    data.writeString(packageName);
                    data.writeString(accountName);
                    lh.transact(2, data, reply, 0);
                    reply.readException();
                    return reply.readInt() == 0 ? null : RecoveryReadResponse.CREATOR.ac(reply);
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public RecoveryWriteResponse a(RecoveryWriteRequest request, String packageName) throws RemoteException {
                RecoveryWriteResponse response = null;
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.google.android.auth.IRecoveryService");
                    if (request == null) {
                        data.writeInt(0);
                    } else {
                        data.writeInt(1);
                        // The request body follows its 1 flag; a null request sends only the 0
                        // flag.
                        request.writeToParcel(data, 0);
                    }
                    data.writeString(packageName);
                    lh.transact(3, data, reply, 0);
                    reply.readException();
                    return reply.readInt() != 0 ? RecoveryWriteResponse.CREATOR.ae(reply) : response;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public IBinder asBinder() {
                // Returns the wrapped remote binder, unlike the stub, which returns itself.
                return lh;
            }
        }
    }
}
