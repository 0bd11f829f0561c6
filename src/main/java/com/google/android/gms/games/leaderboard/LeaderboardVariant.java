/*
 * Declares a leaderboard variant's getters for its time-span and collection codes, the player's
 * score, rank and tag, and the number of scores, along with the paging tokens pf, pg and ph.
 */
package com.google.android.gms.games.leaderboard;

import com.google.android.gms.common.data.Freezable;

/** One time span and collection of a leaderboard, with the player's place in it. */
@SuppressWarnings("rawtypes")
public interface LeaderboardVariant extends Freezable {
    int getTimeSpan();

    int getCollection();

    boolean hasPlayerInfo();

    long getRawPlayerScore();

    String getDisplayPlayerScore();

    long getPlayerRank();

    String getDisplayPlayerRank();

    String getPlayerScoreTag();

    long getNumScores();

    /** The token of the next page of top scores. */
    String pf();

    /** The token of the previous page of the player's window. */
    String pg();

    /** The token of the next page of the player's window. */
    String ph();
}
