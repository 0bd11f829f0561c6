/*
 * Exercises the games API end to end against an in-process GamesService stub. Each test connects a
 * GoogleApiClient to the stub, makes calls the way an app would, and checks both the returned
 * results and the stub's stored state. The get and code helpers turn an asynchronous PendingResult
 * into a value by registering a callback and then running pending work with Host.idle, and column
 * flattens one DataHolder column into a list. The current player is a setting on the service, so
 * tests switch players between calls to see the other side of requests and matches.
 */
package com.google.android.gms.games.internal;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.data.DataHolder;
import com.google.android.gms.games.Games;
import com.google.android.gms.games.GamesMetadata;
import com.google.android.gms.games.multiplayer.Invitation;
import com.google.android.gms.games.multiplayer.ParticipantResult;
import com.google.android.gms.games.multiplayer.turnbased.LoadMatchesResponse;
import com.google.android.gms.games.multiplayer.turnbased.TurnBasedMatch;
import com.google.android.gms.games.multiplayer.turnbased.TurnBasedMatchConfig;
import com.google.android.gms.games.request.Requests;
import com.google.android.gms.games.snapshot.Snapshot;
import com.google.android.gms.games.snapshot.SnapshotMetadataChange;
import com.google.android.gms.stubs.GamesService;
import com.google.android.gms.stubs.ServiceBroker;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import host.Host;

/** The games API's calls, made as an app makes them: through a GoogleApiClient connected to the games service. */
@RunWith(RobolectricTestRunner.class)
public class GamesApiTest {
    /**
     * Status codes taken from the stub, so that failures can be compared with the codes it
     * returns.
     */
    private static final int NOT_FOUND = GamesService.STATUS_NOT_FOUND;
    private static final int NOT_ALLOWED = GamesService.STATUS_NOT_ALLOWED;
    private static final int INVALID = GamesService.STATUS_INVALID;

    private GamesService service;
    private GoogleApiClient client;

    @Before
    public void connect() {
        // "alice" is the player every call is made for until a test changes it.
        service = new GamesService().setPlayer("alice");
        // The broker is bound before connect so that the connection attempt finds the stub.
        Host.bindBroker(GamesClientImpl.ACTION, new ServiceBroker(service));
        client = new GoogleApiClient.Builder(RuntimeEnvironment.getApplication()).addApi(Games.API).build();
        client.connect();
        // Connection completes asynchronously; idling lets it finish before isConnected is
        // checked.
        Host.idle();
        assertTrue(client.isConnected());
    }

    /**
     * Returns the first result delivered to the callback. If nothing arrives while idling, get(0)
     * throws IndexOutOfBoundsException and the test fails at that point.
     */
    static <R extends Result> R get(PendingResult<R> pending) {
        final List<R> results = new ArrayList<R>();
        pending.setResultCallback(new ResultCallback<R>() {
            @Override
            public void onResult(R result) {
                results.add(result);
            }
        });
        Host.idle();
        return results.get(0);
    }

    static int code(PendingResult<? extends Result> pending) {
        // A status code of 0 means success throughout these tests.
        return get(pending).getStatus().getStatusCode();
    }

    /** The values of a column, one a row. */
    static List<Object> column(DataHolder data, String column) {
        List<Object> values = new ArrayList<Object>();
        for (int row = 0; row < data.getCount(); row++) {
            values.add(data.getString(column, row));
        }
        return values;
    }

    @Test
    public void achievementsAreRevealedUnlockedAndStepped() {
        service.putAchievement("first", 0, true).putAchievement("steps", 5, false);
        Games.Achievements.reveal(client, "first");
        assertEquals(GamesService.REVEALED, service.achievement("first")[0]);
        // Incrementing the steps achievement by 3 succeeds and leaves it at 3 steps.
        assertEquals(0, code(Games.Achievements.incrementImmediate(client, "steps", 3)));
        // Setting the steps to 2, below the current 3, leaves the count at 3, and the achievement
        // stays revealed.
        DataHolder steps = get(Games.Achievements.setStepsImmediate(client, "steps", 2)).getAchievement();
        assertEquals(GamesService.REVEALED, steps.getLong("state", 0));
        assertEquals(3, steps.getLong("current_steps", 0));
        Games.Achievements.increment(client, "steps", 4);
        // 3 + 4 would be 7, but the count stops at the 5 given when the achievement was added, and
        // reaching it unlocks the achievement.
        assertArrayEquals(new int[] {GamesService.UNLOCKED, 5, 5}, service.achievement("steps"));
        // "first" was added with 0 as its step argument, so incrementing it is refused, while an
        // unknown id is reported as not found.
        assertEquals(NOT_ALLOWED, code(Games.Achievements.incrementImmediate(client, "first", 1)));
        assertEquals(NOT_FOUND, code(Games.Achievements.unlockImmediate(client, "none")));
        Games.Achievements.unlock(client, "first");
        assertEquals(GamesService.UNLOCKED, service.achievement("first")[0]);
        DataHolder loaded = get(Games.Achievements.load(client, false)).getAchievements();
        // Rows come back in the order the achievements were added, and row 0 already shows the
        // earlier unlock.
        assertEquals(Arrays.asList("first", "steps"), column(loaded, "external_achievement_id"));
        assertEquals(GamesService.UNLOCKED, loaded.getLong("state", 0));
        // Loading for a player other than the current one returns no rows.
        assertEquals(0, get(Games.Achievements.load(client, "bob", null, true)).getAchievements().getCount());
    }

