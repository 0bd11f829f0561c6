/*
 * Uses two GoogleApiClient APIs against services bound through brokers. The audio modem carries
 * the token from the app's broadcaster to a receiver started first. Cast mirroring then starts,
 * reports on, and stops mirroring to the device put in reach of the mirroring service. Every call
 * passes through result, which idles the main thread and then takes the result without waiting.
 * Order matters: receiving starts before broadcasting, and isMirroring is asked once while
 * mirroring and once after stopping.
 */
package com.google.android.gms.internal.example;

import android.app.PendingIntent;
import android.content.Intent;

import com.google.android.gms.audiomodem.AudioModem;
import com.google.android.gms.audiomodem.DecodedToken;
import com.google.android.gms.audiomodem.TokenBroadcaster;
import com.google.android.gms.audiomodem.TokenReceiver;
import com.google.android.gms.cast.CastDevice;
import com.google.android.gms.cast_mirroring.CastMirroring;
import com.google.android.gms.cast_mirroring.CastMirroringApi;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.stubs.AudioModemService;
import com.google.android.gms.stubs.CastMirroringService;
import com.google.android.gms.stubs.ServiceBroker;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.concurrent.TimeUnit;

import host.Host;

/**
 * An app that pairs with a nearby screen: it broadcasts a token as sound, which the screen's
 * receiver hears, then mirrors itself to that screen's cast device and stops. The host serves the
 * audio-modem and cast mirroring stand-ins. Arguments: TOKEN DEVICE.
 */
@RunWith(RobolectricTestRunner.class)
public class Main {
    public static void main(String[] args) {
        Host.run(Main.class, args);
    }

    /**
     * The wait is zero seconds, so the result must already be set once the idle is done.
     */
    private static <R extends Result> R result(PendingResult<R> pending) {
        Host.idle();
        return pending.await(0, TimeUnit.SECONDS);
    }

    @Test
    public void pairAndMirror() {
        String[] args = Host.args();
        // Each argument falls back to its default when it is missing.
        String token = args.length > 0 ? args[0] : "hello";
        String device = args.length > 1 ? args[1] : "living-room";

        // the host's part: the services, and the cast device in reach
        CastMirroringService mirroring = new CastMirroringService();
        // Puts a device with the given id in reach of the mirroring service before the app
        // connects.
        mirroring.setDevice(new CastDevice(device));
        Host.bindBroker("com.google.android.gms.audiomodem.service.START", new ServiceBroker(new AudioModemService()));
        Host.bindBroker("com.google.android.gms.cast_mirroring.service.START", new ServiceBroker(mirroring));

        // the app's part
        GoogleApiClient client = new GoogleApiClient.Builder(RuntimeEnvironment.getApplication())
                .addApi(AudioModem.API).addApi(CastMirroring.API).build();
        client.connect();
        Host.idle();
        System.out.println("connected: " + client.isConnected());
        // Receiving is started before the broadcast, so the receiver is listening when the token
        // is sent.
        result(AudioModem.startReceive(client, new TokenReceiver.Listener() {
            @Override
            public void onTokensReceived(List<DecodedToken> tokens) {
                for (DecodedToken heard : tokens) {
                    // Decodes the heard bytes with the platform default charset, the same charset
                    // that token.getBytes uses below.
                    System.out.println("the screen heard: " + new String(heard.getToken()));
                }
            }

            @Override
            public void onStatusChanged(int status) {
                System.out.println("receiver status: " + status);
            }
        }));
        // The same listener object is passed to both startBroadcast and stopBroadcast.
        TokenBroadcaster.Listener broadcaster = new TokenBroadcaster.Listener() {
            @Override
            public void onStatusChanged(int status) {
                System.out.println("broadcast status: " + status);
            }
        };
        result(AudioModem.startBroadcast(client, token.getBytes(), broadcaster));
        result(AudioModem.stopBroadcast(client, broadcaster));

        // Creates the settings intent as immutable and hands it to the mirroring call.
        PendingIntent settings = PendingIntent.getActivity(RuntimeEnvironment.getApplication(), 0,
                new Intent("example.MIRRORING"), PendingIntent.FLAG_IMMUTABLE);
        System.out.println("start mirroring: status " + result(CastMirroring.CastMirroringApi
                .startMirroring(client, "receiver-app", settings)).getStatus().getStatusCode());
        CastMirroringApi.IsMirroringStatus status = result(CastMirroring.CastMirroringApi.isMirroring(client));
        // Prints none when the status carries no device.
        System.out.println("mirroring to: " + (status.getCastDevice() == null ? "none" : status.getCastDevice().getDeviceId()));
        System.out.println("stop mirroring: status "
                + result(CastMirroring.CastMirroringApi.stopMirroring(client)).getStatusCode());
        // Asked again after stopping; this time only the status code is printed.
        status = result(CastMirroring.CastMirroringApi.isMirroring(client));
        System.out.println("mirroring: status " + status.getStatus().getStatusCode());
    }
}
