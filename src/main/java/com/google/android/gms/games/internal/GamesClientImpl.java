/*
 * Connects to the games service and turns each API call into one IGamesService call, wrapping the
 * caller's result holder in a Callbacks stub. The service later calls back on that stub. The stub
 * builds a GamesResult over the returned DataHolder, or a Status for notify ACL updates, and
 * completes the holder. Binding goes through i: bO gives the intent action, bP the interface
 * descriptor, q turns the binder into the interface, and a(q, i.d) asks the broker for the
 * service.
 */
package com.google.android.gms.games.internal;

import android.content.Context;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Looper;
import android.os.RemoteException;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.a;
import com.google.android.gms.common.data.DataHolder;
import com.google.android.gms.common.internal.i;
import com.google.android.gms.common.internal.q;
import com.google.android.gms.games.GamesMetadata;
import com.google.android.gms.games.achievement.Achievements;
import com.google.android.gms.games.appcontent.AppContents;
import com.google.android.gms.games.event.Events;
import com.google.android.gms.games.internal.game.Acls;
import com.google.android.gms.games.multiplayer.ParticipantResult;
import com.google.android.gms.games.multiplayer.turnbased.LoadMatchesResponse;
import com.google.android.gms.games.multiplayer.turnbased.TurnBasedMatch;
import com.google.android.gms.games.multiplayer.turnbased.TurnBasedMatchBuffer;
import com.google.android.gms.games.multiplayer.turnbased.TurnBasedMatchConfig;
import com.google.android.gms.games.multiplayer.turnbased.TurnBasedMultiplayer;
import com.google.android.gms.games.request.Requests;
import com.google.android.gms.games.snapshot.Snapshot;
import com.google.android.gms.games.snapshot.SnapshotContents;
import com.google.android.gms.games.snapshot.SnapshotEntity;
import com.google.android.gms.games.snapshot.SnapshotMetadataChange;
import com.google.android.gms.games.snapshot.Snapshots;

/**
 * The games client: binds the games service (IGamesService) and sends it each call. The service's
 * answer completes the call that was passed as holder (none for a null holder) with a GamesResult,
 * or with a Status for an update of the notify ACL.
 */
public final class GamesClientImpl extends i<IGamesService> {
    public static final String ACTION = "com.google.android.gms.games.service.START";

    public GamesClientImpl(Context context, Looper looper, GoogleApiClient.ConnectionCallbacks callbacks,
            GoogleApiClient.OnConnectionFailedListener listener) {
        super(context, looper, callbacks, listener);
    }

    @Override
    protected String bO() {
        return ACTION;
    }

    @Override
    protected String bP() {
        return IGamesService.Stub.DESCRIPTOR;
    }

    @Override
    protected IGamesService q(IBinder binder) {
        return IGamesService.Stub.asInterface(binder);
    }

    @Override
    protected void a(q broker, i.d callbacks) throws RemoteException {
        // Sends this app's own package name and an empty Bundle along with the callbacks.
        broker.i(callbacks, 6776000, getContext().getPackageName(), new Bundle());
    }

    /**
     * Every call except the notify ACL update goes through here with statusOnly false, so the
     * answer is wrapped in a GamesResult. A null holder is kept as it is, and Callbacks then
     * closes the data itself.
     */
    private static Callbacks cb(a.b<?> holder) {
        return new Callbacks(holder, false);
    }

    /**
     * Null player and game ids ask for the current player's achievements in the current game.
     */
    public void c(a.b<Achievements.LoadAchievementsResult> holder, boolean forceReload) throws RemoteException {
        ji().loadAchievements(cb(holder), null, null, forceReload);
    }

    public void b(a.b<Achievements.LoadAchievementsResult> holder, String playerId, String gameId, boolean forceReload)
            throws RemoteException {
        ji().loadAchievements(cb(holder), playerId, gameId, forceReload);
    }

    /** Reveals the achievement. */
    public void a(a.b<Achievements.UpdateAchievementResult> holder, String achievementId) throws RemoteException {
        // Reveal and unlock send 0 steps; only increment and set steps use the count.
        ji().updateAchievement(cb(holder), achievementId, IGamesService.ACHIEVEMENT_REVEAL, 0);
    }

    /** Unlocks the achievement. */
    public void b(a.b<Achievements.UpdateAchievementResult> holder, String achievementId) throws RemoteException {
        ji().updateAchievement(cb(holder), achievementId, IGamesService.ACHIEVEMENT_UNLOCK, 0);
    }

