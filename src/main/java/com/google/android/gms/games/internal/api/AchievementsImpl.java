package com.google.android.gms.games.internal.api;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.games.Games;
import com.google.android.gms.games.achievement.Achievements;

public final class AchievementsImpl implements Achievements {

    /**
     * Base for achievement load calls. A failed call yields a result that carries only the given
     * status, and release has nothing to free.
     */
    static abstract class LoadImpl extends Games.BaseGamesApiMethodImpl<Achievements.LoadAchievementsResult> {

        public Achievements.LoadAchievementsResult createLoadAchievementsResult(final Status status) {
            return new Achievements.LoadAchievementsResult() {
                @Override
                public Status getStatus() {
                    return status;
                }

                @Override
                public void release() {
                }
            };
        }

        @Override
        public Achievements.LoadAchievementsResult createFailedResult(Status status) {
            return createLoadAchievementsResult(status);
        }
    }

    /**
     * Base for achievement update calls. The failed result wraps only the given status and holds
     * no other data.
     */
    static abstract class UpdateImpl extends Games.BaseGamesApiMethodImpl<Achievements.UpdateAchievementResult> {

        /**
         * The status is captured as given, with no null check.
         */
        public Achievements.UpdateAchievementResult createUpdateAchievementResult(final Status status) {
            return new Achievements.UpdateAchievementResult() {
                @Override
                public Status getStatus() {
                    return status;
                }
            };
        }

        @Override
        public Achievements.UpdateAchievementResult createFailedResult(Status status) {
            return createUpdateAchievementResult(status);
        }
    }
}
