/*
 * Declares the calls that report a user's interaction with a person, a contact, or autocomplete
 * results; each answers with a Status.
 */
package com.google.android.gms.people;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.people.model.AutocompleteBuffer;

/** Tells the people service how the user interacted with people, which ranks them. */
public interface InteractionFeedback {
    /**
     * interactionType is an int code, passed on as given.
     */
    PendingResult<Status> reportPersonInteraction(GoogleApiClient client, String personId, int interactionType);

    /**
     * Same as reportPersonInteraction but keyed by a contact id instead of a person id.
     */
    PendingResult<Status> reportContactInteraction(GoogleApiClient client, String contactId, int interactionType);

    /** The user picked from the autocomplete results. */
    PendingResult<Status> reportAutocompleteInteraction(GoogleApiClient client, AutocompleteBuffer buffer, int interactionType,
            long timestamp);

    /** The user picked the entry at position of the autocomplete results. */
    PendingResult<Status> reportAutocompleteInteraction(GoogleApiClient client, AutocompleteBuffer buffer, int position,
            int interactionType, long timestamp);
}
