/*
 * Declares achievement loads and four updates: reveal, unlock, increment and set steps. Each
 * update comes as a pair of methods. In GamesClientImpl every update is one updateAchievement call
 * with a different action constant, and reveal and unlock send a step count of 0.
 */
package com.google.android.gms.games.achievement;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Releasable;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.data.DataHolder;

/**
 * Loads and updates achievements. Each update comes in two forms: one that sends it and waits for
 * nothing, and an immediate one whose result tells how the service took it.
 */
public interface Achievements {
    /** The current player's achievements in the current game. */
    PendingResult<LoadAchievementsResult> load(GoogleApiClient client, boolean forceReload);

    /**
     * The player and game ids go to the service as given; the two-argument load sends null for
     * both.
     */
    PendingResult<LoadAchievementsResult> load(GoogleApiClient client, String playerId, String gameId,
            boolean forceReload);

    void reveal(GoogleApiClient client, String achievementId);

    PendingResult<UpdateAchievementResult> revealImmediate(GoogleApiClient client, String achievementId);

    void unlock(GoogleApiClient client, String achievementId);

    PendingResult<UpdateAchievementResult> unlockImmediate(GoogleApiClient client, String achievementId);

    /**
     * GamesClientImpl passes numSteps to the service unchanged and does no range check.
     */
    void increment(GoogleApiClient client, String achievementId, int numSteps);

    PendingResult<UpdateAchievementResult> incrementImmediate(GoogleApiClient client, String achievementId,
            int numSteps);

    void setSteps(GoogleApiClient client, String achievementId, int numSteps);

    PendingResult<UpdateAchievementResult> setStepsImmediate(GoogleApiClient client, String achievementId,
            int numSteps);

    public interface LoadAchievementsResult extends Releasable, Result {
        /** Rows: external_achievement_id, state, current_steps, total_steps. */
        default DataHolder getAchievements() {
            // Overridden by GamesResult; a result type that does not override it gives null.
            return null;
        }
    }

    /**
     * Not Releasable, unlike the load result, so there is no release to call on it.
     */
    public interface UpdateAchievementResult extends Result {
        /** The achievement's new state, one row: external_achievement_id, state, current_steps. */
        default DataHolder getAchievement() {
            return null;
        }
    }
}
