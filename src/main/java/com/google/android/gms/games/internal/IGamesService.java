/*
 * Declares the games service's operations, each taking an IGamesCallbacks that receives the
 * answer, except incrementEvent, which takes none. Stub is the base that a service implementation
 * extends, and a client turns the service's binder back into an IGamesService with
 * Stub.asInterface. Because asInterface only looks up the local interface, it works only when the
 * binder comes from a Stub in the same process. For any other binder it yields null rather than a
 * proxy.
 */
package com.google.android.gms.games.internal;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.games.multiplayer.ParticipantResult;

/**
 * The games service: each call answers through its callbacks. A null playerId or gameId means the
 * signed-in player and the current game.
 */
public interface IGamesService extends IInterface {
    /**
     * Operation codes for updateAchievement's operation argument. The ints themselves are what the
     * caller passes, so renumbering them changes which operation an existing caller asks for.
     */
    int ACHIEVEMENT_REVEAL = 0;
    int ACHIEVEMENT_UNLOCK = 1;
    int ACHIEVEMENT_INCREMENT = 2;
    int ACHIEVEMENT_SET_STEPS = 3;

    void loadAchievements(IGamesCallbacks callbacks, String playerId, String gameId, boolean forceReload)
            throws RemoteException;

    /** One of the ACHIEVEMENT_ operations; steps count for INCREMENT and SET_STEPS. */
    void updateAchievement(IGamesCallbacks callbacks, String achievementId, int operation, int steps)
            throws RemoteException;

    void loadNotifyAcl(IGamesCallbacks callbacks) throws RemoteException;

    void updateNotifyAcl(IGamesCallbacks callbacks, String acl) throws RemoteException;

    void loadAppContent(IGamesCallbacks callbacks, int contentType, String accountName, String[] contentIds,
            boolean forceReload) throws RemoteException;

    /** The events of the given ids, or all of them for null ids. */
    void loadEvents(IGamesCallbacks callbacks, boolean forceReload, String[] eventIds) throws RemoteException;

    /**
     * Takes no callbacks, so no answer of any kind comes back for this call.
     */
    void incrementEvent(String eventId, int count) throws RemoteException;

    void loadGame(IGamesCallbacks callbacks, String gameId) throws RemoteException;

    void loadGameInstances(IGamesCallbacks callbacks, String gameId) throws RemoteException;

    /**
     * A page of the games list named list ("all", "played", "owned", "recent", "recommended",
     * "invitable" or "search" for query): the first page, or the one after the last page loaded.
     */
    void loadGames(IGamesCallbacks callbacks, String list, String playerId, String query, int maxResults,
            boolean nextPage, boolean forceReload, boolean includeHidden) throws RemoteException;

    void loadSearchSuggestions(IGamesCallbacks callbacks, String query) throws RemoteException;

    /** Accepts (accept) or dismisses the requests of the ids. */
    void updateRequests(IGamesCallbacks callbacks, String gameId, String playerId, String[] requestIds,
            boolean accept) throws RemoteException;

    void loadRequests(IGamesCallbacks callbacks, String gameId, String playerId, int direction, int types,
            int sortOrder) throws RemoteException;

    void loadRequestSummaries(IGamesCallbacks callbacks, String playerId, int types) throws RemoteException;

    void sendRequest(IGamesCallbacks callbacks, String gameId, String[] recipientIds, int type, byte[] payload,
            int lifetimeDays) throws RemoteException;

    void loadSnapshots(IGamesCallbacks callbacks, String playerId, String gameId, boolean forceReload)
            throws RemoteException;

    void openSnapshot(IGamesCallbacks callbacks, String name, boolean createIfNotFound, int conflictPolicy)
            throws RemoteException;

    /** Writes a snapshot; conflictId names the conflict this write resolves, or is null. */
    void commitSnapshot(IGamesCallbacks callbacks, String snapshotId, String conflictId, String description,
            byte[] data) throws RemoteException;

    void deleteSnapshot(IGamesCallbacks callbacks, String snapshotId) throws RemoteException;

    void createMatch(IGamesCallbacks callbacks, int variant, String[] invitedPlayerIds, Bundle autoMatchCriteria)
            throws RemoteException;

    void rematch(IGamesCallbacks callbacks, String gameId, String matchId) throws RemoteException;

    void acceptInvitation(IGamesCallbacks callbacks, String gameId, String invitationId) throws RemoteException;

    /** Takes the turn, or finishes the match when finish. */
    void takeTurn(IGamesCallbacks callbacks, String matchId, byte[] matchData, String pendingParticipantId,
            ParticipantResult[] results, boolean finish) throws RemoteException;

    /** Leaves the match; pendingParticipantId takes the turn when the player leaves in it. */
    void leaveMatch(IGamesCallbacks callbacks, String matchId, String pendingParticipantId) throws RemoteException;

    void cancelMatch(IGamesCallbacks callbacks, String matchId) throws RemoteException;

    void loadMatch(IGamesCallbacks callbacks, String matchId) throws RemoteException;

    /**
     * Answers through the callbacks' a(int, Bundle) rather than a(DataHolder), since one call
     * returns several holders at once, one per status asked for.
     */
    void loadMatchesByStatus(IGamesCallbacks callbacks, String gameId, int invitationSortOrder,
            int[] matchTurnStatuses) throws RemoteException;

    /**
     * The service's side. The service lives in the process of its host, which hands its binder to
     * the client as is, so the client finds the service as the binder's local interface.
     */
    abstract class Stub extends Binder implements IGamesService {
        /**
         * The interface name under which the stub registers itself and under which asInterface
         * looks; both must use the same string or the lookup fails.
         */
        public static final String DESCRIPTOR = "com.google.android.gms.games.internal.IGamesService";

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        /**
         * Returns the service only when the binder carries a local IGamesService under DESCRIPTOR.
         * A null binder, a binder from another process, or a local object of another type all give
         * null, so callers must check the result before use. For example, a Stub subclass created
         * in this process comes back as that same object, cast.
         */
        public static IGamesService asInterface(IBinder binder) {
            // Short-circuits on null so the lookup never dereferences a missing binder.
            IInterface local = binder == null ? null : binder.queryLocalInterface(DESCRIPTOR);
            // The instanceof test also rejects a null local, so no separate null check is needed.
            return local instanceof IGamesService ? (IGamesService) local : null;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
