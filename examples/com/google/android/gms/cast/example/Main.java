/*
 * Connects a GoogleApiClient with the Cast API to a named device, loads a media URL into a
 * RemoteMediaPlayer, then turns each further argument into one player call. Every call's
 * PendingResult goes to show. show idles the main thread so the device can answer, waits up to a
 * second for the result, and prints its status code beside the device's session. The player is
 * registered as the receiver for its own namespace, which is the path to its status and metadata
 * listeners.
 */
package com.google.android.gms.cast.example;

import android.content.Context;

import com.google.android.gms.cast.Cast;
import com.google.android.gms.cast.CastDevice;
import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.RemoteMediaPlayer;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.stubs.CastDeviceService;
import com.google.android.gms.stubs.ServiceBroker;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.TimeUnit;

import host.Host;

/**
 * An app that casts a video to the living-room device and controls it. Arguments: the video's URL,
 * then commands: play, pause, stop, status, seek:SECONDS, volume:LEVEL, mute, unmute. The host
 * serves the cast device stand-in; after each command the app prints the result's status code and
 * the host prints what the device plays.
 */
@RunWith(RobolectricTestRunner.class)
public class Main {
    public static void main(String[] args) {
        Host.run(Main.class, args);
    }

    @Test
    public void run() {
        Context context = RuntimeEnvironment.getApplication();
        // the host's part: the device controller service of a device with Google Play services
        CastDeviceService device = new CastDeviceService("living-room");
        // Uses the same device id that the CastOptions below name.
        Host.bindBroker("com.google.android.gms.cast.service.BIND_CAST_DEVICE_CONTROLLER_SERVICE", new ServiceBroker(device));

        // the app's part
        String[] args = Host.args();
        GoogleApiClient client = new GoogleApiClient.Builder(context)
                .addApi(Cast.API, new Cast.CastOptions(new CastDevice("living-room"))).build();
        client.connect();
        // Lets the connection finish on the main thread before any call is made.
        Host.idle();
        RemoteMediaPlayer player = new RemoteMediaPlayer();
        player.setOnStatusUpdatedListener(new RemoteMediaPlayer.OnStatusUpdatedListener() {
            @Override
            public void onStatusUpdated() {
                System.out.println("  status updated");
            }
        });
        player.setOnMetadataUpdatedListener(new RemoteMediaPlayer.OnMetadataUpdatedListener() {
            @Override
            public void onMetadataUpdated() {
                System.out.println("  media changed");
            }
        });
        // Routes messages on the player's namespace to the player, whose listeners print the
        // status and metadata updates.
        Cast.CastApi.setMessageReceivedCallbacks(client, player.getNamespace(), player);
        // With no arguments a default URL is loaded and no commands follow.
        String url = args.length > 0 ? args[0] : "http://media.example/video.mp4";
        // The load is sent with autoplay off, starting at position 0.
        show("load " + url, player.load(client, new MediaInfo(url, "video/mp4"), false, 0, null, null), device);
        for (int index = 1; index < args.length; index++) {
            // Splits the command name from its value; seek and volume need a value after the
            // colon.
            String[] command = args[index].split(":");
            PendingResult<RemoteMediaPlayer.MediaChannelResult> result;
            if ("play".equals(command[0])) {
                result = player.play(client, null);
            } else if ("pause".equals(command[0])) {
                result = player.pause(client, null);
            } else if ("stop".equals(command[0])) {
                result = player.stop(client, null);
            } else if ("seek".equals(command[0])) {
                // Turns seconds into milliseconds, keeping the fraction down to the millisecond:
                // seek:2.25 gives 2250.
                result = player.seek(client, (long) (Double.parseDouble(command[1]) * 1000), 0, null);
            } else if ("volume".equals(command[0])) {
                result = player.setStreamVolume(client, Double.parseDouble(command[1]), null);
            } else if ("mute".equals(command[0]) || "unmute".equals(command[0])) {
                // mute and unmute share one call, and the flag is true only for mute.
                result = player.setStreamMute(client, "mute".equals(command[0]), null);
            } else {
                // status and any unknown command both ask for the player's status.
                result = player.requestStatus(client);
            }
            show(args[index], result, device);
        }
        client.disconnect();
    }

    private static void show(String command, PendingResult<? extends Result> pending, CastDeviceService device) {
        System.out.println("> " + command);
        // The idle comes before the wait so the main thread can carry the call to the device and
        // bring its answer back.
        Host.idle();
        // Waits at most one second for the result.
        System.out.println("  result: " + pending.await(1, TimeUnit.SECONDS).getStatus().getStatusCode());
        System.out.println("  device: " + device.getSession());
    }
}
