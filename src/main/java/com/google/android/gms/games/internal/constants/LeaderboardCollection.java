/*
 * Maps a leaderboard collection code to its name by indexing a fixed table: 0 gives PUBLIC and 1
 * gives SOCIAL. Any other code, negative or too large, throws IllegalArgumentException.
 */
package com.google.android.gms.games.internal.constants;

/** The collections of a leaderboard; gV names each. */
public final class LeaderboardCollection {
    private static final String[] NAMES = {"PUBLIC", "SOCIAL"};

    private LeaderboardCollection() {
    }

    public static String gV(int collection) {
        if (collection < 0 || collection >= NAMES.length) {
            throw new IllegalArgumentException("Unknown leaderboard collection " + collection);
        }
        return NAMES[collection];
    }
}
