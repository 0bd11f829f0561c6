/*
 * Implements the achievements API by packing each request into a small call object. Each public
 * method copies its arguments into the object's package-private fields and hands it to the client:
 * the two loads go through client.a, and the reveal, unlock, increment and set-steps writes go
 * through client.b. Each call object's override of a then forwards those fields to a
 * GamesClientImpl overload. LoadImpl and UpdateImpl supply the two result types, and each builds a
 * failure result that carries only the status it is given. Each write comes in two forms: a void
 * method that drops what client.b returns, and an Immediate method that returns that PendingResult
 * to the caller.
 */
package com.google.android.gms.games.internal.api;

import android.os.RemoteException;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.games.Games;
import com.google.android.gms.games.achievement.Achievements;
import com.google.android.gms.games.internal.GamesClientImpl;

/**
 * Keeps no fields, so each request builds a fresh call object and nothing is shared between calls
 * or clients.
 */
public final class AchievementsImpl implements Achievements {

    static abstract class LoadImpl extends Games.BaseGamesApiMethodImpl<Achievements.LoadAchievementsResult> {

        /**
         * Wraps the status in an anonymous result whose getStatus returns it; release is empty
         * because the result holds nothing but that status.
         */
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

        /**
         * Used on the failure path, so a failed load yields a result with the given status and no
         * achievement data at all.
         */
        @Override
        public Achievements.LoadAchievementsResult createFailedResult(Status status) {
            return createLoadAchievementsResult(status);
        }
    }

    /**
     * Base of the write calls; their result type needs only getStatus, so unlike LoadImpl there is
     * no release to implement.
     */
    static abstract class UpdateImpl extends Games.BaseGamesApiMethodImpl<Achievements.UpdateAchievementResult> {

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
        LoadCall call = new LoadCall();
        call.forceReload = forceReload;
        // forceReload is the only input; LoadCall sends it to mgr.c along with the call object
        // itself.
        return client.a(call);
    }

    @Override
    public PendingResult<Achievements.LoadAchievementsResult> load(GoogleApiClient client, String playerId,
            String gameId, boolean forceReload) {
        // playerId and gameId are stored as given, with no null or empty check in this class.
        LoadForPlayerCall call = new LoadForPlayerCall();
        call.playerId = playerId;
        call.gameId = gameId;
        call.forceReload = forceReload;
        return client.a(call);
    }

    @Override
    public void reveal(GoogleApiClient client, String achievementId) {
        RevealCall call = new RevealCall();
        call.achievementId = achievementId;
        // Whatever client.b returns is discarded here, so the caller has nothing to wait on;
        // revealImmediate returns that PendingResult instead.
        client.b(call);
    }

    @Override
    public PendingResult<Achievements.UpdateAchievementResult> revealImmediate(GoogleApiClient client,
            String achievementId) {
        RevealImmediateCall call = new RevealImmediateCall();
        call.achievementId = achievementId;
        return client.b(call);
    }

    @Override
    public void unlock(GoogleApiClient client, String achievementId) {
        // Unlock follows the reveal pattern, but UnlockCall targets mgr.b rather than mgr.a, so
        // the two operations are told apart only by which overload receives the id.
        UnlockCall call = new UnlockCall();
        call.achievementId = achievementId;
        client.b(call);
    }

    @Override
    public PendingResult<Achievements.UpdateAchievementResult> unlockImmediate(GoogleApiClient client,
            String achievementId) {
        UnlockImmediateCall call = new UnlockImmediateCall();
        call.achievementId = achievementId;
        return client.b(call);
    }

    @Override
    public void increment(GoogleApiClient client, String achievementId, int numSteps) {
        IncrementCall call = new IncrementCall();
        call.achievementId = achievementId;
        // numSteps is copied as is; for example increment(client, id, 3) sets call.steps to 3, and
        // IncrementCall hands the id and 3 to mgr.a after its first argument.
        call.steps = numSteps;
        client.b(call);
    }

    @Override
    public PendingResult<Achievements.UpdateAchievementResult> incrementImmediate(GoogleApiClient client,
            String achievementId, int numSteps) {
        // Unlike increment, the PendingResult from client.b is returned, so the caller can wait
        // for the update result.
        IncrementImmediateCall call = new IncrementImmediateCall();
        call.achievementId = achievementId;
        call.steps = numSteps;
        return client.b(call);
    }

