package com.google.android.gms.games.internal;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.data.DataHolder;
import com.google.android.gms.games.Games;
import com.google.android.gms.games.multiplayer.ParticipantResult;
import com.google.android.gms.games.multiplayer.turnbased.TurnBasedMatchConfig;
import com.google.android.gms.games.request.Requests;
import com.google.android.gms.games.snapshot.Snapshot;
import com.google.android.gms.games.snapshot.SnapshotContents;
import com.google.android.gms.games.snapshot.SnapshotMetadata;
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
    private static final int NOT_FOUND = GamesService.STATUS_NOT_FOUND;
    private static final int NOT_ALLOWED = GamesService.STATUS_NOT_ALLOWED;
    private static final int INVALID = GamesService.STATUS_INVALID;

    private GamesService service;
    private GoogleApiClient client;

    @Before
    public void connect() {
        service = new GamesService().setPlayer("alice");
        Host.bindBroker(GamesClientImpl.ACTION, new ServiceBroker(service));
        client = new GoogleApiClient.Builder(RuntimeEnvironment.getApplication()).addApi(Games.API).build();
        client.connect();
        Host.idle();
        assertTrue(client.isConnected());
    }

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
        return get(pending).getStatus().getStatusCode();
    }

    static DataHolder data(PendingResult<? extends Result> pending) {
        GamesClientImpl.GamesResult result = (GamesClientImpl.GamesResult) get(pending);
        assertEquals(0, result.getStatus().getStatusCode());
        return result.data;
    }

    /** The values of a column, one a row. */
    static List<Object> column(PendingResult<? extends Result> pending, String column) {
        DataHolder data = data(pending);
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
        assertEquals(0, code(Games.Achievements.incrementImmediate(client, "steps", 3)));
        assertEquals(0, code(Games.Achievements.setStepsImmediate(client, "steps", 2)));
        assertArrayEquals(new int[] {GamesService.REVEALED, 3, 5}, service.achievement("steps"));
        Games.Achievements.increment(client, "steps", 4);
        assertArrayEquals(new int[] {GamesService.UNLOCKED, 5, 5}, service.achievement("steps"));
        assertEquals(NOT_ALLOWED, code(Games.Achievements.incrementImmediate(client, "first", 1)));
        assertEquals(NOT_FOUND, code(Games.Achievements.unlockImmediate(client, "none")));
        Games.Achievements.unlock(client, "first");
        assertEquals(GamesService.UNLOCKED, service.achievement("first")[0]);
        assertEquals(Arrays.asList("first", "steps"), column(Games.Achievements.load(client, false),
                "external_achievement_id"));
        assertEquals(0, data(Games.Achievements.load(client, "bob", null, true)).getCount());
    }

    @Test
    public void notifyAclEventsAndAppContent() {
        assertEquals(0, code(Games.Acls.updateNotifyAcl(client, "friends")));
        assertEquals(Arrays.asList("friends"), column(Games.Acls.loadNotifyAcl(client), "acl"));
        assertEquals(INVALID, code(Games.Acls.updateNotifyAcl(client, null)));

        service.putEvent("kills").putEvent("deaths");
        Games.Events.increment(client, "kills", 2);
        Games.Events.increment(client, "kills", 3);
        assertEquals(5, service.eventCount("kills"));
        assertEquals(Arrays.asList("kills"), column(Games.Events.loadByIds(client, true, "kills", "none"),
                "external_event_id"));
        assertEquals(2, data(Games.Events.load(client, false)).getCount());

        service.putAppContent("banner", 1).putAppContent("news", 2).putAppContent("tips", 1);
        assertEquals(Arrays.asList("banner", "tips"), column(Games.AppContents.loadAppContent(client, 1, null, null,
                false), "content_id"));
        assertEquals(Arrays.asList("tips"), column(Games.AppContents.loadAppContent(client, 1, null,
                new String[] {"tips", "news"}, false), "content_id"));
    }

    @Test
    public void gamesAreLoadedPageByPageAndSearched() {
        service.putGame("g1", "Space Race", false, "com.example.space").putGame("g2", "Space Golf", false)
                .putGame("g3", "Chess", false).putGame("g4", "Secret Space", true)
                .played("alice", "g1").played("alice", "g4").played("bob", "g3");
        assertEquals(Arrays.asList("g1"), column(Games.GamesMetadata.loadGame(client), "external_game_id"));
        assertEquals(NOT_FOUND, code(Games.GamesMetadata.loadGame(client, "none")));
        assertEquals(Arrays.asList("com.example.space"), column(Games.GamesMetadata.loadGameInstances(client, "g1"),
                "package_name"));
        assertEquals(Arrays.asList("g1", "g2"), column(Games.GamesMetadata.loadGames(client, 10, 2, false, false),
                "external_game_id"));

        String id = "external_game_id";
        assertEquals(Arrays.asList("g1"), column(Games.GamesMetadata.searchGames(client, "space", 1, false, true), id));
        assertEquals(Arrays.asList("g2"), column(Games.GamesMetadata.searchGames(client, "space", 1, true, false), id));
        assertEquals(Arrays.asList(), column(Games.GamesMetadata.searchGames(client, "space", 1, true, false), id));
        assertEquals(Arrays.asList("g1"), column(Games.GamesMetadata.searchGames(client, "space", 1, false, false), id));

        assertEquals(Arrays.asList("g1"), column(Games.GamesMetadata.loadPlayedGames(client, null, 5, false, false), id));
        assertEquals(Arrays.asList("g3"), column(Games.GamesMetadata.loadPlayedGames(client, "bob", 5, false, false), id));
        assertEquals(Arrays.asList("g1", "g4"), column(Games.GamesMetadata.loadPlayerGames(client, "alice", true, 5,
                false, false, true), id));
        assertEquals(Arrays.asList("g1"), column(Games.GamesMetadata.loadPlayerGames(client, "alice", false, 1, false,
                false, true), id));
        assertEquals(Arrays.asList("g4"), column(Games.GamesMetadata.loadPlayerGames(client, "alice", false, 1, true,
                false, true), id));
        assertEquals(Arrays.asList("g1", "g2"), column(Games.GamesMetadata.loadRecommendedGames(client, "bob", 5,
                false, false), id));
        assertEquals(INVALID, code(Games.GamesMetadata.loadInvitableGames(client, null, 0, false, false)));
        assertEquals(Arrays.asList("Chess"), column(Games.GamesMetadata.loadSearchSuggestions(client, "ch"),
                "suggestion"));
    }

    @Test
    public void requestsGoFromSenderToRecipients() {
        service.putGame("g1", "Space Race", false);
        byte[] payload = {7};
        List<Object> sent = column(Games.Requests.sendRequest(client, new String[] {"bob", "carol"},
                Requests.TYPE_GIFT, payload, 7), "external_request_id");
        assertEquals(2, sent.size());
        assertEquals(INVALID, code(Games.Requests.sendRequest(client, "g1", new String[0], Requests.TYPE_WISH,
                payload, 7)));

        service.setPlayer("bob");
        int both = Requests.TYPE_GIFT | Requests.TYPE_WISH;
        assertEquals(sent.subList(0, 1), column(Games.Requests.loadRequests(client,
                Requests.REQUEST_DIRECTION_INBOUND, both, 0), "external_request_id"));
        assertEquals(0, data(Games.Requests.loadRequests(client, Requests.REQUEST_DIRECTION_INBOUND,
                Requests.TYPE_WISH, 0)).getCount());
        assertEquals(Arrays.asList("g1"), column(Games.Requests.loadRequestSummaries(client, null, both),
                "external_game_id"));
        assertEquals(0, code(Games.Requests.acceptRequests(client, (String) sent.get(0))));
        assertEquals(sent.subList(0, 1), service.requests("bob", 1));
        assertEquals(NOT_FOUND, code(Games.Requests.acceptRequests(client, (String) sent.get(0))));
        assertEquals(NOT_FOUND, code(Games.Requests.dismissRequests(client, (String) sent.get(1))));

        service.setPlayer("alice");
        assertEquals(sent.subList(1, 2), column(Games.Requests.loadRequests(client, "g1", null,
                Requests.REQUEST_DIRECTION_OUTBOUND, both, 0), "external_request_id"));
        assertEquals(0, code(Games.Requests.acceptRequests(client, "g1", "carol", new String[] {(String) sent.get(1)})));
        assertEquals(sent.subList(1, 2), service.requests("carol", 1));
    }

    private static Snapshot snapshot(final String id, final byte[] contents) {
        return new Snapshot() {
            @Override
            public SnapshotMetadata getMetadata() {
                return metadata(id);
            }

            @Override
            public SnapshotContents getSnapshotContents() {
                return contents(contents);
            }
        };
    }

    private static SnapshotMetadata metadata(final String id) {
        return new SnapshotMetadata() {
            @Override
            public String getSnapshotId() {
                return id;
            }
        };
    }

    private static SnapshotContents contents(final byte[] contents) {
        return new SnapshotContents() {
            @Override
            public byte[] readFully() {
                return contents;
            }
        };
    }

    @Test
    public void snapshotsAreOpenedWrittenAndDeleted() {
        assertEquals(NOT_FOUND, code(Games.Snapshots.open(client, "save", false, 0)));
        assertEquals(Arrays.asList("save"), column(Games.Snapshots.open(client, "save", true, 0),
                "external_snapshot_id"));
        assertEquals(0, code(Games.Snapshots.commitAndClose(client, snapshot("save", new byte[] {1, 2}),
                new SnapshotMetadataChange("Level 2"))));
        assertArrayEquals(new Object[] {new byte[] {1, 2}, "Level 2"}, service.snapshot("save"));
        assertEquals(0, code(Games.Snapshots.resolveConflict(client, "conflict", "save", null,
                contents(new byte[] {3}))));
        assertArrayEquals(new Object[] {new byte[] {3}, "Level 2"}, service.snapshot("save"));
        assertEquals(NOT_FOUND, code(Games.Snapshots.commitAndClose(client, snapshot("other", new byte[0]), null)));
        assertEquals(Arrays.asList("Level 2"), column(Games.Snapshots.load(client, false), "description"));
        assertEquals(0, data(Games.Snapshots.load(client, "bob", null, false)).getCount());
        assertEquals(0, code(Games.Snapshots.delete(client, metadata("save"))));
        assertEquals(NOT_FOUND, code(Games.Snapshots.delete(client, metadata("save"))));
    }

    private String matchId(PendingResult<? extends Result> pending) {
        return (String) column(pending, "external_match_id").get(0);
    }

    @Test
    public void aTurnBasedMatchIsPlayedInTurns() {
        String match = matchId(Games.TurnBasedMultiplayer.createMatch(client,
                TurnBasedMatchConfig.builder().addInvitedPlayer("bob").setVariant(2).build()));
        assertEquals(2, service.match(match).variant);
        assertEquals(0, code(Games.TurnBasedMultiplayer.takeTurn(client, match, new byte[] {1}, "bob")));
        assertEquals(NOT_ALLOWED, code(Games.TurnBasedMultiplayer.takeTurn(client, match, new byte[] {2}, "bob")));

        service.setPlayer("bob");
        assertEquals(0, code(Games.TurnBasedMultiplayer.loadMatchesByStatus(client, 0, 0, 1, 2, 3)));
        assertEquals(0, code(Games.TurnBasedMultiplayer.acceptInvitation(client, match)));
        assertEquals(NOT_FOUND, code(Games.TurnBasedMultiplayer.acceptInvitation(client, match)));
        assertEquals(0, code(Games.TurnBasedMultiplayer.finishMatch(client, match, new byte[] {3},
                new ParticipantResult("bob", ParticipantResult.MATCH_RESULT_WIN, 1),
                new ParticipantResult("alice", ParticipantResult.MATCH_RESULT_LOSS, 2))));
        assertEquals(GamesService.COMPLETE, service.match(match).state);
        assertEquals(Integer.valueOf(ParticipantResult.MATCH_RESULT_LOSS), service.match(match).results.get("alice"));
        assertEquals(NOT_ALLOWED, code(Games.TurnBasedMultiplayer.takeTurn(client, match, null, "alice")));
        assertEquals(NOT_ALLOWED, code(Games.TurnBasedMultiplayer.leaveMatch(client, match)));

        String rematch = matchId(Games.TurnBasedMultiplayer.rematch(client, match));
        assertEquals(Arrays.asList("bob", "alice"), service.match(rematch).participants);
        assertEquals(NOT_ALLOWED, code(Games.TurnBasedMultiplayer.rematch(client, rematch)));
        assertEquals(0, code(Games.TurnBasedMultiplayer.cancelMatch(client, rematch)));
        assertEquals(NOT_ALLOWED, code(Games.TurnBasedMultiplayer.cancelMatch(client, rematch)));
        assertEquals(NOT_FOUND, code(Games.TurnBasedMultiplayer.loadMatch(client, "none")));
        assertEquals(0, code(Games.TurnBasedMultiplayer.loadMatch(client, match)));
    }

    @Test
    public void leavingPassesTheTurnOrEndsTheMatch() {
        service.putGame("g", "Go", false);
        String match = matchId(Games.TurnBasedMultiplayer.createMatch(client,
                TurnBasedMatchConfig.builder().addInvitedPlayer("bob").addInvitedPlayer("carol").build()));
        assertEquals(NOT_ALLOWED, code(Games.TurnBasedMultiplayer.leaveMatch(client, match)));
        assertEquals(INVALID, code(Games.TurnBasedMultiplayer.leaveMatchDuringTurn(client, match, "dave")));
        assertEquals(0, code(Games.TurnBasedMultiplayer.leaveMatchDuringTurn(client, match, "carol")));
        assertEquals("carol", service.match(match).turn);
        assertEquals(Arrays.asList("bob", "carol"), service.match(match).participants);

        service.setPlayer("carol");
        assertEquals(0, code(Games.TurnBasedMultiplayer.acceptInvitation(client, "g", match)));
        assertEquals(NOT_FOUND, code(Games.TurnBasedMultiplayer.takeTurn(client, "none", null, "bob")));
        assertEquals(0, code(Games.TurnBasedMultiplayer.takeTurn(client, match, null, "bob")));
        assertEquals(0, code(Games.TurnBasedMultiplayer.leaveMatch(client, match)));
        assertEquals(GamesService.CANCELED, service.match(match).state);
    }

    @Test
    public void withoutTheServiceACallFailsWithTheConnectionsCode() {
        client.disconnect();
        GoogleApiClient unbound = new GoogleApiClient.Builder(RuntimeEnvironment.getApplication())
                .addApi(Games.API).build();
        Host.bindBroker(GamesClientImpl.ACTION, new ServiceBroker());
        unbound.connect();
        Host.idle();
        assertFalse(unbound.isConnected());
        assertNotEquals(0, code(Games.Achievements.unlockImmediate(unbound, "first")));
        assertNotEquals(0, code(Games.Acls.updateNotifyAcl(unbound, "all")));
        assertNotEquals(0, code(Games.Requests.sendRequest(unbound, new String[] {"bob"}, 1, null, 1)));
    }
}
