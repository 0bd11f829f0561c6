/*
 * Logs events through PlayLogger to a PlayLogService reached through the Host broker, and records
 * each LoggerCallbacks call in told. Events logged while the logger is not connected are held and
 * sent once start() connects, capped so the oldest are dropped. Each start() reports connected or
 * failed once.
 */
package com.google.android.gms.playlog;

import static org.junit.Assert.assertEquals;

import android.app.PendingIntent;
import android.content.Context;

import com.google.android.gms.stubs.PlayLogService;
import com.google.android.gms.stubs.ServiceBroker;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import host.Host;

/** An app logs events through PlayLogger to the play log stand-in, served through the broker. */
@RunWith(RobolectricTestRunner.class)
public class PlayLoggerTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final List<String> told = new ArrayList<String>();
    /**
     * Appends one word per callback, so both order and count can be checked.
     */
    private final PlayLogger.LoggerCallbacks callbacks = new PlayLogger.LoggerCallbacks() {
        @Override
        public void onLoggerConnected() {
            told.add("connected");
        }

        @Override
        public void onLoggerFailedConnection() {
            told.add("failed");
        }

        @Override
        public void onLoggerFailedConnectionWithResolution(PendingIntent resolution) {
            told.add("failed with resolution");
        }
    };

    @Test
    public void eventsWaitForTheConnectionAndTheOldestBeyondTheBoundAreDropped() {
        PlayLogService service = new PlayLogService();
        Host.bindBroker("com.google.android.gms.playlog.service.START", new ServiceBroker(service));
        // The 7 appears in each sent event as package/7/tag.
        PlayLogger logger = new PlayLogger(context, 7, callbacks);
        // 101 events (0 to 100) are held before start.
        for (int index = 0; index <= 100; index++) {
            logger.logEvent(index, "early" + index, null, null);
        }
        logger.start();
        Host.idle();
        List<String> events = service.events();
        // Only 100 are kept: early0 was dropped as the oldest, so early1 is first.
        assertEquals(100, events.size());
        assertEquals(context.getPackageName() + "/7/early1", events.get(0));
        // Once connected, an event is sent without idling.
        logger.logEvent(1000, "now", null, null);
        assertEquals(context.getPackageName() + "/7/now", service.events().get(100));

        logger.stop();
        // After stop, the event is held until the next start sends it.
        logger.logEvent(1001, "later", null, null);
        assertEquals(101, service.events().size());
        logger.start();
        Host.idle();
        assertEquals(context.getPackageName() + "/7/later", service.events().get(101));
        assertEquals("[connected, connected]", told.toString());
    }

    @Test
    public void eachStartWithoutTheServiceHearsOfItsFailure() {
        // No broker is bound in this test, so each start reports failed once.
        PlayLogger logger = new PlayLogger(context, 7, callbacks);
        logger.start();
        Host.idle();
        logger.start();
        Host.idle();
        assertEquals("[failed, failed]", told.toString());
    }
}
