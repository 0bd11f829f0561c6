package com.google.android.gms.stubs;

import android.os.Bundle;
import android.os.RemoteException;

import com.google.android.gms.common.data.DataHolder;
import com.google.android.gms.games.internal.IGamesCallbacks;
import com.google.android.gms.games.internal.IGamesService;
import com.google.android.gms.games.internal.constants.TurnBasedMatchTurnStatus;
import com.google.android.gms.games.multiplayer.ParticipantResult;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

/**
 * Stand-in for the games service of the Google Play services app and the game server behind it,
 * which are not part of this project. It keeps in memory what the host puts (the games, which player
 * played which, the achievements, events and app content of the current game) and what the calls
 * send (achievement progress, event counts, the notify ACL, requests, snapshots and turn-based
 * matches), and answers each call from that state, as the current player (setPlayer; a host can
 * switch players to play both sides of a match). A participant of a match is known by its player id.
 * An unknown id is answered with STATUS_NOT_FOUND, a call the state does not allow (not the player's
 * turn, a match that is over, steps on a standard achievement) with STATUS_NOT_ALLOWED, a malformed
 * one with STATUS_INVALID. The host serves it through a {@link ServiceBroker} for the action
 * com.google.android.gms.games.service.START.
 */
public class GamesService extends IGamesService.Stub {
    public static final int STATUS_INVALID = 10;
    public static final int STATUS_NOT_FOUND = 6001;
    public static final int STATUS_NOT_ALLOWED = 6002;

    /** Achievement states. */
    public static final int HIDDEN = 0;
    public static final int REVEALED = 1;
    public static final int UNLOCKED = 2;

    /** Match states. */
    public static final int ACTIVE = 0;
    public static final int COMPLETE = 1;
    public static final int CANCELED = 2;

    private static final class Game {
        final String id;
        final String name;
        final boolean hidden;
        final String[] packageNames;
        final Set<String> players = new LinkedHashSet<String>();

        Game(String id, String name, boolean hidden, String[] packageNames) {
            this.id = id;
            this.name = name;
            this.hidden = hidden;
            this.packageNames = packageNames;
        }
    }

    private static final class Request {
        final String id;
        final String gameId;
        final String sender;
        final String recipient;
        final int type;
        final byte[] payload;
        int state;

        Request(String id, String gameId, String sender, String recipient, int type, byte[] payload) {
            this.id = id;
            this.gameId = gameId;
            this.sender = sender;
            this.recipient = recipient;
            this.type = type;
            this.payload = payload;
        }
    }

    /** A turn-based match. */
    public static final class Match {
        public final String id;
        public final String gameId;
        public final int variant;
        public final List<String> participants = new ArrayList<String>();
        public final Set<String> joined = new LinkedHashSet<String>();
        public String turn;
        public int state = ACTIVE;
        public byte[] data;
        public final Map<String, Integer> results = new HashMap<String, Integer>();

        Match(String id, String gameId, int variant) {
            this.id = id;
            this.gameId = gameId;
            this.variant = variant;
        }
    }

    private String player = "player";
    private String game;
    private final Map<String, Game> games = new LinkedHashMap<String, Game>();
    private final Map<String, int[]> achievements = new LinkedHashMap<String, int[]>();
    private final Map<String, Long> events = new LinkedHashMap<String, Long>();
    private final Map<String, Integer> appContents = new LinkedHashMap<String, Integer>();
    private final Map<String, Integer> pageStarts = new HashMap<String, Integer>();
    private final List<Request> requests = new ArrayList<Request>();
    private final Map<String, String[]> snapshots = new LinkedHashMap<String, String[]>();
    private final Map<String, byte[]> snapshotData = new HashMap<String, byte[]>();
    private final Map<String, Match> matches = new LinkedHashMap<String, Match>();
    private String notifyAcl;
    private int nextId = 1;

    /** The player the calls come from. */
    public synchronized GamesService setPlayer(String playerId) {
        player = playerId;
        return this;
    }

    /** Adds a game; the first one added is the current game. */
    public synchronized GamesService putGame(String gameId, String name, boolean hidden, String... packageNames) {
        games.put(gameId, new Game(gameId, name, hidden, packageNames));
        if (game == null) {
            game = gameId;
        }
        return this;
    }

    /** Records that the player played the game. */
    public synchronized GamesService played(String playerId, String gameId) {
        games.get(gameId).players.add(playerId);
        return this;
    }

