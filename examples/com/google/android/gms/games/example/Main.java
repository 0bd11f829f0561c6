/*
 * Drives the games API end to end against a games service bound through the broker, which is first
 * set up with a player, one game, a 10-step achievement and one event. Every call goes through
 * get, which sets a result callback, idles the main thread and takes the single result delivered.
 * Later steps build on earlier results: the achievement's current steps are written into the
 * snapshot, and the id of the created match is the one that turns are taken on. Each DataHolder is
 * read by column name and row index.
 */
package com.google.android.gms.games.example;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.data.DataHolder;
import com.google.android.gms.games.Games;
import com.google.android.gms.games.internal.GamesClientImpl;
import com.google.android.gms.games.multiplayer.turnbased.LoadMatchesResponse;
import com.google.android.gms.games.multiplayer.turnbased.TurnBasedMatch;
import com.google.android.gms.games.multiplayer.turnbased.TurnBasedMatchBuffer;
import com.google.android.gms.games.multiplayer.turnbased.TurnBasedMatchConfig;
import com.google.android.gms.games.multiplayer.turnbased.TurnBasedMultiplayer;
import com.google.android.gms.games.request.Requests;
import com.google.android.gms.games.snapshot.Snapshot;
import com.google.android.gms.games.snapshot.SnapshotMetadataChange;
import com.google.android.gms.stubs.GamesService;
import com.google.android.gms.stubs.ServiceBroker;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import host.Host;

/**
 * A game's use of the games API: it connects a GoogleApiClient with Games.API, adds the steps given
 * on the command line to an achievement of 10 steps and reads the achievements back, counts an
 * event, saves its progress in a snapshot and opens it again, sends the player named on the command
 * line a gift and loads the gifts not yet taken, and starts a turn-based match against that player,
 * taking the first turn by the match id it got back. The host serves the games service stand-in.
 * Arguments: STEPS OPPONENT.
 */
@RunWith(RobolectricTestRunner.class)
public class Main {
    public static void main(String[] args) {
        Host.run(Main.class, args);
    }

    /**
     * The result arrives by callback during the idle; result.get(0) throws if nothing was
     * delivered by then.
     */
    private static <R extends Result> R get(PendingResult<R> pending) {
        final List<R> result = new ArrayList<R>();
        pending.setResultCallback(new ResultCallback<R>() {
            @Override
            public void onResult(R delivered) {
                result.add(delivered);
            }
        });
        Host.idle();
        return result.get(0);
    }

    private static String status(Result result) {
        return result.getStatus().isSuccess() ? "ok" : "failed with " + result.getStatus().getStatusCode();
    }

    /**
     * Collects match ids in buffer order; an empty buffer gives an empty list.
     */
    private static List<String> matchIds(TurnBasedMatchBuffer matches) {
        List<String> ids = new ArrayList<String>();
        for (int i = 0; i < matches.getCount(); i++) {
            ids.add(((TurnBasedMatch) matches.get(i)).getMatchId());
        }
        return ids;
    }