    @Test
    public void notifyAclEventsAndAppContent() {
        assertEquals(0, code(Games.Acls.updateNotifyAcl(client, "friends")));
        // The stored ACL is read back as a single row.
        assertEquals(Arrays.asList("friends"), column(get(Games.Acls.loadNotifyAcl(client)).getAcl(), "acl"));
        // A null ACL is rejected as invalid.
        assertEquals(INVALID, code(Games.Acls.updateNotifyAcl(client, null)));

        service.putEvent("kills").putEvent("deaths");
        Games.Events.increment(client, "kills", 2);
        // Increments of 2 and 3 add up, so the event's value later reads 5.
        Games.Events.increment(client, "kills", 3);
        // An unknown id is simply left out; it does not fail the whole load.
        assertEquals(Arrays.asList("kills"), column(get(Games.Events.loadByIds(client, true, "kills", "none"))
                .getEvents(), "external_event_id"));
        DataHolder events = get(Games.Events.load(client, false)).getEvents();
        assertEquals(Arrays.asList("kills", "deaths"), column(events, "external_event_id"));
        assertEquals(5, events.getLong("value", 0));

        service.putAppContent("banner", 1).putAppContent("news", 2).putAppContent("tips", 1);
        // Type 1 selects banner and tips but not news, which was added with 2.
        assertEquals(Arrays.asList("banner", "tips"), column(get(Games.AppContents.loadAppContent(client, 1, null,
                null, false)).getAppContents(), "content_id"));
        // Naming ids narrows the result further: news is named but has type 2, so only tips is
        // left.
        assertEquals(Arrays.asList("tips"), column(get(Games.AppContents.loadAppContent(client, 1, null,
                new String[] {"tips", "news"}, false)).getAppContents(), "content_id"));
    }

    /**
     * Returns the ids of the games in a LoadExtendedGamesResult, in row order.
     */
    private static List<Object> games(PendingResult<GamesMetadata.LoadExtendedGamesResult> pending) {
        return column(get(pending).getGames(), "external_game_id");
    }

