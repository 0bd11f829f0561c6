/*
 * Holds, unchangeably, how one participant finished a match, and is passed to
 * IGamesService.takeTurn in its results array.
 */
package com.google.android.gms.games.multiplayer;

/** How a participant ended a match: a result and a placing (0 when there is none). */
public final class ParticipantResult {
    /**
     * Result codes 0 to 2 for the result argument. The constructor stores any int as given, so
     * callers must keep result within these codes themselves.
     */
    public static final int MATCH_RESULT_WIN = 0;
    public static final int MATCH_RESULT_LOSS = 1;
    public static final int MATCH_RESULT_TIE = 2;

    private final String participantId;
    private final int result;
    private final int placing;

    public ParticipantResult(String participantId, int result, int placing) {
        this.participantId = participantId;
        this.result = result;
        this.placing = placing;
    }

    public String getParticipantId() {
        return participantId;
    }

    public int getResult() {
        return result;
    }

    public int getPlacing() {
        return placing;
    }
}