    /** Increments the achievement by steps. */
    public void a(a.b<Achievements.UpdateAchievementResult> holder, String achievementId, int steps)
            throws RemoteException {
        ji().updateAchievement(cb(holder), achievementId, IGamesService.ACHIEVEMENT_INCREMENT, steps);
    }

    /** Sets the achievement's steps to at least steps. */
    public void b(a.b<Achievements.UpdateAchievementResult> holder, String achievementId, int steps)
            throws RemoteException {
        ji().updateAchievement(cb(holder), achievementId, IGamesService.ACHIEVEMENT_SET_STEPS, steps);
    }

    public void j(a.b<Acls.LoadAclResult> holder) throws RemoteException {
        ji().loadNotifyAcl(cb(holder));
    }

    public void o(a.b<Status> holder, String acl) throws RemoteException {
        // The only call with statusOnly true. Its answer completes the holder with a bare Status
        // taken from the DataHolder's status code, not with a GamesResult.
        ji().updateNotifyAcl(new Callbacks(holder, true), acl);
    }

    public void a(a.b<AppContents.LoadAppContentResult> holder, int contentType, String accountName,
            String[] contentIds, boolean forceReload) throws RemoteException {
        ji().loadAppContent(cb(holder), contentType, accountName, contentIds, forceReload);
    }

    /**
     * eventIds is passed as given; d below sends null to load every event.
     */
    public void a(a.b<Events.LoadEventsResult> holder, boolean forceReload, String[] eventIds) throws RemoteException {
        ji().loadEvents(cb(holder), forceReload, eventIds);
    }

    public void d(a.b<Events.LoadEventsResult> holder, boolean forceReload) throws RemoteException {
        ji().loadEvents(cb(holder), forceReload, null);
    }

    /** Increments the event; no answer is awaited, and an increment the service misses is lost. */
    public void l(String eventId, int count) {
        // The only call here that does not declare RemoteException, so callers never see its
        // failure. With no holder, no Callbacks object is made either.
        try {
            ji().incrementEvent(eventId, count);
        } catch (RemoteException e) {
            // the service is gone; the increment is lost with it
        }
    }

    /**
     * A null game id stands for the current game, answered as a LoadGamesResult.
     */
    public void h(a.b<GamesMetadata.LoadGamesResult> holder) throws RemoteException {
        ji().loadGame(cb(holder), null);
    }

    public void j(a.b<GamesMetadata.LoadExtendedGamesResult> holder, String gameId) throws RemoteException {
        ji().loadGame(cb(holder), gameId);
    }

    public void k(a.b<GamesMetadata.LoadGameInstancesResult> holder, String gameId) throws RemoteException {
        ji().loadGameInstances(cb(holder), gameId);
    }

    /** The played games, all (playerId null) or a player's. */
    public void b(a.b<GamesMetadata.LoadExtendedGamesResult> holder, String playerId, int maxResults, boolean nextPage,
            boolean forceReload) throws RemoteException {
        // The list calls differ only in the list name string and in which of playerId and query
        // they fill. includeHidden is false for all four.
        ji().loadGames(cb(holder), "played", playerId, null, maxResults, nextPage, forceReload, false);
    }

    public void c(a.b<GamesMetadata.LoadExtendedGamesResult> holder, String playerId, int maxResults, boolean nextPage,
            boolean forceReload) throws RemoteException {
        ji().loadGames(cb(holder), "recommended", playerId, null, maxResults, nextPage, forceReload, false);
    }

    public void d(a.b<GamesMetadata.LoadExtendedGamesResult> holder, String playerId, int maxResults, boolean nextPage,
            boolean forceReload) throws RemoteException {
        ji().loadGames(cb(holder), "invitable", playerId, null, maxResults, nextPage, forceReload, false);
    }

    public void e(a.b<GamesMetadata.LoadExtendedGamesResult> holder, String query, int maxResults, boolean nextPage,
            boolean forceReload) throws RemoteException {
        ji().loadGames(cb(holder), "search", null, query, maxResults, nextPage, forceReload, false);
    }

    /** The first page of all games, of pageSize games at most and no more than maxResults. */
    public void a(a.b<GamesMetadata.LoadExtendedGamesResult> holder, int maxResults, int pageSize, boolean includeHidden,
            boolean forceReload) throws RemoteException {
        // For example, maxResults 50 and pageSize 20 send 20. nextPage is always false, so this
        // call never continues a list.
        ji().loadGames(cb(holder), "all", null, null, Math.min(maxResults, pageSize), false, forceReload,
                includeHidden);
    }

