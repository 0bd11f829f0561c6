/*
 * Carries ten account-service calls over Binder, each with a fixed transaction number:
 * FIRST_CALL_TRANSACTION for checkAccountName, up to FIRST_CALL_TRANSACTION + 9 for getToken.
 * Stub.Proxy writes these numbers and Stub.onTransact reads them back. A request crosses as the
 * interface token, a presence flag and the request's own fields, and getToken adds its consent int
 * after the request. The reply carries the exception status, then the response in the same flagged
 * form. Stub.read and Stub.write are shared by both sides, so the flagged layout lives in one
 * place. The call numbers in Proxy and in the switch must be changed together.
 */
package com.google.android.gms.auth.firstparty.dataservice;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

import com.google.android.gms.auth.firstparty.delegate.TokenWorkflowRequest;

/**
 * Binder interface of the account data service that {@link GoogleAccountDataServiceClient} binds:
 * one call a request, each taking its request parcel and answering with its response parcel.
 * Stub receives the calls, Stub.Proxy sends them; both use the same codes.
 */
public interface IGoogleAccountDataService extends IInterface {
    AccountNameCheckResponse checkAccountName(AccountNameCheckRequest request) throws RemoteException;

    PasswordCheckResponse checkPassword(PasswordCheckRequest request) throws RemoteException;

    CheckRealNameResponse checkRealName(CheckRealNameRequest request) throws RemoteException;

    TokenResponse createAccount(GoogleAccountSetupRequest request) throws RemoteException;

    TokenResponse signIn(AccountSignInRequest request) throws RemoteException;

    TokenResponse updateCredentials(UpdateCredentialsRequest request) throws RemoteException;

    TokenResponse confirmCredentials(ConfirmCredentialsRequest request) throws RemoteException;

    TokenResponse createPlusProfile(GoogleAccountSetupRequest request) throws RemoteException;

    GplusInfoResponse getGplusInfo(GplusInfoRequest request) throws RemoteException;

    /** A token for the request's service; consent tells that the user granted it to the app. */
    TokenResponse getToken(TokenWorkflowRequest request, boolean consent) throws RemoteException;

    abstract class Stub extends Binder implements IGoogleAccountDataService {
        /**
         * Written as the interface token of every call and checked by enforceInterface. It is also
         * the key the Stub registers itself under for queryLocalInterface, so both ends must use
         * the same string.
         */
        static final String DESCRIPTOR =
                "com.google.android.gms.auth.firstparty.dataservice.IGoogleAccountDataService";

        public Stub() {
            // Registering this object under DESCRIPTOR is what lets asInterface, in the same
            // process, find it and skip the Proxy.
            attachInterface(this, DESCRIPTOR);
        }

        public static IGoogleAccountDataService asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            // In the service's own process the binder is the Stub itself, so calls go straight to
            // it without parcels; a binder from another process is wrapped in a Proxy.
            IInterface local = binder.queryLocalInterface(DESCRIPTOR);
            return local instanceof IGoogleAccountDataService ? (IGoogleAccountDataService) local
                    : new Proxy(binder);
        }

