/*
 * Registers and unregisters a listener that is called with the account, page and changed scopes;
 * scopes ORs the TYPE bits.
 */
package com.google.android.gms.people;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Status;

/** Tells a listener when the people data of an account changes. */
public interface Notifications {
    /** Data types to listen for (the bits of scopes). */
    int TYPE_CIRCLES = 1;
    int TYPE_PEOPLE = 2;
    /**
     * Each type is its own bit, so TYPE_CIRCLES | TYPE_OWNERS = 1 | 4 = 5 asks for circles and
     * owners.
     */
    int TYPE_OWNERS = 4;

    PendingResult<Status> registerOnDataChangedListener(GoogleApiClient client, OnDataChanged listener, String accountName,
            String pageId, int scopes);

    PendingResult<Status> unregisterOnDataChangedListener(GoogleApiClient client, OnDataChanged listener);

    interface OnDataChanged {
        void onDataChanged(String accountName, String pageId, int scopes);
    }
}
