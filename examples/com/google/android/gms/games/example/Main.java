package com.google.android.gms.games.example;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.games.Games;
import com.google.android.gms.games.internal.GamesClientImpl;
import com.google.android.gms.games.multiplayer.turnbased.TurnBasedMatchConfig;
import com.google.android.gms.stubs.GamesService;
import com.google.android.gms.stubs.ServiceBroker;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import host.Host;

/**
 * A game's use of the games API: it connects a GoogleApiClient with Games.API, adds the steps given
 * on the command line to an achievement of 10 steps, and starts a turn-based match against the
 * player named on the command line, taking the first turn. The host serves the games service
 * stand-in. Arguments: STEPS OPPONENT.
 */
@RunWith(RobolectricTestRunner.class)
public class Main {
    public static void main(String[] args) {
        Host.run(Main.class, args);
    }

    private static <R extends Result> String status(PendingResult<R> pending) {
        final Result[] result = new Result[1];
        pending.setResultCallback(new ResultCallback<R>() {
            @Override
            public void onResult(R delivered) {
                result[0] = delivered;
            }
        });
        Host.idle();
        return result[0].getStatus().isSuccess() ? "ok" : "failed with " + result[0].getStatus().getStatusCode();
    }

    @Test
    public void play() {
        String[] args = Host.args();
        int steps = Integer.parseInt(args.length > 0 ? args[0] : "4");
        String opponent = args.length > 1 ? args[1] : "bob";

        // the host's part: the games service with a game and its achievement
        GamesService service = new GamesService().setPlayer("me").putGame("space", "Space Race", false)
                .putAchievement("explorer", 10, false);
        Host.bindBroker(GamesClientImpl.ACTION, new ServiceBroker(service));

        // the game's part
        GoogleApiClient client = new GoogleApiClient.Builder(RuntimeEnvironment.getApplication())
                .addApi(Games.API).build();
        client.connect();
        Host.idle();
        System.out.println("connected: " + client.isConnected());
        System.out.println("increment explorer by " + steps + ": "
                + status(Games.Achievements.incrementImmediate(client, "explorer", steps)));
        int[] explorer = service.achievement("explorer");
        System.out.println("explorer: " + explorer[1] + " of " + explorer[2] + " steps"
                + (explorer[0] == GamesService.UNLOCKED ? ", unlocked" : ""));
        System.out.println("create a match with " + opponent + ": " + status(Games.TurnBasedMultiplayer.createMatch(
                client, TurnBasedMatchConfig.builder().addInvitedPlayer(opponent).build())));
        GamesService.Match match = service.match("match-1");
        System.out.println("take the first turn: "
                + status(Games.TurnBasedMultiplayer.takeTurn(client, match.id, new byte[] {1}, opponent)));
        System.out.println("take it again: "
                + status(Games.TurnBasedMultiplayer.takeTurn(client, match.id, new byte[] {2}, opponent)));
        System.out.println(match.id + ": " + match.participants + ", turn of " + match.turn);
        client.disconnect();
    }
}