        public IBinder asBinder() {
            return this;
        }

        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags)
                throws RemoteException {
            // INTERFACE_TRANSACTION asks which interface this binder implements, and it is
            // answered with DESCRIPTOR before any interface check.
            if (code == INTERFACE_TRANSACTION) {
                reply.writeString(DESCRIPTOR);
                return true;
            }
            // Only the ten call codes are handled here; any other code, such as the platform's own
            // transactions, goes to Binder. A new call needs the upper bound raised along with its
            // new case.
            if (code < FIRST_CALL_TRANSACTION || code > FIRST_CALL_TRANSACTION + 9) {
                return super.onTransact(code, data, reply, flags);
            }
            // Rejects a parcel whose interface token is not DESCRIPTOR, before any request field
            // is read.
            data.enforceInterface(DESCRIPTOR);
            Parcelable response;
            // Case numbers match the first argument Proxy.call gets for each method. For example,
            // code FIRST_CALL_TRANSACTION + 4 gives 4, reads an AccountSignInRequest and calls
            // signIn.
            switch (code - FIRST_CALL_TRANSACTION) {
                case 0:
                    response = checkAccountName(read(data, AccountNameCheckRequest.CREATOR));
                    break;
                case 1:
                    response = checkPassword(read(data, PasswordCheckRequest.CREATOR));
                    break;
                case 2:
                    response = checkRealName(read(data, CheckRealNameRequest.CREATOR));
                    break;
                case 3:
                    response = createAccount(read(data, GoogleAccountSetupRequest.CREATOR));
                    break;
                case 4:
                    response = signIn(read(data, AccountSignInRequest.CREATOR));
                    break;
                case 5:
                    response = updateCredentials(read(data, UpdateCredentialsRequest.CREATOR));
                    break;
                case 6:
                    response = confirmCredentials(read(data, ConfirmCredentialsRequest.CREATOR));
                    break;
                case 7:
                    response = createPlusProfile(read(data, GoogleAccountSetupRequest.CREATOR));
                    break;
                case 8:
                    response = getGplusInfo(read(data, GplusInfoRequest.CREATOR));
                    break;
                // Only FIRST_CALL_TRANSACTION + 9 reaches here, because of the range check above.
                // The request is read before the consent int because Proxy writes them in that
                // order, and any nonzero int counts as true.
                default:
                    response = getToken(read(data, TokenWorkflowRequest.CREATOR), data.readInt() != 0);
                    break;
            }
            // Marks the reply as free of exceptions, so Proxy.call's readException passes and it
            // goes on to read the response.
            reply.writeNoException();
            write(reply, response);
            return true;
        }

        /** Reads a parcelable written by {@link #write}: a flag, 1 when present, then its fields. */
        static <T> T read(Parcel parcel, Parcelable.Creator<T> creator) {
            return parcel.readInt() != 0 ? creator.createFromParcel(parcel) : null;
        }

        /**
         * Writes 0 for null; otherwise it writes 1 and then the value's own fields. read reverses
         * this, so a null response reaches the caller as null.
         */
        static void write(Parcel parcel, Parcelable value) {
            parcel.writeInt(value != null ? 1 : 0);
            if (value != null) {
                value.writeToParcel(parcel, 0);
            }
        }

        static class Proxy implements IGoogleAccountDataService {
            /**
             * The service's binder; each call is one synchronous transact on it, with flags 0.
             */
            private final IBinder mRemote;

            Proxy(IBinder remote) {
                mRemote = remote;
            }

            public IBinder asBinder() {
                return mRemote;
            }

            /** Sends call number {@code call} with the request and reads the response. */
            private <T> T call(int call, Parcelable request, Boolean consent, Parcelable.Creator<T> creator)
                    throws RemoteException {
                // Both parcels come from the pool and go back in the finally block, whether the
                // call returns, the service reports an exception, or the response fails to read.
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    write(data, request);
                    // consent is null for every call but getToken, so only getToken's data carries
                    // the extra int that the Stub's default case reads.
                    if (consent != null) {
                        data.writeInt(consent ? 1 : 0);
                    }
                    mRemote.transact(FIRST_CALL_TRANSACTION + call, data, reply, 0);
                    // Rethrows an exception the service reported, before any response is read; on
                    // success the reply goes on with the flagged response.
                    reply.readException();
                    return read(reply, creator);
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * The call numbers 0 to 9 used below must stay in step with the cases of the Stub's
             * switch.
             */
            public AccountNameCheckResponse checkAccountName(AccountNameCheckRequest request)
                    throws RemoteException {
                return call(0, request, null, AccountNameCheckResponse.CREATOR);
            }

            public PasswordCheckResponse checkPassword(PasswordCheckRequest request) throws RemoteException {
                return call(1, request, null, PasswordCheckResponse.CREATOR);
            }

            public CheckRealNameResponse checkRealName(CheckRealNameRequest request) throws RemoteException {
                return call(2, request, null, CheckRealNameResponse.CREATOR);
            }

            public TokenResponse createAccount(GoogleAccountSetupRequest request) throws RemoteException {
                return call(3, request, null, TokenResponse.CREATOR);
            }

            public TokenResponse signIn(AccountSignInRequest request) throws RemoteException {
                return call(4, request, null, TokenResponse.CREATOR);
            }

            public TokenResponse updateCredentials(UpdateCredentialsRequest request) throws RemoteException {
                return call(5, request, null, TokenResponse.CREATOR);
            }

            public TokenResponse confirmCredentials(ConfirmCredentialsRequest request) throws RemoteException {
                return call(6, request, null, TokenResponse.CREATOR);
            }

            public TokenResponse createPlusProfile(GoogleAccountSetupRequest request) throws RemoteException {
                return call(7, request, null, TokenResponse.CREATOR);
            }

            public GplusInfoResponse getGplusInfo(GplusInfoRequest request) throws RemoteException {
                return call(8, request, null, GplusInfoResponse.CREATOR);
            }

            public TokenResponse getToken(TokenWorkflowRequest request, boolean consent)
                    throws RemoteException {
                // Boxing consent to a Boolean is what tells call to append it as 1 or 0 after the
                // request.
                return call(9, request, consent, TokenResponse.CREATOR);
            }
        }
    }
}
