/*
 * Drives AudioModem.API end to end under Robolectric against an AudioModemService reached through
 * Host's broker. Every listener callback is appended to one events list, so each test can assert
 * the exact order of callbacks. Each API call is flushed with Host.idle before its result is read.
 */
package com.google.android.gms.audiomodem;

import static org.junit.Assert.assertEquals;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.stubs.AudioModemService;
import com.google.android.gms.stubs.ServiceBroker;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import host.Host;

/** Two apps passing a token as sound through AudioModem.API, the same service playing the air. */
@RunWith(RobolectricTestRunner.class)
public class AudioModemTest {
    /**
     * Callback log in arrival order, compared as a whole at the end of each test.
     */
    private final List<String> events = new ArrayList<String>();
    private GoogleApiClient client;

    private final TokenBroadcaster.Listener broadcaster = new TokenBroadcaster.Listener() {
        @Override
        public void onStatusChanged(int status) {
            events.add("broadcast " + status);
        }
    };

    private final TokenReceiver.Listener receiver = new TokenReceiver.Listener() {
        @Override
        public void onTokensReceived(List<DecodedToken> tokens) {
            for (DecodedToken token : tokens) {
                // The token bytes come back as the broadcast text, so "abc" is logged as "heard
                // abc".
                events.add("heard " + new String(token.getToken()));
            }
        }

        @Override
        public void onStatusChanged(int status) {
            events.add("receive " + status);
        }
    };

    private final Snoop.Callback snoop = new Snoop.Callback() {
        @Override
        public void onBroadcasterDetected() {
            events.add("broadcaster near");
        }

        @Override
        public void onNoBroadcasterDetected() {
            events.add("no broadcaster");
        }
    };

    @Before
    public void setUp() {
        // Binds the service under the action the client starts, so connect reaches it.
        Host.bindBroker("com.google.android.gms.audiomodem.service.START",
                new ServiceBroker(new AudioModemService()));
        client = new GoogleApiClient.Builder(RuntimeEnvironment.getApplication()).addApi(AudioModem.API).build();
        client.connect();
        // Runs the queued connection work, so the client is connected before a test calls the API.
        Host.idle();
    }

    private static int code(PendingResult<Status> result) {
        Host.idle();
        // Host.idle has already run the call, so a zero timeout reads the finished result; every
        // call in these tests expects status 0.
        return result.await(0, TimeUnit.SECONDS).getStatusCode();
    }

    @Test
    public void aBroadcastTokenIsHeardUntilItStops() {
        // Trace: snooping with nothing broadcasting logs "no broadcaster"; the receiver then logs
        // status 1; the broadcast logs status 1 and the receiver hears abc; snooping now logs
        // "broadcaster near"; stopping the broadcast logs 0; snooping again logs "no broadcaster";
        // stopping the receiver logs 0.
        assertEquals(0, code(AudioModem.snoop(client, snoop)));
        assertEquals(0, code(AudioModem.startReceive(client, receiver)));
        assertEquals(0, code(AudioModem.startBroadcast(client, "abc".getBytes(), broadcaster)));
        assertEquals(0, code(AudioModem.snoop(client, snoop)));
        assertEquals(0, code(AudioModem.stopBroadcast(client, broadcaster)));
        assertEquals(0, code(AudioModem.snoop(client, snoop)));
        assertEquals(0, code(AudioModem.stopReceive(client, receiver)));
        assertEquals("[no broadcaster, receive 1, broadcast 1, heard abc, broadcaster near, broadcast 0,"
                + " no broadcaster, receive 0]", events.toString());
    }

    @Test
    public void aListenerKeepsOneBinderUntilRemovedAndAnUnknownOneStopsNothing() {
        // Stopping a receiver that was never started still returns status 0 and logs nothing.
        assertEquals(0, code(AudioModem.stopReceive(client, receiver)));
        assertEquals(0, code(AudioModem.startReceive(client, receiver)));
        // the same listener again is the same binder: the service holds one receiver
        assertEquals(0, code(AudioModem.startReceive(client, receiver)));
        // "heard x" appears only once, so just one receiver was registered despite the two starts.
        assertEquals(0, code(AudioModem.startBroadcast(client, "x".getBytes(), broadcaster)));
        assertEquals(0, code(AudioModem.stopReceive(client, receiver)));
        // The second stop finds no receiver and logs nothing.
        assertEquals(0, code(AudioModem.stopReceive(client, receiver)));
        assertEquals("[receive 1, receive 1, broadcast 1, heard x, receive 0]", events.toString());
    }
}
