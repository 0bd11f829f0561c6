/*
 * Runs a loopback ContainerServer for each test and loads containers through new TagManager
 * instances. The checks show which source each load uses: the server, the copy saved in the
 * google_tagmanager directory, or a preview. saveCopy writes a saved copy by hand with a chosen
 * refresh time so that staleness can be tested. waitFor runs the main looper while it polls,
 * because results and listener calls reach it from loads done in the background. The server's
 * request strings show what each load asked for.
 */
package com.google.android.gms.tagmanager;

import static com.google.android.gms.tagmanager.ResourceBuilder.ref;
import static com.google.android.gms.tagmanager.ResourceBuilder.value;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.internal.ProtoMessages2;
import com.google.android.gms.internal.c;
import com.google.android.gms.internal.xt;
import com.google.android.gms.stubs.ContainerServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

/** Loading containers from the loopback server and the saved copy, and the holder's jobs. */
@RunWith(RobolectricTestRunner.class)
public class TagManagerTest {
    private final ContainerServer server = new ContainerServer();
    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void startServer() throws Exception {
        server.start();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /**
     * The colour data-layer variable is never set, so getString("colour") always yields the given
     * default, which shows which version was loaded.
     */
    private static c.j colour(String version, String colour) {
        return new ResourceBuilder(version).macro("colour", "CUSTOM_VAR", "NAME", value("colour"),
                "DEFAULT_VALUE", value(colour)).build();
    }

    private static void waitFor(Callable<Boolean> condition) throws Exception {
        // Polls for up to 5 seconds and runs queued main looper tasks on each round so posted
        // callbacks are delivered.
        for (long end = System.currentTimeMillis() + 5000; !condition.call(); Thread.sleep(10)) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            Shadows.shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /**
     * Writes the file a load reads, named resource_ plus the container id; timestamp becomes the
     * copy's refresh time.
     */
    private void saveCopy(String containerId, c.j resource, long refreshTime) throws Exception {
        ProtoMessages2.ProtoMessage saved = new ProtoMessages2.ProtoMessage();
        saved.timestamp = refreshTime;
        saved.detail = resource;
        File file = new File(context.getDir("google_tagmanager", Context.MODE_PRIVATE), "resource_" + containerId);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(xt.toByteArray(saved));
        }
    }

    @Test
    public void loadsFromTheServerThenFromTheSavedCopy() throws Exception {
        server.put("GTM-A", colour("1", "blue"));
        ContainerHolder holder = new TagManager(context, new DataLayer()).loadContainerPreferNonDefault("GTM-A")
                .await(5, TimeUnit.SECONDS);
        assertTrue(holder.getStatus().isSuccess());
        assertEquals("blue", holder.getContainer().getString("colour"));
        assertFalse(holder.getContainer().isDefault());
        // The first request carries only the id, with no version.
        assertEquals("id=GTM-A", server.requests().get(0));
        final File saved = new File(context.getDir("google_tagmanager", Context.MODE_PRIVATE), "resource_GTM-A");
        // The copy is saved after the holder is returned, so the test waits for the file to fill
        // before the next load.
        waitFor(() -> saved.length() > 0);

        // a new load comes from the saved copy, and the server is not asked again for 12 hours
        holder = new TagManager(context, new DataLayer()).loadContainerPreferNonDefault("GTM-A").await(5, TimeUnit.SECONDS);
        assertTrue(holder.getStatus().isSuccess());
        assertEquals("blue", holder.getContainer().getString("colour"));
        // Still one request: the fresh saved copy served the second load.
        assertEquals(1, server.requests().size());
    }

    @Test
    public void refreshHandsTheNewVersionToTheListener() throws Exception {
        server.put("GTM-B", colour("1", "blue"));
        final ContainerHolder holder = new TagManager(context, new DataLayer()).loadContainerPreferNonDefault("GTM-B")
                .await(5, TimeUnit.SECONDS);
        final List<String> versions = new ArrayList<String>();
        holder.setContainerAvailableListener((containerHolder, version) -> {
            // The listener must run on the main looper.
            assertEquals(Looper.getMainLooper(), Looper.myLooper());
            versions.add(version + " " + containerHolder.getContainer().getString("colour"));
        });
        server.put("GTM-B", colour("2", "green"));
        // refresh asks the server again, and the listener receives version 2 with the holder's
        // container already reporting green.
        holder.refresh();
        waitFor(() -> !versions.isEmpty());
        assertEquals("[2 green]", versions.toString());
        // the load says which version the holder has
        assertEquals("id=GTM-B&pv=1", server.requests().get(1));

        holder.release();
        assertNull(holder.getContainer());
        // Once released, the holder's container is null and refresh sends no request.
        holder.refresh();
        assertEquals(2, server.requests().size());
    }

    @Test
    public void aPreviewLinkLoadsThePreviewWhichIsNotSaved() throws Exception {
        server.put("GTM-P", colour("1", "blue"));
        server.putPreview("GTM-P", "p9", colour("9", "red"));
        TagManager tagManager = new TagManager(context, new DataLayer());
        ContainerHolder holder = tagManager.loadContainerPreferNonDefault("GTM-P").await(5, TimeUnit.SECONDS);
        final List<String> versions = new ArrayList<String>();
        holder.setContainerAvailableListener((containerHolder, version) -> versions.add(version));
        final File saved = new File(context.getDir("google_tagmanager", Context.MODE_PRIVATE), "resource_GTM-P");
        waitFor(() -> saved.length() > 0);
        long savedLength = saved.length();

        // A link without gtm_auth and gtm_preview is refused and starts no load.
        assertFalse(tagManager.setPreviewData(android.net.Uri.parse("app://preview?id=GTM-P")));
        assertTrue(tagManager.setPreviewData(android.net.Uri.parse("app://preview?id=GTM-P&gtm_auth=a1&gtm_preview=p9")));
        waitFor(() -> versions.size() == 1);
        assertEquals("red", holder.getContainer().getString("colour"));
        // A preview load passes the auth and preview parameters on to the server.
        assertEquals("id=GTM-P&gtm_auth=a1&gtm_preview=p9", server.requests().get(1));
        // The pause leaves time for any save; the file length is unchanged, so the preview was not
        // saved.
        Thread.sleep(200);
        assertEquals(savedLength, saved.length());

        // an empty preview ends it, and the holder loads its own version again
        assertTrue(tagManager.setPreviewData(android.net.Uri.parse("app://preview?id=GTM-P&gtm_preview=")));
        waitFor(() -> versions.size() == 2);
        // The listener saw version 9 from the preview, then version 1 after the preview ended.
        assertEquals("[9, 1]", versions.toString());
        assertEquals("blue", holder.getContainer().getString("colour"));
    }

    @Test
    public void aContainerTheServerLacksGivesAFailedHolder() throws Exception {
        ContainerHolder holder = new TagManager(context, new DataLayer()).loadContainerPreferNonDefault("GTM-NONE")
                .await(5, TimeUnit.SECONDS);
        // An unknown container gives the Status.TR code and no container; the listener, refresh
        // and release calls that follow must not throw on this failed holder.
        assertEquals(Status.TR.getStatusCode(), holder.getStatus().getStatusCode());
        assertNull(holder.getContainer());
        holder.setContainerAvailableListener((containerHolder, version) -> { });
        holder.refresh();
        holder.release();
    }

    @Test
    public void preferFreshWaitsForTheServerWhenTheSavedCopyIsStale() throws Exception {
        // 13 hours is past the 12 hour window, so both saved copies are stale.
        long thirteenHoursAgo = System.currentTimeMillis() - 13 * 3600000L;
        saveCopy("GTM-C", colour("1", "blue"), thirteenHoursAgo);
        saveCopy("GTM-D", colour("1", "blue"), thirteenHoursAgo);
        server.put("GTM-C", colour("2", "green"));
        TagManager tagManager = new TagManager(context, new DataLayer());
        // Prefer-fresh passes over the stale copy and waits for the server's version 2.
        assertEquals("green", tagManager.loadContainerPreferFresh("GTM-C").await(5, TimeUnit.SECONDS)
                .getContainer().getString("colour"));
        // a stale copy is no default one, so it will do at once
        ContainerHolder holder = tagManager.loadContainerPreferNonDefault("GTM-D").await(5, TimeUnit.SECONDS);
        assertEquals("blue", holder.getContainer().getString("colour"));
        // The holder keeps the saved copy's timestamp as its last refresh time.
        assertEquals(thirteenHoursAgo, holder.getContainer().getLastRefreshTime());
    }

    @Test
    public void defaultOnlyLoadsTheSavedCopyAndNeverTheServer() throws Exception {
        saveCopy("GTM-E", colour("1", "blue"), System.currentTimeMillis());
        server.put("GTM-E", colour("2", "green"));
        ContainerHolder holder = new TagManager(context, new DataLayer()).loadContainerDefaultOnly("GTM-E")
                .await(5, TimeUnit.SECONDS);
        // The saved copy wins even though the server has version 2, and refresh sends the server
        // nothing either.
        assertEquals("blue", holder.getContainer().getString("colour"));
        holder.refresh();
        Thread.sleep(200);
        assertTrue(server.requests().isEmpty());
    }

    @Test
    public void defaultOnlyWithoutASavedCopyGivesAFailedHolder() throws Exception {
        final List<ContainerHolder> results = new ArrayList<ContainerHolder>();
        // A result callback is used here in place of await, so waitFor must run the main looper to
        // deliver it.
        new TagManager(context, new DataLayer()).loadContainerDefaultOnly("GTM-F").setResultCallback(results::add);
        waitFor(() -> !results.isEmpty());
        // This gives the same failure code as a container the server lacks.
        assertEquals(Status.TR.getStatusCode(), results.get(0).getStatus().getStatusCode());
        assertNull(results.get(0).getContainer());
    }
}
