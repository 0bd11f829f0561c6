/*
 * Starts a loopback ContainerServer and stores hits through the hit thread of the TagManager
 * singleton. Hits must go out only when dispatch is called. The test then advances the main
 * looper's clock past 30 minutes: while the service manager is marked offline, the periodic
 * dispatch sends nothing, and once it is online again the stored hit is sent. Sending happens on
 * another thread, so the test polls the server.
 */
package com.google.android.gms.tagmanager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.stubs.ContainerServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.util.concurrent.TimeUnit;

/** Stored hits are sent on demand and every 30 minutes, but not while offline. */
@RunWith(RobolectricTestRunner.class)
public class HitDispatchTest {
    private static void waitForHits(ContainerServer server, int count) throws Exception {
        // Polls every 10 ms for up to 20 seconds and fails if the deadline passes before count
        // hits arrive.
        for (long end = System.currentTimeMillis() + 20000; server.hits().size() < count; Thread.sleep(10)) {
            assertTrue("timed out", System.currentTimeMillis() < end);
        }
    }

    @Test
    public void storedHitsAreSentOnDemandAndPeriodically() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        ContainerServer server = new ContainerServer();
        server.start();
        try {
            TagManager tagManager = TagManager.getInstance(context);
            aq hitThread = tagManager.aSh;
            hitThread.dK(server.url("/collect?e=open"));
            hitThread.dK(server.url("/collect?e=buy"));
            // The pause gives the hit thread time to act, which shows that the hits are held until
            // dispatch.
            Thread.sleep(300);
            assertTrue(server.hits().isEmpty());
            tagManager.dispatch();
            waitForHits(server, 2);
            assertEquals("[/collect?e=open, /collect?e=buy]", server.hits().toString());

            // offline, the period passes without sending; online again, the next period sends
            ServiceManagerImpl.getInstance().C(false);
            hitThread.dK(server.url("/collect?e=close"));
            Thread.sleep(300);
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(31, TimeUnit.MINUTES);
            Thread.sleep(300);
            assertEquals(2, server.hits().size());
            ServiceManagerImpl.getInstance().C(true);
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(31, TimeUnit.MINUTES);
            waitForHits(server, 3);
            assertEquals("/collect?e=close", server.hits().get(2));
        } finally {
            server.stop();
        }
    }
}
