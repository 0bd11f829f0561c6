/*
 * Declares what a leaderboard score exposes: rank and score as raw numbers and as display strings,
 * when the score was achieved, the holder's name and images as both URI and URL, and a tag. The
 * raw Freezable type is why rawtypes is suppressed.
 */
package com.google.android.gms.games.leaderboard;

import android.net.Uri;

import com.google.android.gms.common.data.Freezable;
import com.google.android.gms.games.Player;

/** A score on a leaderboard; freeze gives a LeaderboardScore that outlives its data. */
@SuppressWarnings("rawtypes")
public interface LeaderboardScore extends Freezable {
    long getRank();

    String getDisplayRank();

    String getDisplayScore();

    long getRawScore();

    long getTimestampMillis();

    String getScoreHolderDisplayName();

    Uri getScoreHolderIconImageUri();

    String getScoreHolderIconImageUrl();

    Uri getScoreHolderHiResImageUri();

    String getScoreHolderHiResImageUrl();

    /** The player who holds the score, or null when the score shows no player. */
    Player getScoreHolder();

    String getScoreTag();
}