    /** Adds an achievement of the current game: standard for 0 steps, else incremental. */
    public synchronized GamesService putAchievement(String achievementId, int totalSteps, boolean hidden) {
        achievements.put(achievementId, new int[] {hidden ? HIDDEN : REVEALED, 0, totalSteps});
        return this;
    }

    public synchronized GamesService putEvent(String eventId) {
        events.put(eventId, 0L);
        return this;
    }

    public synchronized GamesService putAppContent(String contentId, int contentType) {
        appContents.put(contentId, contentType);
        return this;
    }

    /** The state, steps and total steps of an achievement. */
    public synchronized int[] achievement(String achievementId) {
        return achievements.get(achievementId).clone();
    }

    public synchronized String notifyAcl() {
        return notifyAcl;
    }

    public synchronized Match match(String matchId) {
        return matches.get(matchId);
    }

    /** The ids of the requests of a state (0 pending, 1 accepted, 2 dismissed) that a player received. */
    public synchronized List<String> requests(String recipient, int state) {
        List<String> ids = new ArrayList<String>();
        for (Request request : requests) {
            if (request.recipient.equals(recipient) && request.state == state) {
                ids.add(request.id);
            }
        }
        return ids;
    }

    private static DataHolder holder(int statusCode, String[] columns, List<Object[]> rows) {
        return new DataHolder(columns, rows.toArray(new Object[rows.size()][]), statusCode, null);
    }

    private static List<Object[]> rows(Object[]... rows) {
        return new ArrayList<Object[]>(Arrays.asList(rows));
    }

    private static void answer(IGamesCallbacks callbacks, int statusCode) throws RemoteException {
        callbacks.a(DataHolder.dd(statusCode));
    }

    private boolean isCurrent(String playerId, String gameId) {
        return (playerId == null || playerId.equals(player)) && (gameId == null || gameId.equals(game));
    }

    /**
     * forceReload is ignored in this stub, here and in the other load calls, since all data is in
     * memory, whereas the games service fetches fresh data from the server when it is true.
     */
    @Override
    public synchronized void loadAchievements(IGamesCallbacks callbacks, String playerId, String gameId,
            boolean forceReload) throws RemoteException {
        List<Object[]> rows = rows();
        if (isCurrent(playerId, gameId)) {
            for (Map.Entry<String, int[]> entry : achievements.entrySet()) {
                int[] value = entry.getValue();
                rows.add(new Object[] {entry.getKey(), (long) value[0], (long) value[1], (long) value[2]});
            }
        }
        callbacks.a(holder(0, new String[] {"external_achievement_id", "state", "current_steps", "total_steps"},
                rows));
    }

    @Override
    public synchronized void updateAchievement(IGamesCallbacks callbacks, String achievementId, int operation,
            int steps) throws RemoteException {
        int[] value = achievements.get(achievementId);
        if (value == null) {
            answer(callbacks, STATUS_NOT_FOUND);
            return;
        }
        boolean incremental = value[2] > 0;
        if (operation == ACHIEVEMENT_REVEAL) {
            value[0] = Math.max(value[0], REVEALED);
        } else if (operation == ACHIEVEMENT_UNLOCK) {
            value[0] = UNLOCKED;
        } else if (!incremental) {
            answer(callbacks, STATUS_NOT_ALLOWED);
            return;
        } else if (steps <= 0) {
            answer(callbacks, STATUS_INVALID);
            return;
        } else {
            int reached = operation == ACHIEVEMENT_INCREMENT ? value[1] + steps : Math.max(value[1], steps);
            value[1] = Math.min(reached, value[2]);
            if (value[1] == value[2]) {
                value[0] = UNLOCKED;
            }
        }
        callbacks.a(holder(0, new String[] {"external_achievement_id", "state", "current_steps"},
                rows(new Object[] {achievementId, (long) value[0], (long) value[1]})));
    }

    @Override
    public synchronized void loadNotifyAcl(IGamesCallbacks callbacks) throws RemoteException {
        callbacks.a(holder(0, new String[] {"acl"}, rows(new Object[] {notifyAcl})));
    }

    @Override
    public synchronized void updateNotifyAcl(IGamesCallbacks callbacks, String acl) throws RemoteException {
        if (acl == null) {
            answer(callbacks, STATUS_INVALID);
            return;
        }
        notifyAcl = acl;
        answer(callbacks, 0);
    }

