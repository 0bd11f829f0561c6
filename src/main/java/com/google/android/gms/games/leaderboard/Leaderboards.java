/*
 * Groups four result types for leaderboard calls: each extends Result, and all but
 * LoadPlayerScoreResult also extend Releasable.
 */
package com.google.android.gms.games.leaderboard;

import com.google.android.gms.common.api.Releasable;
import com.google.android.gms.common.api.Result;

public interface Leaderboards {

    public interface LeaderboardMetadataResult extends Releasable, Result {
    }

    public interface LoadPlayerScoreResult extends Result {
    }

    public interface LoadScoresResult extends Releasable, Result {
    }

    public interface SubmitScoreResult extends Releasable, Result {
    }
}
