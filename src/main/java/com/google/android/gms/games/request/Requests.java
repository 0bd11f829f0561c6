/*
 * Declares the request calls as PendingResults whose results carry their rows in a DataHolder laid
 * out as each getter's comment gives. The results that extend Releasable hold that DataHolder
 * until the caller releases them.
 */
package com.google.android.gms.games.request;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Releasable;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.data.DataHolder;

/**
 * Gifts and wishes between players. A request goes from its sender to each recipient; a recipient
 * accepts or dismisses it.
 */
public interface Requests {
    /**
     * The types are distinct bits, so a types mask combines them: TYPE_GIFT | TYPE_WISH is 3,
     * asking for both.
     */
    int TYPE_GIFT = 1;
    int TYPE_WISH = 2;
    /**
     * Values for loadRequests' direction: inbound for requests the player received, outbound for
     * those the player sent.
     */
    int REQUEST_DIRECTION_INBOUND = 0;
    int REQUEST_DIRECTION_OUTBOUND = 1;

    /**
     * Takes the ids as varargs; the result reports the status of each update in getOutcomes.
     */
    PendingResult<UpdateRequestsResult> acceptRequests(GoogleApiClient client, String... requestIds);

    /**
     * Dismisses rather than accepts; the result has the same outcome rows as acceptRequests.
     */
    PendingResult<UpdateRequestsResult> dismissRequests(GoogleApiClient client, String... requestIds);

    /** Accepts the requests that a player received in a game. */
    PendingResult<UpdateRequestsResult> acceptRequests(GoogleApiClient client, String gameId, String playerId,
            String[] requestIds);

    /** The current player's requests of the given direction and types (a mask of TYPE_ bits). */
    PendingResult<LoadRequestsResult> loadRequests(GoogleApiClient client, int direction, int types, int sortOrder);

    /**
     * Same as the loadRequests above, but for the given game and player rather than the current
     * player.
     */
    PendingResult<LoadRequestsResult> loadRequests(GoogleApiClient client, String gameId, String playerId,
            int direction, int types, int sortOrder);

    /** Per game, how many requests of the types a player has received. */
    PendingResult<LoadRequestSummariesResult> loadRequestSummaries(GoogleApiClient client, String playerId,
            int types);

    /**
     * Same as the sendRequest below, without a gameId.
     */
    PendingResult<SendRequestResult> sendRequest(GoogleApiClient client, String[] recipientIds, int type,
            byte[] payload, int lifetimeDays);

    /** Sends a request in the given game. */
    PendingResult<SendRequestResult> sendRequest(GoogleApiClient client, String gameId, String[] recipientIds,
            int type, byte[] payload, int lifetimeDays);

    /**
     * Releasable, so the caller releases it once done with the summaries.
     */
    public interface LoadRequestSummariesResult extends Releasable, Result {
        /** Rows: external_game_id, count. */
        default DataHolder getSummaries() {
            // Implementations that don't override this give null, as with the other result getters
            // here, so callers check for it.
            return null;
        }
    }

    public interface LoadRequestsResult extends Releasable, Result {
        /** Rows: external_request_id, external_game_id, sender_id, recipient_id, type, data. */
        default DataHolder getRequests() {
            return null;
        }
    }

    /**
     * Unlike the other results here, this one is not Releasable, so it has no release call.
     */
    public interface SendRequestResult extends Result {
        /** The requests sent, one to each recipient; rows as those of {@link LoadRequestsResult#getRequests}. */
        default DataHolder getRequests() {
            return null;
        }
    }

    public interface UpdateRequestsResult extends Releasable, Result {
        /** Rows: external_request_id, outcome (the status code of that request's update). */
        default DataHolder getOutcomes() {
            return null;
        }
    }
}
