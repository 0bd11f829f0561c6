/*
 * Maps a time-span code to its name by indexing a fixed table, so 2 gives ALL_TIME. Codes below 0
 * or above 2 throw IllegalArgumentException instead of reaching the array.
 */
package com.google.android.gms.games.internal.constants;

/** The time spans of a leaderboard; gV names each. */
public final class TimeSpan {
    private static final String[] NAMES = {"DAILY", "WEEKLY", "ALL_TIME"};

    private TimeSpan() {
    }

    public static String gV(int timeSpan) {
        if (timeSpan < 0 || timeSpan >= NAMES.length) {
            throw new IllegalArgumentException("Unknown time span " + timeSpan);
        }
        return NAMES[timeSpan];
    }
}
