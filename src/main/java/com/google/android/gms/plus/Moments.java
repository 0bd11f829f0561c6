/*
 * Declares reading and writing of moments through a connected GoogleApiClient. load() returns a
 * page whose buffer must be released, with a next-page token for later pages.
 */
package com.google.android.gms.plus;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.plus.model.moments.Moment;
import com.google.android.gms.plus.model.moments.MomentBuffer;

/** The user's moments (app activities). */
public interface Moments {
    /** The first page of the user's moments. */
    PendingResult<LoadMomentsResult> load(GoogleApiClient client);

    /**
     * Completes with a Status only; no moment comes back.
     */
    PendingResult<Status> write(GoogleApiClient client, Moment moment);

    /** A page of moments; release it when done. */
    interface LoadMomentsResult extends Result {
        MomentBuffer getMomentBuffer();

        String getNextPageToken();

        void release();
    }
}
