package com.google.android.gms.games.multiplayer.turnbased;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Releasable;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.games.multiplayer.ParticipantResult;

public interface TurnBasedMultiplayer {
    PendingResult<InitiateMatchResult> createMatch(GoogleApiClient client, TurnBasedMatchConfig config);

    /** Starts a new match with the players of a finished one. */
    PendingResult<InitiateMatchResult> rematch(GoogleApiClient client, String matchId);

    PendingResult<InitiateMatchResult> rematch(GoogleApiClient client, String gameId, String matchId);

    PendingResult<InitiateMatchResult> acceptInvitation(GoogleApiClient client, String invitationId);

    PendingResult<InitiateMatchResult> acceptInvitation(GoogleApiClient client, String gameId, String invitationId);

    /** Ends the player's turn with the match's new data; the turn passes to pendingParticipantId. */
    PendingResult<UpdateMatchResult> takeTurn(GoogleApiClient client, String matchId, byte[] matchData,
            String pendingParticipantId, ParticipantResult... results);

    PendingResult<UpdateMatchResult> finishMatch(GoogleApiClient client, String matchId, byte[] matchData,
            ParticipantResult... results);

    /** Leaves a match while it is another player's turn. */
    PendingResult<LeaveMatchResult> leaveMatch(GoogleApiClient client, String matchId);

    /** Leaves a match in the player's turn, handing the turn to pendingParticipantId. */
    PendingResult<LeaveMatchResult> leaveMatchDuringTurn(GoogleApiClient client, String matchId,
            String pendingParticipantId);

    PendingResult<CancelMatchResult> cancelMatch(GoogleApiClient client, String matchId);

    PendingResult<LoadMatchResult> loadMatch(GoogleApiClient client, String matchId);

    /** The player's invitations and matches of the given turn statuses. */
    PendingResult<LoadMatchesResult> loadMatchesByStatus(GoogleApiClient client, int invitationSortOrder,
            int... matchTurnStatuses);

    PendingResult<LoadMatchesResult> loadMatchesByStatus(GoogleApiClient client, String gameId,
            int invitationSortOrder, int... matchTurnStatuses);

    public interface CancelMatchResult extends Result {
    }

    public interface InitiateMatchResult extends Result {
        default TurnBasedMatch getMatch() {
            return null;
        }
    }

    public interface LeaveMatchResult extends Result {
        default TurnBasedMatch getMatch() {
            return null;
        }
    }

    public interface LoadMatchResult extends Result {
        default TurnBasedMatch getMatch() {
            return null;
        }
    }

    /**
     * Only this result type is Releasable, so callers must release it once done with its data.
     */
    public interface LoadMatchesResult extends Releasable, Result {
        /** The player's invitations and matches, by turn status. */
        default LoadMatchesResponse getMatches() {
            return null;
        }
    }

    public interface UpdateMatchResult extends Result {
        default TurnBasedMatch getMatch() {
            return null;
        }
    }
}
