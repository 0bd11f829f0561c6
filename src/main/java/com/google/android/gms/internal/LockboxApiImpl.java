package com.google.android.gms.internal;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.lockbox.LockboxApi;

/**
 * Result holders for the status queries. The failure paths build them with a null status value, so
 * a holder may carry null alongside the failure Status.
 */
public class LockboxApiImpl implements LockboxApi {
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
    }
}
