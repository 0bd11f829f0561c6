/*
 * Declares three ways to load people. All end in the same LoadPeopleResult, whose buffer must be
 * released after use and whose next-page token leads to later pages.
 */
package com.google.android.gms.plus;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.plus.model.people.PersonBuffer;

/** People the user knows. */
public interface People {
    /**
     * Takes ids as varargs, so a call with no ids passes an empty array, not null.
     */
    PendingResult<LoadPeopleResult> load(GoogleApiClient client, String... personIds);

    /** A page of the people visible to the app. */
    PendingResult<LoadPeopleResult> loadVisible(GoogleApiClient client, String pageToken);

    /** The people connected to the app. */
    PendingResult<LoadPeopleResult> loadConnected(GoogleApiClient client);

    /** A page of people; release it when done. */
    interface LoadPeopleResult extends Result {
        PersonBuffer getPersonBuffer();

        String getNextPageToken();

        void release();
    }
}
