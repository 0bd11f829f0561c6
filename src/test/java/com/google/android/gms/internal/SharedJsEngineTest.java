/*
 * Tests one JavaScript engine shared through cu: bS gives every user the same future until the
 * script sends /requestReload, after which it hands out a new future holding a new engine. b
 * releases one use of a future; a replaced engine is destroyed only when its last user releases
 * it, while the current one survives release. The second test checks that a URL source is loaded
 * as given and that a rejected he stays rejected, ignoring a later value and running only
 * rejection handlers.
 */
package com.google.android.gms.internal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** Ads sharing one JavaScript engine through cu: loaded once, counted per user, reloaded on request. */
@RunWith(RobolectricTestRunner.class)
public class SharedJsEngineTest {
    /**
     * Reads the engine out of a future that must already be resolved: the callback has to run
     * inside the a call itself, otherwise value is empty and get(0) throws.
     */
    private static ao engine(hd<am> future) {
        final List<am> value = new ArrayList<am>();
        future.a(new hd.d<am>() {
            @Override
            public void a(am engine) {
                value.add(engine);
            }
        }, new hd.b());
        return (ao) value.get(0);
    }

    @Test
    public void usersShareTheEngineUntilTheLastReleasesAReplacedOne() {
        final List<am> told = new ArrayList<am>();
        // Records each engine passed to the listener given at construction; only the first load is
        // expected to reach it.
        cu shared = new cu(RuntimeEnvironment.getApplication(), new hb(), "ads/engine.js", new hd.d<am>() {
            @Override
            public void a(am engine) {
                told.add(engine);
            }
        });
        hd<am> first = shared.bS();
        assertEquals(hd.RESOLVED, first.getStatus());
        ao old = engine(first);
        assertEquals("ads/engine.js", old.loaded());
        // A second request before any reload returns the very same future, so first now has two
        // users.
        assertSame(first, shared.bS());
        assertEquals(Collections.singletonList(old), told);

        // the script asks for a reload: the next user gets a new engine, and the old one is
        // released by the loader but still held by its two users
        old.send("/requestReload", Collections.<String, String>emptyMap());
        hd<am> second = shared.bS();
        assertNotSame(first, second);
        ao replacement = engine(second);
        assertNotSame(old, replacement);
        // first was taken twice, so the first release leaves the old engine alive and the second
        // destroys it.
        shared.b(first);
        assertFalse(old.isDestroyed());
        shared.b(first);
        assertTrue(old.isDestroyed());
        // Releasing the current future's only user leaves its engine alive, unlike the replaced
        // one.
        shared.b(second);
        assertFalse(replacement.isDestroyed());
    }

    @Test
    public void aPageIsLoadedAsAPageAndARejectedFutureStaysRejected() {
        cu shared = new cu(RuntimeEnvironment.getApplication(), new hb(), "http://127.0.0.1/ads.html");
        assertEquals("http://127.0.0.1/ads.html", engine(shared.bS()).loaded());

        he<String> future = new he<String>();
        final List<String> events = new ArrayList<String>();
        // hd.c is passed as the value callback, and the runnable records the rejection.
        future.a(new hd.c<String>(), new hd.a() {
            @Override
            public void run() {
                events.add("rejected");
            }
        });
        future.reject();
        // A value after reject must neither change the status nor reach any value callback.
        future.c("late");
        assertEquals(hd.REJECTED, future.getStatus());
        // Added after rejection, only the rejection runnable runs, so "late" never enters events.
        future.a(new hd.d<String>() {
            @Override
            public void a(String value) {
                events.add(value);
            }
        }, new hd.a() {
            @Override
            public void run() {
                events.add("rejected again");
            }
        });
        assertEquals("[rejected, rejected again]", events.toString());
    }
}
