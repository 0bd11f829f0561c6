/*
 * Maps a turn-status code to its name through a fixed table, so code 1 gives TURN_STATUS_MY_TURN.
 */
package com.google.android.gms.games.internal.constants;

/** The turn statuses of a match from the player's side; gV names each, and the name is its key. */
public final class TurnBasedMatchTurnStatus {
    private static final String[] NAMES = {"TURN_STATUS_INVITED", "TURN_STATUS_MY_TURN", "TURN_STATUS_THEIR_TURN",
            "TURN_STATUS_COMPLETE"};

    private TurnBasedMatchTurnStatus() {
    }

    public static String gV(int status) {
        // Rejects codes outside 0 to 3 with IllegalArgumentException before indexing, so a bad
        // code never surfaces as an array index error.
        if (status < 0 || status >= NAMES.length) {
            throw new IllegalArgumentException("Unknown turn status " + status);
        }
        return NAMES[status];
    }
}