    /** The games a player owns (owned) or recently played. */
    public void a(a.b<GamesMetadata.LoadExtendedGamesResult> holder, String playerId, int maxResults, boolean owned,
            boolean nextPage, boolean forceReload, boolean includeHidden) throws RemoteException {
        // owned picks the list name: true sends "owned", false sends "recent". maxResults comes
        // before owned in this method's parameters.
        ji().loadGames(cb(holder), owned ? "owned" : "recent", playerId, null, maxResults, nextPage, forceReload,
                includeHidden);
    }

    public void l(a.b<GamesMetadata.LoadGameSearchSuggestionsResult> holder, String query) throws RemoteException {
        ji().loadSearchSuggestions(cb(holder), query);
    }

    /** Accepts the requests. */
    public void c(a.b<Requests.UpdateRequestsResult> holder, String[] requestIds) throws RemoteException {
        // The last argument tells accept (true) from dismiss (false). These two overloads send
        // null game and player ids, while the four-argument one passes them through.
        ji().updateRequests(cb(holder), null, null, requestIds, true);
    }

    /** Dismisses the requests. */
    public void d(a.b<Requests.UpdateRequestsResult> holder, String[] requestIds) throws RemoteException {
        ji().updateRequests(cb(holder), null, null, requestIds, false);
    }

    /** Accepts the requests a player received in a game. */
    public void a(a.b<Requests.UpdateRequestsResult> holder, String gameId, String playerId, String[] requestIds)
            throws RemoteException {
        ji().updateRequests(cb(holder), gameId, playerId, requestIds, true);
    }

    public void a(a.b<Requests.LoadRequestsResult> holder, int direction, int types, int sortOrder)
            throws RemoteException {
        // Without ids, gameId and playerId go as null; the six-argument overload passes them
        // through.
        ji().loadRequests(cb(holder), null, null, direction, types, sortOrder);
    }

    public void a(a.b<Requests.LoadRequestsResult> holder, String gameId, String playerId, int direction, int types,
            int sortOrder) throws RemoteException {
        ji().loadRequests(cb(holder), gameId, playerId, direction, types, sortOrder);
    }

    public void f(a.b<Requests.LoadRequestSummariesResult> holder, String playerId, int types) throws RemoteException {
        ji().loadRequestSummaries(cb(holder), playerId, types);
    }

    public void a(a.b<Requests.SendRequestResult> holder, String gameId, String[] recipientIds, int type,
            byte[] payload, int lifetimeDays) throws RemoteException {
        ji().sendRequest(cb(holder), gameId, recipientIds, type, payload, lifetimeDays);
    }

    public void e(a.b<Snapshots.LoadSnapshotsResult> holder, boolean forceReload) throws RemoteException {
        ji().loadSnapshots(cb(holder), null, null, forceReload);
    }

    public void c(a.b<Snapshots.LoadSnapshotsResult> holder, String playerId, String gameId, boolean forceReload)
            throws RemoteException {
        ji().loadSnapshots(cb(holder), playerId, gameId, forceReload);
    }

    public void a(a.b<Snapshots.OpenSnapshotResult> holder, String name, boolean createIfNotFound, int conflictPolicy)
            throws RemoteException {
        // The answer to an open carries the snapshot row that GamesResult.getSnapshot reads.
        ji().openSnapshot(cb(holder), name, createIfNotFound, conflictPolicy);
    }

    /** Resolves the conflict by writing contents to the snapshot. */
    public void a(a.b<Snapshots.OpenSnapshotResult> holder, String conflictId, String snapshotId,
            SnapshotMetadataChange change, SnapshotContents contents) throws RemoteException {
        // contents must not be null, because readFully is called on it before sending. change may
        // be null, and then no description is sent. The service takes snapshotId before
        // conflictId, the reverse of this method's parameters.
        ji().commitSnapshot(cb(holder), snapshotId, conflictId, change == null ? null : change.getDescription(),
                contents.readFully());
    }

    public void a(a.b<Snapshots.CommitSnapshotResult> holder, Snapshot snapshot, SnapshotMetadataChange change)
            throws RemoteException {
        // A plain commit has no conflict id. The snapshot id comes from its metadata, and the
        // whole contents are read into the call.
        ji().commitSnapshot(cb(holder), snapshot.getMetadata().getSnapshotId(), null,
                change == null ? null : change.getDescription(), snapshot.getSnapshotContents().readFully());
    }