    @Test
    public void gamesAreLoadedPageByPageAndSearched() {
        // g4 is the only game added with true as its last argument. The checks below show it left
        // out of searches and out of the current player's played list, yet it appears when
        // loadPlayerGames asks for it.
        service.putGame("g1", "Space Race", false, "com.example.space").putGame("g2", "Space Golf", false)
                .putGame("g3", "Chess", false).putGame("g4", "Secret Space", true)
                .played("alice", "g1").played("alice", "g4").played("bob", "g3");
        assertEquals(Arrays.asList("g1"), column(get(Games.GamesMetadata.loadGame(client)).getGames(),
                "external_game_id"));
        assertEquals(NOT_FOUND, code(Games.GamesMetadata.loadGame(client, "none")));
        assertEquals(Arrays.asList("com.example.space"),
                column(get(Games.GamesMetadata.loadGameInstances(client, "g1")).getGameInstances(), "package_name"));
        // This call returns only the first two of the four games.
        assertEquals(Arrays.asList("g1", "g2"), games(Games.GamesMetadata.loadGames(client, 10, 2, false, false)));

        // Matching ignores case, so "space" hits g1, g2 and g4, but g4 never comes back. With one
        // result per call: the first call gives g1, a call whose first flag is true gives g2, the
        // next such call gives nothing, and both flags false starts again at g1.
        assertEquals(Arrays.asList("g1"), games(Games.GamesMetadata.searchGames(client, "space", 1, false, true)));
        assertEquals(Arrays.asList("g2"), games(Games.GamesMetadata.searchGames(client, "space", 1, true, false)));
        assertEquals(Arrays.asList(), games(Games.GamesMetadata.searchGames(client, "space", 1, true, false)));
        assertEquals(Arrays.asList("g1"), games(Games.GamesMetadata.searchGames(client, "space", 1, false, false)));

        // A null player means the current one, who played g1 and g4, yet only g1 is listed; the
        // other player's history gives g3.
        assertEquals(Arrays.asList("g1"), games(Games.GamesMetadata.loadPlayedGames(client, null, 5, false, false)));
        assertEquals(Arrays.asList("g3"), games(Games.GamesMetadata.loadPlayedGames(client, "bob", 5, false, false)));
        // With true as the second argument, both of that player's games appear. With a page of 1,
        // the first call gives g1, and the call whose following flag is true gives g4.
        assertEquals(Arrays.asList("g1", "g4"), games(Games.GamesMetadata.loadPlayerGames(client, "alice", true, 5,
                false, false, true)));
        assertEquals(Arrays.asList("g1"), games(Games.GamesMetadata.loadPlayerGames(client, "alice", false, 1, false,
                false, true)));
        assertEquals(Arrays.asList("g4"), games(Games.GamesMetadata.loadPlayerGames(client, "alice", false, 1, true,
                false, true)));
        // Recommendations for the other player leave out g3, which that player played, and also
        // g4, so g1 and g2 remain.
        assertEquals(Arrays.asList("g1", "g2"), games(Games.GamesMetadata.loadRecommendedGames(client, "bob", 5,
                false, false)));
        // A null player with 0 as the count is rejected as invalid.
        assertEquals(INVALID, code(Games.GamesMetadata.loadInvitableGames(client, null, 0, false, false)));
        assertEquals(Arrays.asList("Chess"), column(get(Games.GamesMetadata.loadSearchSuggestions(client, "ch"))
                .getSuggestions(), "suggestion"));
    }

    @Test
    public void requestsGoFromSenderToRecipients() {
        service.putGame("g1", "Space Race", false);
        byte[] payload = {7};
        // One request id comes back per recipient, so two recipients give two ids. The later
        // checks show that sent.get(0) belongs to the first recipient and sent.get(1) to the
        // second.
        List<Object> sent = column(get(Games.Requests.sendRequest(client, new String[] {"bob", "carol"},
                Requests.TYPE_GIFT, payload, 7)).getRequests(), "external_request_id");
        assertEquals(2, sent.size());
        // An empty recipient list is rejected as invalid.
        assertEquals(INVALID, code(Games.Requests.sendRequest(client, "g1", new String[0], Requests.TYPE_WISH,
                payload, 7)));

        service.setPlayer("bob");
        int both = Requests.TYPE_GIFT | Requests.TYPE_WISH;
        DataHolder received = get(Games.Requests.loadRequests(client, Requests.REQUEST_DIRECTION_INBOUND, both, 0))
                .getRequests();
        // The receiving player sees only the request addressed to it, and the sender is recorded
        // as the player who sent it.
        assertEquals(sent.subList(0, 1), column(received, "external_request_id"));
        assertEquals("alice", received.getString("sender_id", 0));
        // The request was sent as a gift, so filtering on wishes alone finds nothing.
        assertEquals(0, get(Games.Requests.loadRequests(client, Requests.REQUEST_DIRECTION_INBOUND,
                Requests.TYPE_WISH, 0)).getRequests().getCount());
        // Summaries are grouped by game, and g1 is the only game the service holds.
        assertEquals(Arrays.asList("g1"), column(get(Games.Requests.loadRequestSummaries(client, null, both))
                .getSummaries(), "external_game_id"));
        assertEquals(0, code(Games.Requests.acceptRequests(client, (String) sent.get(0))));
        assertEquals(sent.subList(0, 1), service.requests("bob", 1));
        DataHolder outcomes = get(Games.Requests.dismissRequests(client, (String) sent.get(0), (String) sent.get(1)))
                .getOutcomes();
        assertEquals(sent, column(outcomes, "external_request_id"));
        // Both dismissals report not found: the first request was already accepted, and the second
        // is addressed to the other recipient.
        assertEquals(NOT_FOUND, outcomes.getLong("outcome", 0));
        assertEquals(NOT_FOUND, outcomes.getLong("outcome", 1));

        service.setPlayer("alice");
        // Back as the sender, the outgoing list for g1 holds only the second request, because the
        // first has been accepted.
        assertEquals(sent.subList(1, 2), column(get(Games.Requests.loadRequests(client, "g1", null,
                Requests.REQUEST_DIRECTION_OUTBOUND, both, 0)).getRequests(), "external_request_id"));
        // This overload accepts on behalf of the named player, so the second request ends up in
        // that player's list.
        assertEquals(0, code(Games.Requests.acceptRequests(client, "g1", "carol", new String[] {(String) sent.get(1)})));
        assertEquals(sent.subList(1, 2), service.requests("carol", 1));
    }