    @Test
    public void play() {
        String[] args = Host.args();
        // STEPS defaults to 4 and OPPONENT to a fixed name when the arguments are missing; a STEPS
        // that is not a number throws.
        int steps = Integer.parseInt(args.length > 0 ? args[0] : "4");
        String opponent = args.length > 1 ? args[1] : "bob";

        // the host's part: the games service with a game, its achievement and its event
        GamesService service = new GamesService().setPlayer("me").putGame("space", "Space Race", false)
                .putAchievement("explorer", 10, false).putEvent("launches");
        Host.bindBroker(GamesClientImpl.ACTION, new ServiceBroker(service));

        // the game's part
        GoogleApiClient client = new GoogleApiClient.Builder(RuntimeEnvironment.getApplication())
                .addApi(Games.API).build();
        client.connect();
        Host.idle();
        System.out.println("connected: " + client.isConnected());
        System.out.println("increment explorer by " + steps + ": "
                + status(get(Games.Achievements.incrementImmediate(client, "explorer", steps))));
        DataHolder achievements = get(Games.Achievements.load(client, false)).getAchievements();
        for (int i = 0; i < achievements.getCount(); i++) {
            // Prints one line per achievement row, adding unlocked only when the row's state
            // equals GamesService.UNLOCKED.
            System.out.println("achievement " + achievements.getString("external_achievement_id", i) + ": "
                    + achievements.getLong("current_steps", i) + " of " + achievements.getLong("total_steps", i)
                    + " steps" + (achievements.getLong("state", i) == GamesService.UNLOCKED ? ", unlocked" : ""));
        }

        // This call is not waited on, and its result is never read; the load that follows is what
        // shows the count.
        Games.Events.increment(client, "launches", 1);
        DataHolder events = get(Games.Events.load(client, false)).getEvents();
        System.out.println("event " + events.getString("external_event_id", 0) + ": " + events.getLong("value", 0));

        Snapshot progress = get(Games.Snapshots.open(client, "progress", true, 0)).getSnapshot();
        // Stores row 0's current steps as one byte; the cast keeps only the low 8 bits, so 4 stays
        // 4 but 300 would become 44.
        progress.getSnapshotContents().writeBytes(new byte[] {(byte) achievements.getLong("current_steps", 0)});
        System.out.println("save the steps in snapshot " + progress.getMetadata().getSnapshotId() + ": "
                + status(get(Games.Snapshots.commitAndClose(client, progress,
                        new SnapshotMetadataChange("explorer progress")))));
        DataHolder snapshots = get(Games.Snapshots.load(client, false)).getSnapshots();
        // Opens the snapshot again, passing false where the first open passed true, to read back
        // what the commit saved.
        progress = get(Games.Snapshots.open(client, "progress", false, 0)).getSnapshot();
        // The byte prints as a signed Java byte, so a stored value above 127 prints as negative.
        System.out.println("snapshot " + snapshots.getString("external_snapshot_id", 0) + " ("
                + snapshots.getString("description", 0) + ") holds " + progress.getSnapshotContents().readFully()[0]
                + " steps");

        Requests.SendRequestResult sent = get(Games.Requests.sendRequest(client, new String[] {opponent},
                Requests.TYPE_GIFT, new byte[] {1}, 7));
        System.out.println("send " + opponent + " a gift: " + status(sent) + ", "
                + sent.getRequests().getString("external_request_id", 0));
        // Loads the outbound gifts and prints only row 0.
        DataHolder requests = get(Games.Requests.loadRequests(client, Requests.REQUEST_DIRECTION_OUTBOUND,
                Requests.TYPE_GIFT, 0)).getRequests();
        System.out.println("gifts not yet taken: " + requests.getString("external_request_id", 0) + " to "
                + requests.getString("recipient_id", 0));

        TurnBasedMultiplayer.InitiateMatchResult created = get(Games.TurnBasedMultiplayer.createMatch(client,
                TurnBasedMatchConfig.builder().addInvitedPlayer(opponent).build()));
        TurnBasedMatch match = created.getMatch();
        System.out.println("create a match with " + opponent + ": " + status(created) + ", " + match.getMatchId());
        // Both turns use the match id returned by createMatch and pass the opponent as the last
        // argument; the second turn only changes the data, and its status is printed the same way.
        System.out.println("take the first turn: " + status(get(Games.TurnBasedMultiplayer.takeTurn(client,
                match.getMatchId(), new byte[] {1}, opponent))));
        System.out.println("take it again: " + status(get(Games.TurnBasedMultiplayer.takeTurn(client,
                match.getMatchId(), new byte[] {2}, opponent))));
        // The response splits the loaded matches into my-turn and their-turn buffers, and each is
        // printed as a list of ids.
        LoadMatchesResponse matches = get(Games.TurnBasedMultiplayer.loadMatchesByStatus(client, 0, 1, 2))
                .getMatches();
        System.out.println("my turn: " + matchIds(matches.getMyTurnMatches()) + ", their turn: "
                + matchIds(matches.getTheirTurnMatches()));
        client.disconnect();
    }
}