    public void i(a.b<Snapshots.DeleteSnapshotResult> holder, String snapshotId) throws RemoteException {
        ji().deleteSnapshot(cb(holder), snapshotId);
    }

    public void a(a.b<TurnBasedMultiplayer.InitiateMatchResult> holder, TurnBasedMatchConfig config)
            throws RemoteException {
        // Only the config's variant, invited players and auto-match criteria are sent.
        ji().createMatch(cb(holder), config.getVariant(), config.getInvitedPlayerIds(), config.getAutoMatchCriteria());
    }

    public void c(a.b<TurnBasedMultiplayer.InitiateMatchResult> holder, String matchId) throws RemoteException {
        // The game id is null here; the three-argument overload passes one.
        ji().rematch(cb(holder), null, matchId);
    }

    public void c(a.b<TurnBasedMultiplayer.InitiateMatchResult> holder, String gameId, String matchId)
            throws RemoteException {
        ji().rematch(cb(holder), gameId, matchId);
    }

    public void d(a.b<TurnBasedMultiplayer.InitiateMatchResult> holder, String invitationId) throws RemoteException {
        ji().acceptInvitation(cb(holder), null, invitationId);
    }

    public void d(a.b<TurnBasedMultiplayer.InitiateMatchResult> holder, String gameId, String invitationId)
            throws RemoteException {
        ji().acceptInvitation(cb(holder), gameId, invitationId);
    }

    public void a(a.b<TurnBasedMultiplayer.UpdateMatchResult> holder, String matchId, byte[] matchData,
            String pendingParticipantId, ParticipantResult[] results) throws RemoteException {
        // The two takeTurn overloads differ in the last flag: false here with a pending
        // participant, true in the next one with none.
        ji().takeTurn(cb(holder), matchId, matchData, pendingParticipantId, results, false);
    }

    public void a(a.b<TurnBasedMultiplayer.UpdateMatchResult> holder, String matchId, byte[] matchData,
            ParticipantResult[] results) throws RemoteException {
        ji().takeTurn(cb(holder), matchId, matchData, null, results, true);
    }

    public void e(a.b<TurnBasedMultiplayer.LeaveMatchResult> holder, String matchId) throws RemoteException {
        // Without a pending participant, null is sent in its place.
        ji().leaveMatch(cb(holder), matchId, null);
    }

    public void a(a.b<TurnBasedMultiplayer.LeaveMatchResult> holder, String matchId, String pendingParticipantId)
            throws RemoteException {
        ji().leaveMatch(cb(holder), matchId, pendingParticipantId);
    }

    public void f(a.b<TurnBasedMultiplayer.CancelMatchResult> holder, String matchId) throws RemoteException {
        ji().cancelMatch(cb(holder), matchId);
    }

    public void g(a.b<TurnBasedMultiplayer.LoadMatchResult> holder, String matchId) throws RemoteException {
        ji().loadMatch(cb(holder), matchId);
    }

    public void a(a.b<TurnBasedMultiplayer.LoadMatchesResult> holder, int invitationSortOrder, int[] matchTurnStatuses)
            throws RemoteException {
        ji().loadMatchesByStatus(cb(holder), null, invitationSortOrder, matchTurnStatuses);
    }

    public void a(a.b<TurnBasedMultiplayer.LoadMatchesResult> holder, String gameId, int invitationSortOrder,
            int[] matchTurnStatuses) throws RemoteException {
        ji().loadMatchesByStatus(cb(holder), gameId, invitationSortOrder, matchTurnStatuses);
    }

    /** Completes the holder's call with the service's answer; without a holder nothing waits for it. */
    private static final class Callbacks extends IGamesCallbacks.Stub {
        /**
         * May be null, and every branch below checks that before completing anything.
         */
        private final a.b<?> holder;
        private final boolean statusOnly;

        Callbacks(a.b<?> holder, boolean statusOnly) {
            this.holder = holder;
            this.statusOnly = statusOnly;
        }

        @Override
        public void a(DataHolder data) {
            if (holder == null) {
                // No one will take the data, so it is closed at once rather than left open.
                data.close();
            } else if (statusOnly) {
                data.close();
                // Only the status code is kept; the rows are closed first because a Status cannot
                // hand them on.
                deliver(holder, new Status(data.getStatusCode()));
            } else {
                // The GamesResult now owns the DataHolder, and the caller frees it with release.
                deliver(holder, new GamesResult(data, null));
            }
        }

