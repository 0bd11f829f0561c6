/*
 * Declares the settings calls, each returning a PendingResult, together with the result types they
 * complete with. The static factories build the result a failed call completes with: the given
 * Status plus null or false content. e's calls return these from createFailedResult.
 */
package com.google.android.gms.location.copresence;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.people.data.Audience;

/** Reads and writes the copresence settings of the client's account. */
public interface CopresenceSettingsApi {
    /**
     * Inside this interface f names the nested result type, so the settings class is written out
     * in full; its S, a and m factories build the update, and the result's pM() carries the
     * service's settings.
     */
    PendingResult<f> updateSettings(GoogleApiClient client, com.google.android.gms.location.copresence.f settings);

    PendingResult<AclResult> queryAcl(GoogleApiClient client, String aclName);

    PendingResult<OptInResult> queryOptIn(GoogleApiClient client);

    /**
     * Same as queryOptIn, but asks about the named account.
     */
    PendingResult<OptInResult> queryOptInForAccount(GoogleApiClient client, String account);

    /** The audience of a named access list. */
    interface AclResult extends Result {
        Audience getAcl();
    }

    /** Whether copresence, or an account, is opted in. */
    interface OptInResult extends Result {
        boolean isOptedIn();
    }

    /** The whole settings the service answered with. */
    interface f extends Result {
        com.google.android.gms.location.copresence.f pM();
    }

    /**
     * A plain holder of a Status and an Audience; acl is null on the error path.
     */
    final class b implements AclResult {
        private final Status status;
        private final Audience acl;

        public b(Status status, Audience acl) {
            this.status = status;
            this.acl = acl;
        }

        @Override
        public Status getStatus() {
            return status;
        }

        @Override
        public Audience getAcl() {
            return acl;
        }
    }

    /**
     * optedIn is false on the error path, so false alone does not tell an opted-out account from a
     * failed call.
     */
    final class d implements OptInResult {
        private final Status status;
        private final boolean optedIn;

        public d(Status status, boolean optedIn) {
            this.status = status;
            this.optedIn = optedIn;
        }

        @Override
        public Status getStatus() {
            return status;
        }

        @Override
        public boolean isOptedIn() {
            return optedIn;
        }
    }

    /**
     * Used by e.queryAcl when its call fails.
     */
    static AclResult createAclErrorResult(Status status) {
        return new b(status, null);
    }

    static OptInResult createErrorOptInResult(Status status) {
        return new d(status, false);
    }

    /**
     * An anonymous result whose pM() always returns null, so callers must check the status before
     * reading the settings.
     */
    static f createSettingsErrorResult(final Status status) {
        return new f() {
            @Override
            public Status getStatus() {
                return status;
            }

            @Override
            public com.google.android.gms.location.copresence.f pM() {
                return null;
            }
        };
    }
}