    @Override
    public void setSteps(GoogleApiClient client, String achievementId, int numSteps) {
        // Takes the same inputs as increment; the only difference in this class is that
        // SetStepsCall routes them to mgr.b instead of mgr.a.
        SetStepsCall call = new SetStepsCall();
        call.achievementId = achievementId;
        call.steps = numSteps;
        client.b(call);
    }

    @Override
    public PendingResult<Achievements.UpdateAchievementResult> setStepsImmediate(GoogleApiClient client,
            String achievementId, int numSteps) {
        SetStepsImmediateCall call = new SetStepsImmediateCall();
        call.achievementId = achievementId;
        call.steps = numSteps;
        return client.b(call);
    }

    static class LoadCall extends AchievementsImpl.LoadImpl {
        boolean forceReload;

        @Override
        public void a(GamesClientImpl mgr) throws RemoteException {
            mgr.c(this, this.forceReload);
        }
    }

    static class RevealCall extends AchievementsImpl.UpdateImpl {
        String achievementId;

        /**
         * Same arguments as RevealImmediateCall, but null takes the place of this call object.
         */
        @Override
        public void a(GamesClientImpl mgr) throws RemoteException {
            // no result callback is passed
            mgr.a(null, this.achievementId);
        }
    }

    static class RevealImmediateCall extends AchievementsImpl.UpdateImpl {
        String achievementId;

        @Override
        public void a(GamesClientImpl mgr) throws RemoteException {
            // Counterpart of RevealCall that passes this call object as the first argument.
            mgr.a(this, this.achievementId);
        }
    }

    static class UnlockCall extends AchievementsImpl.UpdateImpl {
        String achievementId;

        /**
         * Same arguments as UnlockImmediateCall, with null in place of this call object.
         */
        @Override
        public void a(GamesClientImpl mgr) throws RemoteException {
            // no result callback is passed
            mgr.b(null, this.achievementId);
        }
    }

    static class UnlockImmediateCall extends AchievementsImpl.UpdateImpl {
        String achievementId;

        @Override
        public void a(GamesClientImpl mgr) throws RemoteException {
            // Counterpart of UnlockCall that passes this call object first.
            mgr.b(this, this.achievementId);
        }
    }

    static class IncrementCall extends AchievementsImpl.UpdateImpl {
        String achievementId;
        int steps;

        /**
         * Same arguments as IncrementImmediateCall but with null first. Steps is forwarded unchecked, so
         * zero or negative values pass through as they are.
         */
        @Override
        public void a(GamesClientImpl mgr) throws RemoteException {
            // no result callback is passed
            mgr.a(null, this.achievementId, this.steps);
        }
    }

    static class IncrementImmediateCall extends AchievementsImpl.UpdateImpl {
        String achievementId;
        int steps;

        @Override
        public void a(GamesClientImpl mgr) throws RemoteException {
            // Counterpart of IncrementCall that passes this call object. Steps is forwarded
            // without any range check.
            mgr.a(this, this.achievementId, this.steps);
        }
    }

    static class SetStepsCall extends AchievementsImpl.UpdateImpl {
        String achievementId;
        int steps;

        /**
         * Same arguments as SetStepsImmediateCall, with null in place of this call object. Steps goes
         * through unchecked.
         */
        @Override
        public void a(GamesClientImpl mgr) throws RemoteException {
            // no result callback is passed
            mgr.b(null, this.achievementId, this.steps);
        }
    }

    static class SetStepsImmediateCall extends AchievementsImpl.UpdateImpl {
        String achievementId;
        int steps;

        @Override
        public void a(GamesClientImpl mgr) throws RemoteException {
            // Counterpart of SetStepsCall that passes this call object. Steps is not
            // range-checked here.
            mgr.b(this, this.achievementId, this.steps);
        }
    }

    static class LoadForPlayerCall extends AchievementsImpl.LoadImpl {
        boolean forceReload;
        String playerId;
        String gameId;

        @Override
        public void a(GamesClientImpl mgr) throws RemoteException {
            // Argument order is call, playerId, gameId, forceReload; since both ids are Strings,
            // swapping them at the assignment sites above would still compile.
            mgr.b(this, this.playerId, this.gameId, this.forceReload);
        }
    }
}