    @Override
    public synchronized void loadAppContent(IGamesCallbacks callbacks, int contentType, String accountName,
            String[] contentIds, boolean forceReload) throws RemoteException {
        List<Object[]> rows = rows();
        for (Map.Entry<String, Integer> content : appContents.entrySet()) {
            if (content.getValue() == contentType
                    && (contentIds == null || Arrays.asList(contentIds).contains(content.getKey()))) {
                rows.add(new Object[] {content.getKey(), (long) contentType});
            }
        }
        callbacks.a(holder(0, new String[] {"content_id", "content_type"}, rows));
    }

    @Override
    public synchronized void loadEvents(IGamesCallbacks callbacks, boolean forceReload, String[] eventIds)
            throws RemoteException {
        List<Object[]> rows = rows();
        for (Map.Entry<String, Long> event : events.entrySet()) {
            if (eventIds == null || Arrays.asList(eventIds).contains(event.getKey())) {
                rows.add(new Object[] {event.getKey(), event.getValue()});
            }
        }
        callbacks.a(holder(0, new String[] {"external_event_id", "value"}, rows));
    }

    @Override
    public synchronized void incrementEvent(String eventId, int count) {
        if (events.containsKey(eventId) && count > 0) {
            events.put(eventId, events.get(eventId) + count);
        }
    }

    private static final String[] GAME_COLUMNS = {"external_game_id", "display_name"};

    @Override
    public synchronized void loadGame(IGamesCallbacks callbacks, String gameId) throws RemoteException {
        Game found = games.get(gameId == null ? game : gameId);
        if (found == null) {
            answer(callbacks, STATUS_NOT_FOUND);
            return;
        }
        callbacks.a(holder(0, GAME_COLUMNS, rows(new Object[] {found.id, found.name})));
    }

    @Override
    public synchronized void loadGameInstances(IGamesCallbacks callbacks, String gameId) throws RemoteException {
        Game found = games.get(gameId);
        if (found == null) {
            answer(callbacks, STATUS_NOT_FOUND);
            return;
        }
        List<Object[]> rows = rows();
        for (String packageName : found.packageNames) {
            rows.add(new Object[] {found.id, packageName});
        }
        callbacks.a(holder(0, new String[] {"external_game_id", "package_name"}, rows));
    }

    /**
     * Lists of a player's games ("played", "owned", "recent", "invitable": the games the player
     * played), of the games the player did not play ("recommended"), of all games ("all") and of the
     * games whose name holds the query ("search"); hidden games only when includeHidden.
     */
    @Override
    public synchronized void loadGames(IGamesCallbacks callbacks, String list, String playerId, String query,
            int maxResults, boolean nextPage, boolean forceReload, boolean includeHidden) throws RemoteException {
        if (maxResults <= 0) {
            answer(callbacks, STATUS_INVALID);
            return;
        }
        String of = playerId == null ? player : playerId;
        List<Game> listed = new ArrayList<Game>();
        for (Game candidate : games.values()) {
            boolean in;
            if (list.equals("all")) {
                in = true;
            } else if (list.equals("search")) {
                in = candidate.name.toLowerCase(Locale.US).contains(query.toLowerCase(Locale.US));
            } else if (list.equals("recommended")) {
                in = !candidate.players.contains(of);
            } else {
                in = candidate.players.contains(of);
            }
            if (in && (includeHidden || !candidate.hidden)) {
                listed.add(candidate);
            }
        }
        String key = list + "/" + of + "/" + query;
        int start = nextPage && pageStarts.containsKey(key) ? pageStarts.get(key) : 0;
        int end = Math.min(listed.size(), start + maxResults);
        pageStarts.put(key, end);
        List<Object[]> rows = rows();
        for (Game listedGame : listed.subList(Math.min(start, end), end)) {
            rows.add(new Object[] {listedGame.id, listedGame.name});
        }
        callbacks.a(holder(0, GAME_COLUMNS, rows));
    }

    @Override
    public synchronized void loadSearchSuggestions(IGamesCallbacks callbacks, String query) throws RemoteException {
        List<Object[]> rows = rows();
        for (Game candidate : games.values()) {
            if (!candidate.hidden && candidate.name.toLowerCase(Locale.US).startsWith(query.toLowerCase(Locale.US))) {
                rows.add(new Object[] {candidate.name});
            }
        }
        callbacks.a(holder(0, new String[] {"suggestion"}, rows));
    }