    @Test
    public void snapshotsAreOpenedWrittenAndDeleted() {
        // Opening a missing snapshot without the create flag fails; with the flag, a new and empty
        // snapshot is made.
        assertEquals(NOT_FOUND, code(Games.Snapshots.open(client, "save", false, 0)));
        Snapshot save = get(Games.Snapshots.open(client, "save", true, 0)).getSnapshot();
        assertEquals("save", save.getMetadata().getSnapshotId());
        assertArrayEquals(new byte[0], save.getSnapshotContents().readFully());
        save.getSnapshotContents().writeBytes(new byte[] {1, 2});
        // Committing stores both the written bytes and the "Level 2" description, which the load
        // below returns.
        assertEquals(0, code(Games.Snapshots.commitAndClose(client, save, new SnapshotMetadataChange("Level 2"))));

        Snapshot reopened = get(Games.Snapshots.open(client, "save", false, 0)).getSnapshot();
        assertArrayEquals(new byte[] {1, 2}, reopened.getSnapshotContents().readFully());
        reopened.getSnapshotContents().writeBytes(new byte[] {3});
        Snapshot resolved = get(Games.Snapshots.resolveConflict(client, "conflict", "save", null,
                reopened.getSnapshotContents())).getSnapshot();
        // writeBytes replaced the contents rather than appending to them, so the resolved snapshot
        // reads {3} and not {1, 2, 3}.
        assertArrayEquals(new byte[] {3}, resolved.getSnapshotContents().readFully());
        assertEquals(Arrays.asList("Level 2"), column(get(Games.Snapshots.load(client, false)).getSnapshots(),
                "description"));
        assertEquals(0, get(Games.Snapshots.load(client, "bob", null, false)).getSnapshots().getCount());
        // Delete succeeds once; a second delete, and a commit on the deleted snapshot, both report
        // not found.
        assertEquals(0, code(Games.Snapshots.delete(client, save.getMetadata())));
        assertEquals(NOT_FOUND, code(Games.Snapshots.delete(client, save.getMetadata())));
        assertEquals(NOT_FOUND, code(Games.Snapshots.commitAndClose(client, save, null)));
    }

    @Test
    public void aTurnBasedMatchIsPlayedInTurns() {
        String match = get(Games.TurnBasedMultiplayer.createMatch(client,
                TurnBasedMatchConfig.builder().addInvitedPlayer("bob").setVariant(2).build())).getMatch().getMatchId();
        // The match is created as the current player with one invited player and variant 2, and
        // the stub records that variant.
        assertEquals(2, service.match(match).variant);
        assertEquals(match, get(Games.TurnBasedMultiplayer.takeTurn(client, match, new byte[] {1}, "bob")).getMatch()
                .getMatchId());
        // After passing the turn, the creator may not take another one.
        assertEquals(NOT_ALLOWED, code(Games.TurnBasedMultiplayer.takeTurn(client, match, new byte[] {2}, "bob")));

        service.setPlayer("bob");
        LoadMatchesResponse loaded = get(Games.TurnBasedMultiplayer.loadMatchesByStatus(client, 0, 0, 1, 2, 3))
                .getMatches();
        // Before accepting, the invited player sees the match as an invitation whose id is the
        // match id, and it is not yet one of that player's turns.
        assertEquals(match, ((Invitation) loaded.getInvitations().get(0)).getInvitationId());
        assertEquals(0, loaded.getMyTurnMatches().getCount());
        assertEquals(0, code(Games.TurnBasedMultiplayer.acceptInvitation(client, match)));
        loaded = get(Games.TurnBasedMultiplayer.loadMatchesByStatus(client, 0, 1)).getMatches();
        // Asked with fewer statuses, the invitations part comes back null, and the accepted match
        // is now this player's turn.
        assertNull(loaded.getInvitations());
        assertEquals(match, ((TurnBasedMatch) loaded.getMyTurnMatches().get(0)).getMatchId());
        // The invitation is gone after accepting, so a second accept is not found.
        assertEquals(NOT_FOUND, code(Games.TurnBasedMultiplayer.acceptInvitation(client, match)));
        assertEquals(0, code(Games.TurnBasedMultiplayer.finishMatch(client, match, new byte[] {3},
                new ParticipantResult("bob", ParticipantResult.MATCH_RESULT_WIN, 1),
                new ParticipantResult("alice", ParticipantResult.MATCH_RESULT_LOSS, 2))));
        // Finishing records each participant's result and marks the match complete. After that,
        // taking a turn or leaving is refused.
        assertEquals(GamesService.COMPLETE, service.match(match).state);
        assertEquals(Integer.valueOf(ParticipantResult.MATCH_RESULT_LOSS), service.match(match).results.get("alice"));
        assertEquals(NOT_ALLOWED, code(Games.TurnBasedMultiplayer.takeTurn(client, match, null, "alice")));
        assertEquals(NOT_ALLOWED, code(Games.TurnBasedMultiplayer.leaveMatch(client, match)));

        String rematch = get(Games.TurnBasedMultiplayer.rematch(client, match)).getMatch().getMatchId();
        // The rematch lists the player who asked for it first, followed by the other participant.
        assertEquals(Arrays.asList("bob", "alice"), service.match(rematch).participants);
        // A rematch that has not finished cannot itself be rematched, and a canceled match cannot
        // be canceled again.
        assertEquals(NOT_ALLOWED, code(Games.TurnBasedMultiplayer.rematch(client, rematch)));
        assertEquals(0, code(Games.TurnBasedMultiplayer.cancelMatch(client, rematch)));
        assertEquals(NOT_ALLOWED, code(Games.TurnBasedMultiplayer.cancelMatch(client, rematch)));
        assertEquals(NOT_FOUND, code(Games.TurnBasedMultiplayer.loadMatch(client, "none")));
        assertEquals(match, get(Games.TurnBasedMultiplayer.loadMatch(client, match)).getMatch().getMatchId());
    }

