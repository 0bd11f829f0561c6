package com.google.android.gms.internal;

import android.accounts.Account;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.lockbox.LockboxApi;
import com.google.android.gms.lockbox.LockboxOptInOptions;

/**
 * Result holders for the status queries. The failure paths build them with a null status value, so
 * a holder may carry null alongside the failure Status.
 */
@SuppressWarnings("unchecked")
public class LockboxApiImpl implements LockboxApi {
    @Override
    public PendingResult<OptInStatusResult> getOptInStatus(GoogleApiClient client, Account account) {
        LockboxApiImpl$1 call = new LockboxApiImpl$1();
        call.account = account;
        return client.a(call);
    }

    @Override
    public PendingResult<Status> optIn(GoogleApiClient client, Account account, LockboxOptInOptions options) {
        LockboxApiImpl$2 call = new LockboxApiImpl$2();
        call.account = account;
        call.options = options;
        return client.b(call);
    }

    @Override
    public PendingResult<Status> setOptInStatusChangedListener(GoogleApiClient client,
            OptInStatusChangedListener listener) {
        LockboxApiImpl$3 call = new LockboxApiImpl$3();
        call.listener = listener == null ? null : client.h(listener);
        return client.b(call);
    }

    @Override
    public PendingResult<Status> setAccountSecret(GoogleApiClient client, Account account, String accountSecret) {
        LockboxApiImpl$4 call = new LockboxApiImpl$4();
        call.account = account;
        call.accountSecret = accountSecret;
        return client.b(call);
    }

    @Override
    public PendingResult<SignedInStatusResult> getSignedInStatus(GoogleApiClient client) {
        return client.a(new LockboxApiImpl$5());
    }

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
}
