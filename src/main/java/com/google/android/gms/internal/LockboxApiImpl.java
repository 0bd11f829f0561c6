/*
 * Turns each lockbox API call into a small call object that holds its arguments as fields and
 * hands it to the GoogleApiClient, so that it can be run against a LockboxClient. When run, a call
 * object invokes the matching LockboxClient method, wraps the answer or just a status, and passes
 * it to setResult. If the call cannot run, createFailedResult builds a result of the right type
 * from the failure status instead. The two result classes are immutable holders that pair a Status
 * with the opt-in or signed-in status read from the service.
 */
package com.google.android.gms.internal;

import android.accounts.Account;
import android.os.RemoteException;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.lockbox.Lockbox;
import com.google.android.gms.lockbox.LockboxApi;
import com.google.android.gms.lockbox.LockboxOptInOptions;

@SuppressWarnings("unchecked")
public class LockboxApiImpl implements LockboxApi {
    @Override
    public PendingResult<OptInStatusResult> getOptInStatus(GoogleApiClient client, Account account) {
        GetOptInStatusCall call = new GetOptInStatusCall();
        // Arguments travel as fields of the call, because the service is reached only when the
        // client runs the call, not here.
        call.account = account;
        // The two read calls go through client.a, while optIn, the listener setter and the secret
        // setter go through client.b.
        return client.a(call);
    }

    @Override
    public PendingResult<Status> optIn(GoogleApiClient client, Account account, LockboxOptInOptions options) {
        OptInCall call = new OptInCall();
        call.account = account;
        call.options = options;
        return client.b(call);
    }

    @Override
    public PendingResult<Status> setOptInStatusChangedListener(GoogleApiClient client,
            OptInStatusChangedListener listener) {
        SetOptInStatusChangedListenerCall call = new SetOptInStatusChangedListenerCall();
        // A null listener stays null, and LockboxClient.registerOptInListener then only drops the
        // current registration; any other listener is first wrapped by client.h.
        call.listener = listener == null ? null : client.h(listener);
        return client.b(call);
    }

    @Override
    public PendingResult<Status> setAccountSecret(GoogleApiClient client, Account account, String accountSecret) {
        SetAccountSecretCall call = new SetAccountSecretCall();
        call.account = account;
        call.accountSecret = accountSecret;
        return client.b(call);
    }

    @Override
    public PendingResult<SignedInStatusResult> getSignedInStatus(GoogleApiClient client) {
        return client.a(new GetSignedInStatusCall());
    }

    /**
     * Failure results built by createFailedResult leave optInStatus null, so callers should check
     * getStatus before reading getOptInStatus.
     */
    static class OptInStatusResultImpl implements LockboxApi.OptInStatusResult {
        private final Status status;
        private final LockboxApi.OptInStatus optInStatus;

        OptInStatusResultImpl(Status status, LockboxApi.OptInStatus optInStatus) {
            this.status = status;
            this.optInStatus = optInStatus;
        }

        @Override
        public Status getStatus() {
            return status;
        }

        @Override
        public LockboxApi.OptInStatus getOptInStatus() {
            return optInStatus;
        }
    }

    /**
     * Same shape as OptInStatusResultImpl; signedInStatus is null in failure results.
     */
    static class SignedInStatusResultImpl implements LockboxApi.SignedInStatusResult {
        private final Status status;
        private final LockboxApi.SignedInStatus signedInStatus;

        SignedInStatusResultImpl(Status status, LockboxApi.SignedInStatus signedInStatus) {
            this.status = status;
            this.signedInStatus = signedInStatus;
        }

        @Override
        public Status getStatus() {
            return status;
        }

        @Override
        public LockboxApi.SignedInStatus getSignedInStatus() {
            return signedInStatus;
        }
    }

    /**
     * Fetches the opt-in status of one account; the account is set by getOptInStatus before the
     * call is handed over.
     */
    static class GetOptInStatusCall extends Lockbox.a {
        Account account;

        protected void doExecute(LockboxClient client) throws RemoteException {
            // account must be non-null when this runs, since its name is read directly; the
            // service's answer, which may be null, is paired with Status.TO.
            setResult(new LockboxApiImpl.OptInStatusResultImpl(Status.TO, client.getOptInStatus(account.name)));
        }

        @Override
        protected void a(Api.a apiClient) throws RemoteException {
            // Casts the connected client; an Api.a that is not a LockboxClient would throw
            // ClassCastException here.
            doExecute((LockboxClient) apiClient);
        }

        public LockboxApi.OptInStatusResult createOptInStatusResult(Status status) {
            return new LockboxApiImpl.OptInStatusResultImpl(status, null);
        }

        @Override
        public Result createFailedResult(Status status) {
            return createOptInStatusResult(status);
        }
    }

    static class OptInCall extends Lockbox.a {
        Account account;
        LockboxOptInOptions options;

        protected void doExecute(LockboxClient client) throws RemoteException {
            client.optInAccount(account.name, options);
            // Reached only when optInAccount returns normally; a RemoteException skips setResult
            // and propagates out of doExecute.
            setResult(Status.TO);
        }

        @Override
        protected void a(Api.a apiClient) throws RemoteException {
            doExecute((LockboxClient) apiClient);
        }

        /**
         * For calls whose result is a bare Status, the failure status itself is the result.
         */
        public Status createStatus(Status status) {
            return status;
        }

        @Override
        public Result createFailedResult(Status status) {
            return createStatus(status);
        }
    }

    static class SetOptInStatusChangedListenerCall extends Lockbox.a {
        com.google.android.gms.common.api.e listener;

        protected void doExecute(LockboxClient client) throws RemoteException {
            // The holder may be null, in which case the client clears its registration and
            // registers nothing new.
            client.registerOptInListener(listener);
            setResult(Status.TO);
        }

        @Override
        protected void a(Api.a apiClient) throws RemoteException {
            doExecute((LockboxClient) apiClient);
        }

        public Status createStatus(Status status) {
            return status;
        }

        @Override
        public Result createFailedResult(Status status) {
            return createStatus(status);
        }
    }

    static class SetAccountSecretCall extends Lockbox.a {
        Account account;
        String accountSecret;

        protected void doExecute(LockboxClient client) throws RemoteException {
            // A null account is sent as a null account name instead of throwing.
            client.setAccountSecret(this.account != null ? this.account.name : null, this.accountSecret);
            setResult(Status.TO);
        }

        @Override
        protected void a(Api.a apiClient) throws RemoteException {
            doExecute((LockboxClient) apiClient);
        }

        public Status createStatus(Status status) {
            return status;
        }

        @Override
        public Result createFailedResult(Status status) {
            return createStatus(status);
        }
    }

    static class GetSignedInStatusCall extends Lockbox.a {
        protected void doExecute(LockboxClient client) throws RemoteException {
            // Takes no arguments; the service's answer, which may be null, is paired with
            // Status.TO.
            setResult(new LockboxApiImpl.SignedInStatusResultImpl(Status.TO, client.getSignedInStatus()));
        }

        @Override
        protected void a(Api.a apiClient) throws RemoteException {
            doExecute((LockboxClient) apiClient);
        }

        public LockboxApi.SignedInStatusResult createSignedInStatusResult(Status status) {
            return new LockboxApiImpl.SignedInStatusResultImpl(status, null);
        }

        @Override
        public Result createFailedResult(Status status) {
            return createSignedInStatusResult(status);
        }
    }
}