    @Override
    public synchronized void updateRequests(IGamesCallbacks callbacks, String gameId, String playerId,
            String[] requestIds, boolean accept) throws RemoteException {
        String recipient = playerId == null ? player : playerId;
        String inGame = gameId == null ? game : gameId;
        List<Object[]> rows = rows();
        int statusCode = 0;
        for (String requestId : requestIds) {
            Request found = null;
            for (Request request : requests) {
                if (request.id.equals(requestId) && request.recipient.equals(recipient) && request.state == 0
                        && request.gameId.equals(inGame)) {
                    found = request;
                }
            }
            if (found == null) {
                statusCode = STATUS_NOT_FOUND;
                rows.add(new Object[] {requestId, (long) STATUS_NOT_FOUND});
            } else {
                found.state = accept ? 1 : 2;
                rows.add(new Object[] {requestId, 0L});
            }
        }
        callbacks.a(holder(statusCode, new String[] {"external_request_id", "outcome"}, rows));
    }

    private static final String[] REQUEST_COLUMNS = {"external_request_id", "external_game_id", "sender_id",
        "recipient_id", "type", "data"};

    /** Pending requests, in the order they were sent; types is a mask of the types (1 gift, 2 wish). */
    @Override
    public synchronized void loadRequests(IGamesCallbacks callbacks, String gameId, String playerId, int direction,
            int types, int sortOrder) throws RemoteException {
        String of = playerId == null ? player : playerId;
        String inGame = gameId == null ? game : gameId;
        List<Object[]> rows = rows();
        for (Request request : requests) {
            boolean mine = direction == 0 ? request.recipient.equals(of) : request.sender.equals(of);
            if (mine && request.state == 0 && request.gameId.equals(inGame) && (types & request.type) != 0) {
                rows.add(new Object[] {request.id, request.gameId, request.sender, request.recipient,
                    (long) request.type, request.payload});
            }
        }
        callbacks.a(holder(0, REQUEST_COLUMNS, rows));
    }

    @Override
    public synchronized void loadRequestSummaries(IGamesCallbacks callbacks, String playerId, int types)
            throws RemoteException {
        String of = playerId == null ? player : playerId;
        Map<String, Long> counts = new LinkedHashMap<String, Long>();
        for (Request request : requests) {
            if (request.recipient.equals(of) && request.state == 0 && (types & request.type) != 0) {
                Long count = counts.get(request.gameId);
                counts.put(request.gameId, count == null ? 1L : count + 1);
            }
        }
        List<Object[]> rows = rows();
        for (Map.Entry<String, Long> count : counts.entrySet()) {
            rows.add(new Object[] {count.getKey(), count.getValue()});
        }
        callbacks.a(holder(0, new String[] {"external_game_id", "count"}, rows));
    }

    @Override
    public synchronized void sendRequest(IGamesCallbacks callbacks, String gameId, String[] recipientIds, int type,
            byte[] payload, int lifetimeDays) throws RemoteException {
        String inGame = gameId == null ? game : gameId;
        if (recipientIds == null || recipientIds.length == 0 || (type != 1 && type != 2) || !games.containsKey(inGame)) {
            answer(callbacks, STATUS_INVALID);
            return;
        }
        List<Object[]> rows = rows();
        for (String recipient : recipientIds) {
            // lifetimeDays is ignored in this stub, so requests never expire, unlike requests in
            // the games service, which lapse after that many days.
            Request request = new Request("request-" + nextId++, inGame, player, recipient, type, payload);
            requests.add(request);
            rows.add(new Object[] {request.id, request.gameId, request.sender, request.recipient, (long) type, payload});
        }
        callbacks.a(holder(0, REQUEST_COLUMNS, rows));
    }

    private static final String[] SNAPSHOT_COLUMNS = {"external_snapshot_id", "description"};

    /** An opened snapshot: its metadata and contents. */
    private DataHolder opened(String name) {
        String[] snapshot = snapshots.get(name);
        return holder(0, new String[] {"external_snapshot_id", "description", "contents"},
                rows(new Object[] {snapshot[0], snapshot[1], snapshotData.get(name)}));
    }

    @Override
    public synchronized void loadSnapshots(IGamesCallbacks callbacks, String playerId, String gameId,
            boolean forceReload) throws RemoteException {
        List<Object[]> rows = rows();
        if (isCurrent(playerId, gameId)) {
            for (String[] snapshot : snapshots.values()) {
                rows.add(snapshot);
            }
        }
        callbacks.a(holder(0, SNAPSHOT_COLUMNS, rows));
    }

