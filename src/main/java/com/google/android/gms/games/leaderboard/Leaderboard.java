/*
 * Exposes a leaderboard through its id alone.
 */
package com.google.android.gms.games.leaderboard;

/** A leaderboard of a game. */
public interface Leaderboard {
    String getLeaderboardId();
}
