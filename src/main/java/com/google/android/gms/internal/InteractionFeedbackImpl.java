/*
 * Turns each interaction report into a call object holding its arguments and passes it to
 * client.b, returning the resulting Status PendingResult. Person and contact reports have the same
 * shape and differ only in the id field. The two autocomplete overloads differ in position: the
 * shorter one uses ReportAutocompleteCall, which sends a fixed value of -1 in the position slot.
 */
package com.google.android.gms.internal;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.people.model.AutocompleteBuffer;
import com.google.android.gms.people.InteractionFeedback;

/**
 * Creates the calls of the InteractionFeedback API.
 */
@SuppressWarnings("unchecked")
public class InteractionFeedbackImpl implements InteractionFeedback {
    /**
     * personId and interactionType are stored without any validation before the call reaches
     * client.g.
     */
    @Override
    public PendingResult<Status> reportPersonInteraction(GoogleApiClient client, String personId, int interactionType) {
        ReportPersonInteractionCall call = new ReportPersonInteractionCall();
        call.personId = personId;
        call.interactionType = interactionType;
        return client.b(call);
    }

    @Override
    public PendingResult<Status> reportContactInteraction(GoogleApiClient client, String contactId, int interactionType) {
        ReportContactInteractionCall call = new ReportContactInteractionCall();
        call.contactId = contactId;
        call.interactionType = interactionType;
        return client.b(call);
    }

    @Override
    public PendingResult<Status> reportAutocompleteInteraction(GoogleApiClient client, AutocompleteBuffer buffer, int interactionType,
            long timestamp) {
        ReportAutocompleteCall call = new ReportAutocompleteCall();
        call.buffer = buffer;
        call.interactionType = interactionType;
        call.timestamp = timestamp;
        return client.b(call);
    }

    /**
     * position is passed on as given, with no range check against the buffer.
     */
    @Override
    public PendingResult<Status> reportAutocompleteInteraction(GoogleApiClient client, AutocompleteBuffer buffer, int position,
            int interactionType, long timestamp) {
        ReportAutocompletePositionCall call = new ReportAutocompletePositionCall();
        call.buffer = buffer;
        call.position = position;
        call.interactionType = interactionType;
        call.timestamp = timestamp;
        return client.b(call);
    }
}