    @Override
    public synchronized void openSnapshot(IGamesCallbacks callbacks, String name, boolean createIfNotFound,
            int conflictPolicy) throws RemoteException {
        // conflictPolicy is ignored in this stub, which never holds two versions of a snapshot,
        // unlike the games service, which resolves conflicting versions as that policy says.
        if (!snapshots.containsKey(name)) {
            if (!createIfNotFound) {
                answer(callbacks, STATUS_NOT_FOUND);
                return;
            }
            snapshots.put(name, new String[] {name, null});
            snapshotData.put(name, new byte[0]);
        }
        callbacks.a(opened(name));
    }

    @Override
    public synchronized void commitSnapshot(IGamesCallbacks callbacks, String snapshotId, String conflictId,
            String description, byte[] data) throws RemoteException {
        if (!snapshots.containsKey(snapshotId)) {
            answer(callbacks, STATUS_NOT_FOUND);
            return;
        }
        if (description != null) {
            snapshots.put(snapshotId, new String[] {snapshotId, description});
        }
        snapshotData.put(snapshotId, data);
        callbacks.a(opened(snapshotId));
    }

    @Override
    public synchronized void deleteSnapshot(IGamesCallbacks callbacks, String snapshotId) throws RemoteException {
        boolean found = snapshots.remove(snapshotId) != null;
        snapshotData.remove(snapshotId);
        answer(callbacks, found ? 0 : STATUS_NOT_FOUND);
    }

    private static final String[] MATCH_COLUMNS = {"external_match_id", "external_participant_id", "turn", "state"};

    private void answer(IGamesCallbacks callbacks, Match match) throws RemoteException {
        callbacks.a(matchHolder("external_match_id", Arrays.asList(match)));
    }

    /** One row per participant of each match, keyed by the given column. */
    private static DataHolder matchHolder(String keyColumn, List<Match> list) {
        List<Object[]> rows = rows();
        for (Match match : list) {
            for (String participant : match.participants) {
                rows.add(new Object[] {match.id, participant, match.turn, (long) match.state});
            }
        }
        String[] columns = MATCH_COLUMNS.clone();
        columns[0] = keyColumn;
        return holder(0, columns, rows);
    }

    private Match newMatch(int variant, List<String> players) {
        Match match = new Match("match-" + nextId++, game, variant);
        match.participants.add(player);
        for (String other : players) {
            if (!other.equals(player)) {
                match.participants.add(other);
            }
        }
        match.joined.add(player);
        match.turn = player;
        matches.put(match.id, match);
        return match;
    }

    @Override
    public synchronized void createMatch(IGamesCallbacks callbacks, int variant, String[] invitedPlayerIds,
            Bundle autoMatchCriteria) throws RemoteException {
        // Auto-match criteria are only checked for presence in this stub, and no auto-matched
        // players join, whereas the games service fills the open slots with matched players.
        if (invitedPlayerIds.length == 0 && autoMatchCriteria == null) {
            answer(callbacks, STATUS_INVALID);
            return;
        }
        answer(callbacks, newMatch(variant, Arrays.asList(invitedPlayerIds)));
    }

    @Override
    public synchronized void rematch(IGamesCallbacks callbacks, String gameId, String matchId) throws RemoteException {
        Match old = matches.get(matchId);
        if (old == null || !old.participants.contains(player) || (gameId != null && !gameId.equals(old.gameId))) {
            answer(callbacks, STATUS_NOT_FOUND);
        } else if (old.state != COMPLETE) {
            answer(callbacks, STATUS_NOT_ALLOWED);
        } else {
            answer(callbacks, newMatch(old.variant, old.participants));
        }
    }

    @Override
    public synchronized void acceptInvitation(IGamesCallbacks callbacks, String gameId, String invitationId)
            throws RemoteException {
        Match match = matches.get(invitationId);
        if (match == null || !isInvitation(match) || (gameId != null && !gameId.equals(match.gameId))) {
            answer(callbacks, STATUS_NOT_FOUND);
            return;
        }
        match.joined.add(player);
        answer(callbacks, match);
    }

    private boolean isInvitation(Match match) {
        return match.state == ACTIVE && match.participants.contains(player) && !match.joined.contains(player);
    }

