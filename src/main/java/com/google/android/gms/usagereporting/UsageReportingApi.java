/*
 * Declares the calls that read, set and watch the usage reporting choice through a connected
 * GoogleApiClient. Each returns a PendingResult, so the caller waits on it or sets a callback for
 * the outcome.
 */
package com.google.android.gms.usagereporting;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;

/**
 * Reads and sets the user's usage and diagnostics reporting choice.
 */
public interface UsageReportingApi {
    PendingResult<OptInOptionsResult> getOptInOptions(GoogleApiClient client);

    /**
     * Stores the choice held in options; the returned Status tells how the call ended.
     */
    PendingResult<Status> setOptInOptions(GoogleApiClient client, UsageReportingOptInOptions options);

    /** Tells the listener each time the choice changes. */
    PendingResult<Status> registerOptInOptionsChangedListener(GoogleApiClient client, OptInOptionsChangedListener listener);

    /** The choice read by getOptInOptions. */
    interface OptInOptionsResult extends Result {
        boolean isOptedInForUsageReporting();
    }

    /** Told when the choice changes. */
    interface OptInOptionsChangedListener {
        /**
         * Carries no value; call getOptInOptions to read the new choice.
         */
        void onOptInOptionsChanged();
    }
}
