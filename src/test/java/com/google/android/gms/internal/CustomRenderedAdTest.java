/*
 * Follows a custom-rendered ad from the inside out. A bv holding an ab and its template details is
 * handed to the listener built by bz. The app listener is expected to receive a wrapper that
 * exposes the template, and the wrapper's calls reach the ab in the order they are made. The
 * second test feeds option maps to cm and records the flag it passes to its cn.
 */
package com.google.android.gms.internal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.os.RemoteException;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** An app rendering an ad itself: the session reaches its listener wrapped, and its reports reach the ad. */
@RunWith(RobolectricTestRunner.class)
public class CustomRenderedAdTest {
    /**
     * Everything the ab callbacks receive, in call order; views are stored as themselves so their
     * identity can be checked.
     */
    private final List<Object> events = new ArrayList<Object>();

    @Test
    public void theAppsReportsReachTheAdThroughTheWrappedSession() throws RemoteException {
        // A one-element array lets the anonymous listener pass the delivered ad out of its
        // callback.
        final com.google.android.gms.ads.doubleclick.a[] delivered = new com.google.android.gms.ads.doubleclick.a[1];
        by listener = new bz(new com.google.android.gms.ads.doubleclick.b() {
            @Override
            public void a(com.google.android.gms.ads.doubleclick.a ad) {
                delivered[0] = ad;
            }
        });
        listener.a(new bv(new ab() {
            @Override
            public void av() {
                events.add("click");
            }

            @Override
            public void aw() {
                events.add("impression");
            }

            @Override
            public void b(View view) {
                events.add(view);
            }
        }, "template-7", "banner"));

        com.google.android.gms.ads.doubleclick.a ad = delivered[0];
        assertEquals("template-7", ad.getTemplateId());
        assertEquals("banner", ad.getTemplateName());
        View view = new View(RuntimeEnvironment.getApplication());
        // The null render is expected to record nothing, which is why four calls produce only
        // three events.
        ad.onAdRendered(view);
        ad.onAdRendered(null);
        ad.recordImpression();
        ad.recordClick();
        assertEquals(3, events.size());
        assertSame(view, events.get(0));
        // Impression and click must keep the order in which they were called.
        assertEquals("[impression, click]", events.subList(1, 3).toString());
    }

    @Test
    public void onlyTheValueOneMakesTheBackgroundTransparent() {
        final List<Boolean> flags = new ArrayList<Boolean>();
        cm handler = new cm(new cn() {
            @Override
            public void d(boolean transparentBackground) {
                flags.add(transparentBackground);
            }
        });
        // Only the string 1 counts as true; the word true and a missing key both give false.
        handler.a(null, Collections.singletonMap("transparentBackground", "1"));
        handler.a(null, Collections.singletonMap("transparentBackground", "true"));
        handler.a(null, Collections.<String, String>emptyMap());
        assertEquals("[true, false, false]", flags.toString());
    }
}
