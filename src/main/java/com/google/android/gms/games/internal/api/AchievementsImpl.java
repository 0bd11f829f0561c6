package com.google.android.gms.games.internal.api;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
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

    @Override
    public PendingResult<Achievements.LoadAchievementsResult> load(GoogleApiClient client, boolean forceReload) {
        AchievementsImpl$1 call = new AchievementsImpl$1();
        call.val$forceReload = forceReload;
        return client.a(call);
    }

    @Override
    public PendingResult<Achievements.LoadAchievementsResult> load(GoogleApiClient client, String playerId,
            String gameId, boolean forceReload) {
        AchievementsImpl$10 call = new AchievementsImpl$10();
        call.val$playerId = playerId;
        call.val$gameId = gameId;
        call.val$forceReload = forceReload;
        return client.a(call);
    }

    @Override
    public void reveal(GoogleApiClient client, String achievementId) {
        AchievementsImpl$2 call = new AchievementsImpl$2();
        call.val$achievementId = achievementId;
        client.b(call);
    }

    @Override
    public PendingResult<Achievements.UpdateAchievementResult> revealImmediate(GoogleApiClient client,
            String achievementId) {
        AchievementsImpl$3 call = new AchievementsImpl$3();
        call.val$achievementId = achievementId;
        return client.b(call);
    }

    @Override
    public void unlock(GoogleApiClient client, String achievementId) {
        AchievementsImpl$4 call = new AchievementsImpl$4();
        call.val$achievementId = achievementId;
        client.b(call);
    }

    @Override
    public PendingResult<Achievements.UpdateAchievementResult> unlockImmediate(GoogleApiClient client,
            String achievementId) {
        AchievementsImpl$5 call = new AchievementsImpl$5();
        call.val$achievementId = achievementId;
        return client.b(call);
    }

    @Override
    public void increment(GoogleApiClient client, String achievementId, int numSteps) {
        AchievementsImpl$6 call = new AchievementsImpl$6();
        call.val$achievementId = achievementId;
        call.val$steps = numSteps;
        client.b(call);
    }

    @Override
    public PendingResult<Achievements.UpdateAchievementResult> incrementImmediate(GoogleApiClient client,
            String achievementId, int numSteps) {
        AchievementsImpl$7 call = new AchievementsImpl$7();
        call.val$achievementId = achievementId;
        call.val$steps = numSteps;
        return client.b(call);
    }

    @Override
    public void setSteps(GoogleApiClient client, String achievementId, int numSteps) {
        AchievementsImpl$8 call = new AchievementsImpl$8();
        call.val$achievementId = achievementId;
        call.val$steps = numSteps;
        client.b(call);
    }

    @Override
    public PendingResult<Achievements.UpdateAchievementResult> setStepsImmediate(GoogleApiClient client,
            String achievementId, int numSteps) {
        AchievementsImpl$9 call = new AchievementsImpl$9();
        call.val$achievementId = achievementId;
        call.val$steps = numSteps;
        return client.b(call);
    }
}
