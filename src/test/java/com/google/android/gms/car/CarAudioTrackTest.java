/*
 * Connects a car GoogleApiClient to a CarService registered behind a ServiceBroker, then creates
 * an audio track through the car audio manager. The test drives the service's CarAudio with tick
 * and fail, and checks which of these reach the track's listener: periods only while playing, an
 * injected fault, but not the track's own stop. Listener calls are delivered on the main looper,
 * so each check follows a Host.idle.
 */
package com.google.android.gms.car;

import static org.junit.Assert.assertEquals;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.stubs.CarAudio;
import com.google.android.gms.stubs.CarService;
import com.google.android.gms.stubs.ServiceBroker;

import host.Host;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** A car app's audio track hears the car's audio service. */
@RunWith(RobolectricTestRunner.class)
public class CarAudioTrackTest {
    @Test
    public void trackHearsPeriodsWhilePlayingAndFaultsButNotItsOwnStop() throws Exception {
        CarService car = new CarService(true, false, 1);
        Host.bindBroker("com.google.android.gms.car.service.START", new ServiceBroker(car));
        final List<String> heard = new ArrayList<String>();
        GoogleApiClient client = Car.buildGoogleApiClientForCar(RuntimeEnvironment.getApplication(),
                (ConnectionResult result) -> heard.add("failed"), new Car.CarConnectionListener() {
                    @Override
                    public void onConnected(int connectionType) {
                        heard.add("connected " + connectionType);
                    }

                    @Override
                    public void onDisconnected() {
                        heard.add("disconnected");
                    }
                });
        client.connect();
        Host.idle();
        // The connection type reported, 1, matches the last argument given to CarService.
        assertEquals("[connected 1]", heard.toString());

        CarAudio audio = car.audio();
        CarAudioTrack track = Car.getCarAudioManager(client).createTrack();
        track.setPlaybackNotificationListener(new CarAudioTrack.PlaybackNotificationListener() {
            @Override
            public void onPeriodicNotification(CarAudioTrack track) {
                heard.add("period");
            }

            @Override
            public void onPlayError(CarAudioTrack track, int error) {
                heard.add("error " + error);
            }
        });
        // The list is cleared so that only track callbacks are counted from here on.
        heard.clear();
        // A tick before play produces no period; the one after play produces exactly one.
        audio.tick();
        track.play();
        audio.tick();
        Host.idle();
        assertEquals("[period]", heard.toString());
        // The fault with code 5 is reported as an error. The tick after stop adds no period, and
        // the stop itself raises no error.
        audio.fail(track.getTrackId(), 5);
        track.stop();
        audio.tick();
        Host.idle();
        // the fault is an error; the state 1 that the app's own stop brings is not
        assertEquals("[period, error 5]", heard.toString());
        // A stopped track stays open at the service until release closes it.
        assertEquals(1, audio.openTracks());
        track.release();
        assertEquals(0, audio.openTracks());
    }
}