    @Test
    public void leavingPassesTheTurnOrEndsTheMatch() {
        service.putGame("g", "Go", false);
        String match = get(Games.TurnBasedMultiplayer.createMatch(client, TurnBasedMatchConfig.builder()
                .addInvitedPlayer("bob").addInvitedPlayer("carol").build())).getMatch().getMatchId();
        // The creator holds the turn, so plain leaving is refused and leaveMatchDuringTurn must
        // name a participant to take the turn; an id outside the match is invalid.
        assertEquals(NOT_ALLOWED, code(Games.TurnBasedMultiplayer.leaveMatch(client, match)));
        assertEquals(INVALID, code(Games.TurnBasedMultiplayer.leaveMatchDuringTurn(client, match, "dave")));
        assertEquals(0, code(Games.TurnBasedMultiplayer.leaveMatchDuringTurn(client, match, "carol")));
        // Leaving during the turn hands it to the named player and removes the leaver from the
        // participants.
        assertEquals("carol", service.match(match).turn);
        assertEquals(Arrays.asList("bob", "carol"), service.match(match).participants);

        service.setPlayer("carol");
        assertEquals(0, code(Games.TurnBasedMultiplayer.acceptInvitation(client, "g", match)));
        // An unknown match id is reported as not found rather than as refused.
        assertEquals(NOT_FOUND, code(Games.TurnBasedMultiplayer.takeTurn(client, "none", null, "bob")));
        assertEquals(0, code(Games.TurnBasedMultiplayer.takeTurn(client, match, null, "bob")));
        assertEquals(0, code(Games.TurnBasedMultiplayer.leaveMatch(client, match)));
        // With only one other participant left, this departure ends the match as canceled.
        assertEquals(GamesService.CANCELED, service.match(match).state);
    }

    @Test
    public void withoutTheServiceACallFailsWithTheConnectionsCode() {
        client.disconnect();
        GoogleApiClient unbound = new GoogleApiClient.Builder(RuntimeEnvironment.getApplication())
                .addApi(Games.API).build();
        // The first client is disconnected, and a broker with no service is bound for the new
        // client, so its connection fails.
        Host.bindBroker(GamesClientImpl.ACTION, new ServiceBroker());
        unbound.connect();
        Host.idle();
        assertFalse(unbound.isConnected());
        // Calls on the unconnected client still deliver a result through the callback, carrying a
        // non-zero status instead of throwing.
        assertNotEquals(0, code(Games.Achievements.unlockImmediate(unbound, "first")));
        assertNotEquals(0, code(Games.Acls.updateNotifyAcl(unbound, "all")));
        assertNotEquals(0, code(Games.Requests.sendRequest(unbound, new String[] {"bob"}, 1, null, 1)));
    }
}
