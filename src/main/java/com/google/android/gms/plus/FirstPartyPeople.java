/*
 * Declares a single asynchronous lookup of one person by id. The LoadPersonResult it yields must
 * be checked for a null person before use.
 */
package com.google.android.gms.plus;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.plus.model.people.Person;

/** People calls of the first-party apps. */
public interface FirstPartyPeople {
    PendingResult<LoadPersonResult> loadPerson(GoogleApiClient client, String personId);

    interface LoadPersonResult extends Result {
        /** The person, or null when the load failed. */
        Person getPerson();
    }
}