        @Override
        public void a(int statusCode, Bundle matches) {
            // Without a holder, nothing is built from the status code or the matches Bundle.
            if (holder != null) {
                // The status code goes through DataHolder.dd, and GamesResult reads its status
                // from the result. A null Bundle leaves matches null.
                deliver(holder, new GamesResult(DataHolder.dd(statusCode),
                        matches == null ? null : new LoadMatchesResponse(matches)));
            }
        }

        @SuppressWarnings("unchecked")
        private static <R> void deliver(a.b<R> holder, Object result) {
            holder.f((R) result);
        }
    }

    /**
     * The result of every call that answers with data: the status of the service's DataHolder, whose
     * rows each result type's getter hands on; release frees the holder and the matches read from it.
     */
    private static final class GamesResult implements Achievements.LoadAchievementsResult,
            Achievements.UpdateAchievementResult, Acls.LoadAclResult, AppContents.LoadAppContentResult,
            Events.LoadEventsResult, GamesMetadata.LoadExtendedGamesResult, GamesMetadata.LoadGameInstancesResult,
            GamesMetadata.LoadGameSearchSuggestionsResult, GamesMetadata.LoadGamesResult,
            Requests.LoadRequestSummariesResult, Requests.LoadRequestsResult, Requests.SendRequestResult,
            Requests.UpdateRequestsResult, Snapshots.CommitSnapshotResult, Snapshots.DeleteSnapshotResult,
            Snapshots.LoadSnapshotsResult, Snapshots.OpenSnapshotResult, TurnBasedMultiplayer.CancelMatchResult,
            TurnBasedMultiplayer.InitiateMatchResult, TurnBasedMultiplayer.LeaveMatchResult,
            TurnBasedMultiplayer.LoadMatchResult, TurnBasedMultiplayer.LoadMatchesResult,
            TurnBasedMultiplayer.UpdateMatchResult {
        /**
         * Every getter below returns this same holder, whatever the result type.
         */
        private final DataHolder data;
        private final LoadMatchesResponse matches;
        private final Status status;
        /**
         * Cached by getSnapshot, so repeated calls return one object, and changes made to it are
         * kept.
         */
        private Snapshot snapshot;

        GamesResult(DataHolder data, LoadMatchesResponse matches) {
            this.data = data;
            this.matches = matches;
            // The status is read once, when the result is built.
            this.status = new Status(data.getStatusCode());
        }

        @Override
        public Status getStatus() {
            return status;
        }

        @Override
        public DataHolder getAchievements() {
            return data;
        }

        @Override
        public DataHolder getAchievement() {
            return data;
        }

        @Override
        public DataHolder getAcl() {
            return data;
        }

        @Override
        public DataHolder getAppContents() {
            return data;
        }

        @Override
        public DataHolder getEvents() {
            return data;
        }

        @Override
        public DataHolder getGames() {
            // One method answers both LoadGamesResult and LoadExtendedGamesResult, which declare
            // the same getter.
            return data;
        }

        @Override
        public DataHolder getGameInstances() {
            return data;
        }

        @Override
        public DataHolder getSuggestions() {
            return data;
        }

        @Override
        public DataHolder getRequests() {
            return data;
        }

        @Override
        public DataHolder getSummaries() {
            return data;
        }

        @Override
        public DataHolder getOutcomes() {
            return data;
        }

        @Override
        public DataHolder getSnapshots() {
            return data;
        }

        /** The snapshot of the one row that open answers; built once, so that what the caller writes stays. */
        @Override
        public Snapshot getSnapshot() {
            // Only row 0 is read. With no rows, snapshot stays null and the read is tried again on
            // the next call.
            if (snapshot == null && data.getCount() > 0) {
                snapshot = new SnapshotEntity(data.getString("external_snapshot_id", 0),
                        data.getByteArray("contents", 0));
            }
            return snapshot;
        }

        /** The match of the rows that a match call answers, none when it failed. */
        @Override
        public TurnBasedMatch getMatch() {
            // A TurnBasedMatchBuffer is made over the data on every call and row 0 is taken from
            // it; with no rows the result is null.
            return data.getCount() == 0 ? null : (TurnBasedMatch) new TurnBasedMatchBuffer(data).get(0);
        }

        @Override
        public LoadMatchesResponse getMatches() {
            return matches;
        }

        @Override
        public void release() {
            // Closes the data that every getter returned, so rows taken from them must not be read
            // after release. matches is null except for answers that came with a matches Bundle.
            data.close();
            if (matches != null) {
                matches.release();
            }
        }
    }
}
