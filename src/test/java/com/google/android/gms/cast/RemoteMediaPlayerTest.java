/*
 * Plays media on a cast device through RemoteMediaPlayer over a GoogleApiClient with Cast.API.
 * setUp registers a CastDeviceService, answering only for "living-room", behind the cast
 * controller action, and routes the player's status and metadata callbacks into events. code()
 * idles first so the service's reply is delivered, then awaits with a zero timeout, so a result
 * must already be set. The tests cover the full control path, requests the session or device
 * refuses, and a device that is absent.
 */
package com.google.android.gms.cast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.stubs.CastDeviceService;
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

/** A caller app playing media on a cast device through RemoteMediaPlayer and the cast API. */
@RunWith(RobolectricTestRunner.class)
public class RemoteMediaPlayerTest {
    private final List<String> events = new ArrayList<String>();
    private final RemoteMediaPlayer player = new RemoteMediaPlayer();
    private final MediaInfo media = new MediaInfo("http://media.example/movie.mp4", "video/mp4");

    @Before
    public void setUp() {
        Host.bindBroker("com.google.android.gms.cast.service.BIND_CAST_DEVICE_CONTROLLER_SERVICE",
                new ServiceBroker(new CastDeviceService("living-room")));
        player.setOnStatusUpdatedListener(new RemoteMediaPlayer.OnStatusUpdatedListener() {
            @Override
            public void onStatusUpdated() {
                events.add("status");
            }
        });
        player.setOnMetadataUpdatedListener(new RemoteMediaPlayer.OnMetadataUpdatedListener() {
            @Override
            public void onMetadataUpdated() {
                events.add("metadata");
            }
        });
    }

    private GoogleApiClient connect(String deviceId) {
        GoogleApiClient client = new GoogleApiClient.Builder(RuntimeEnvironment.getApplication())
                .addApi(Cast.API, new Cast.CastOptions(new CastDevice(deviceId))).build();
        client.connect();
        Host.idle();
        return client;
    }

    private static int code(PendingResult<? extends Result> result) {
        Host.idle();
        // The zero timeout returns only a result that is already set, which the idle above
        // ensures.
        return result.await(0, TimeUnit.SECONDS).getStatus().getStatusCode();
    }

    @Test
    public void loadsAndControlsTheMediaAndHearsItsStatus() {
        GoogleApiClient client = connect("living-room");
        // The player is registered for its namespace so the receiver's messages reach it and fire
        // its listeners.
        assertEquals(0, code(Cast.CastApi.setMessageReceivedCallbacks(client, player.getNamespace(), player)));
        assertEquals(0, code(player.load(client, media, true, 0, null, null)));
        // Loading fires one status callback and one metadata callback.
        assertEquals("[status, metadata]", events.toString());
        assertEquals(0, code(player.pause(client, null)));
        assertEquals(0, code(player.seek(client, 30000, 1, null)));
        assertEquals(0, code(player.setStreamVolume(client, 0.5, null)));
        assertEquals(0, code(player.setStreamMute(client, true, null)));
        assertEquals(0, code(player.setActiveMediaTracks(client, new long[] {1})));
        assertEquals(0, code(player.setTextTrackStyle(client, new TextTrackStyle(1.5f, 0xFFFFFFFF, 0xFF000000))));
        assertEquals(0, code(player.play(client, null)));
        assertEquals(0, code(player.requestStatus(client)));
        assertEquals(0, code(player.stop(client, null)));
        // The load gives 2 events; each of the nine control calls after it adds one status, so 2 +
        // 9 = 11.
        assertEquals(11, events.size());
    }

    @Test
    public void refusesWhatTheDeviceOrTheSessionCannotTake() {
        GoogleApiClient client = connect("living-room");
        Cast.CastApi.setMessageReceivedCallbacks(client, player.getNamespace(), player);
        // no media session yet: a control request is not sent
        assertEquals(8, code(player.play(client, null)));
        // Before any load, mute is refused with code 2100.
        assertEquals(2100, code(player.setStreamMute(client, true, null)));
        player.load(client, media, false, 0, null, null);
        Host.idle();
        // Even with a session, a NaN volume is refused with code 2100.
        assertEquals(2100, code(player.setStreamVolume(client, Double.NaN, null)));
        // a namespace the receiver does not handle
        assertEquals(2100, code(Cast.CastApi.sendMessage(client, "urn:x-cast:com.example.game", "{}")));
    }

    @Test
    public void aDeviceThatIsNotThereFailsTheConnection() {
        final List<Integer> failures = new ArrayList<Integer>();
        // The broker serves only "living-room", so "kitchen" fails to connect with error code 7
        // and the client stays disconnected.
        GoogleApiClient client = new GoogleApiClient.Builder(RuntimeEnvironment.getApplication())
                .addApi(Cast.API, new Cast.CastOptions(new CastDevice("kitchen")))
                .addOnConnectionFailedListener(new GoogleApiClient.OnConnectionFailedListener() {
                    @Override
                    public void onConnectionFailed(ConnectionResult result) {
                        failures.add(result.getErrorCode());
                    }
                }).build();
        client.connect();
        Host.idle();
        assertFalse(client.isConnected());
        assertEquals("[7]", failures.toString());
    }
}