    /** The match, when the current player may play it now; else answers why not and gives null. */
    private Match myTurn(IGamesCallbacks callbacks, String matchId) throws RemoteException {
        Match match = matches.get(matchId);
        if (match == null || !match.participants.contains(player)) {
            answer(callbacks, STATUS_NOT_FOUND);
            return null;
        }
        if (match.state != ACTIVE || !player.equals(match.turn)) {
            answer(callbacks, STATUS_NOT_ALLOWED);
            return null;
        }
        return match;
    }

    @Override
    public synchronized void takeTurn(IGamesCallbacks callbacks, String matchId, byte[] matchData,
            String pendingParticipantId, ParticipantResult[] results, boolean finish) throws RemoteException {
        Match match = myTurn(callbacks, matchId);
        if (match == null) {
            return;
        }
        if (!finish && !match.participants.contains(pendingParticipantId)) {
            answer(callbacks, STATUS_INVALID);
            return;
        }
        match.data = matchData;
        for (ParticipantResult result : results == null ? new ParticipantResult[0] : results) {
            match.results.put(result.getParticipantId(), result.getResult());
        }
        if (finish) {
            match.state = COMPLETE;
            match.turn = null;
        } else {
            match.turn = pendingParticipantId;
        }
        answer(callbacks, match);
    }

    @Override
    public synchronized void leaveMatch(IGamesCallbacks callbacks, String matchId, String pendingParticipantId)
            throws RemoteException {
        Match match = matches.get(matchId);
        if (match == null || !match.joined.contains(player)) {
            answer(callbacks, STATUS_NOT_FOUND);
            return;
        }
        boolean inTurn = player.equals(match.turn);
        if (match.state != ACTIVE || inTurn != (pendingParticipantId != null)) {
            answer(callbacks, STATUS_NOT_ALLOWED);
            return;
        }
        if (inTurn && (pendingParticipantId.equals(player) || !match.participants.contains(pendingParticipantId))) {
            answer(callbacks, STATUS_INVALID);
            return;
        }
        match.participants.remove(player);
        match.joined.remove(player);
        if (inTurn) {
            match.turn = pendingParticipantId;
        }
        if (match.participants.size() < 2) {
            match.state = CANCELED;
        }
        answer(callbacks, match);
    }

    @Override
    public synchronized void cancelMatch(IGamesCallbacks callbacks, String matchId) throws RemoteException {
        Match match = matches.get(matchId);
        if (match == null || !match.joined.contains(player)) {
            answer(callbacks, STATUS_NOT_FOUND);
        } else if (match.state != ACTIVE) {
            answer(callbacks, STATUS_NOT_ALLOWED);
        } else {
            match.state = CANCELED;
            answer(callbacks, match);
        }
    }

    @Override
    public synchronized void loadMatch(IGamesCallbacks callbacks, String matchId) throws RemoteException {
        Match match = matches.get(matchId);
        if (match == null || !match.participants.contains(player)) {
            answer(callbacks, STATUS_NOT_FOUND);
            return;
        }
        answer(callbacks, match);
    }

    /** Under each turn status asked for, the player's invitations (0) or matches of that turn status. */
    @Override
    public synchronized void loadMatchesByStatus(IGamesCallbacks callbacks, String gameId, int invitationSortOrder,
            int[] matchTurnStatuses) throws RemoteException {
        Bundle data = new Bundle();
        // invitationSortOrder is ignored in this stub, so matches and invitations are listed in
        // the order they were created.
        for (int status : matchTurnStatuses) {
            if (status < 0 || status > 3) {
                callbacks.a(STATUS_INVALID, null);
                return;
            }
            List<Match> listed = new ArrayList<Match>();
            for (Match match : matches.values()) {
                if ((gameId == null || gameId.equals(match.gameId)) && turnStatus(match) == status) {
                    listed.add(match);
                }
            }
            data.putParcelable(TurnBasedMatchTurnStatus.gV(status),
                    matchHolder(status == 0 ? "external_invitation_id" : "external_match_id", listed));
        }
        callbacks.a(0, data);
    }

    /** 0 invited, 1 my turn, 2 their turn, 3 complete; -1 for a match that is none of the player's. */
    private int turnStatus(Match match) {
        if (isInvitation(match)) {
            return 0;
        } else if (!match.joined.contains(player) && match.state != COMPLETE || !match.participants.contains(player)) {
            return -1;
        } else if (match.state == COMPLETE) {
            return 3;
        } else if (match.state == CANCELED) {
            return -1;
        }
        return player.equals(match.turn) ? 1 : 2;
    }
}
