/*
 * Declares the lockbox calls, each returning a PendingResult, together with the status and result
 * types they complete with and a listener for opt-in changes.
 */
package com.google.android.gms.lockbox;

import android.accounts.Account;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;

/**
 * Opts accounts in to the lockbox, reads their opt-in status and the device's signed-in status,
 * and tells a listener when an opt-in status changes.
 */
public interface LockboxApi {
    /**
     * Completes with a result whose getStatus should be checked before getOptInStatus is read.
     */
    PendingResult<OptInStatusResult> getOptInStatus(GoogleApiClient client, Account account);

    /** options may be null. */
    PendingResult<Status> optIn(GoogleApiClient client, Account account, LockboxOptInOptions options);

    /** Replaces the listener; null only removes the current one. */
    PendingResult<Status> setOptInStatusChangedListener(GoogleApiClient client, OptInStatusChangedListener listener);

    /** account may be null. */
    PendingResult<Status> setAccountSecret(GoogleApiClient client, Account account, String accountSecret);

    /**
     * Reports on the device rather than an account, so it takes no Account.
     */
    PendingResult<SignedInStatusResult> getSignedInStatus(GoogleApiClient client);

    /** The opt-in status of one account. */
    interface OptInStatus {
        /**
         * Names the account by name, not as an Account object.
         */
        String getAccountName();

        boolean isOptedIn();
    }

    /** Whether the device is signed in to the lockbox. */
    interface SignedInStatus {
        boolean isSignedIn();
    }

    /**
     * Result supplies the Status that tells a failed call from a real answer.
     */
    interface OptInStatusResult extends Result {
        /** Null when the call failed. */
        OptInStatus getOptInStatus();
    }

    interface SignedInStatusResult extends Result {
        /** Null when the call failed. */
        SignedInStatus getSignedInStatus();
    }

    /** Told of each change of an account's opt-in status. */
    interface OptInStatusChangedListener {
        /**
         * Receives the same OptInStatus type that getOptInStatus returns, one account per call.
         */
        void onOptInStatusChanged(OptInStatus status);
    }
}
