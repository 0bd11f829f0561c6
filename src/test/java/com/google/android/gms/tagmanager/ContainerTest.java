/*
 * Builds containers from ResourceBuilder resources over one shared DataLayer and checks how macro
 * values resolve. Custom variables read the data layer and fall back to a default, templates join
 * their parts, and references follow other macros. Hash, contains and version macros compute their
 * values from those. Rules decide which tags run on each pushed event, and a holder that is no
 * longer registered stops running them. Other tests check that a pushed gtm url stores its
 * referrer in shared preferences and that the cache built for old platforms evicts by recent use.
 */
package com.google.android.gms.tagmanager;

import static com.google.android.gms.tagmanager.ResourceBuilder.list;
import static com.google.android.gms.tagmanager.ResourceBuilder.map;
import static com.google.android.gms.tagmanager.ResourceBuilder.ref;
import static com.google.android.gms.tagmanager.ResourceBuilder.template;
import static com.google.android.gms.tagmanager.ResourceBuilder.value;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.google.android.gms.internal.d;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

/** Reading a container's values and running its tags on data-layer events. */
@RunWith(RobolectricTestRunner.class)
public class ContainerTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final DataLayer dataLayer = new DataLayer();

    private Container container(ResourceBuilder resource) {
        // Every container shares the test's dataLayer, so later pushes reach macros that are
        // already built.
        return new Container(context, dataLayer, "GTM-X", 1L, resource.build());
    }

    @Test
    public void valuesFollowMacroReferencesTemplatesAndTheDataLayer() {
        Container container = container(new ResourceBuilder("7")
                .macro("user", "CUSTOM_VAR", "NAME", value("user.name"), "DEFAULT_VALUE", value("guest"))
                .macro("welcome", "CUSTOM_VAR", "NAME", value("none"), "DEFAULT_VALUE", template(value("Hi "), ref("user")))
                .macro("hash", "HASH", "ARG0", ref("user"), "ALGORITHM", value("SHA-1"))
                .macro("hex", "HASH", "ARG0", value("00ff"), "INPUT_FORMAT", value("base16"))
                .macro("version", "CONTAINER_VERSION")
                .macro("paid", "CONTAINS", "ARG0", ref("user"), "ARG1", value("pro"))
                .macro("loop", "CUSTOM_VAR", "NAME", value("none"), "DEFAULT_VALUE", ref("loop"))
                .macro("sdk", "SDK_VERSION")
                .macro("noName", "CUSTOM_VAR"));
        // The name none is missing from the data layer, so welcome's default template runs, and
        // user falls back to guest: "Hi " plus "guest".
        assertEquals("Hi guest", container.getString("welcome"));
        assertEquals("7", container.getString("version"));
        assertEquals(android.os.Build.VERSION.SDK_INT, container.getLong("sdk"));
        // hash digests the resolved user macro with SHA-1, so its value changes once user.name is
        // pushed below.
        assertEquals("35675E68F4B5AF7B995D9205AD0FC43842F16450", container.getString("hash"));
        // With INPUT_FORMAT base16, the input 00ff is read as hex bytes and not as text before
        // hashing.
        assertEquals("D07D34EFAC6328007AD67C7E0A985E00", container.getString("hex"));
        // guest does not contain pro, so paid is false.
        assertFalse(container.getBoolean("paid"));
        // a macro that refers to itself, one lacking a required parameter and an unknown one are empty
        assertEquals("", container.getString("loop"));
        assertEquals("", container.getString("noName"));
        assertEquals("", container.getString("nothing"));

        // the data layer is read anew each time, and the macros that depend on it follow
        dataLayer.push("user", new HashMap<String, Object>(Map.of("name", "ann pro")));
        assertEquals("Hi ann pro", container.getString("welcome"));
        assertTrue(container.getBoolean("paid"));
        assertEquals("89122FBD7FF03F3E0B746A4E65F3AC7AF2B802A7", container.getString("hash"));

        // After release every lookup is empty, even for a macro that has a default.
        container.release();
        assertEquals("", container.getString("welcome"));
    }

    @Test
    public void aHashOfInputThatIsNotBase16IsEmpty() {
        Container container = container(new ResourceBuilder("1")
                .macro("hex", "HASH", "ARG0", value("0g"), "INPUT_FORMAT", value("base16")));
        assertEquals("", container.getString("hex"));
    }

    @Test
    public void eventsRunTheTagsTheirRulesEnable() throws Exception {
        ResourceBuilder resource = new ResourceBuilder("1").macro("event", "EVENT");
        // Both predicates test the event macro, which resolves to the pushed event name: the first
        // needs it to start with buy, the second needs it to contain test.
        int isPurchase = resource.predicate("STARTS_WITH", "ARG0", ref("event"), "ARG1", value("buy"));
        int isTest = resource.predicate("CONTAINS", "ARG0", ref("event"), "ARG1", value("test"));
        // write's VALUE list holds a map from bought to a reference to the event, then a plain
        // string. The map entry is what later appears as bought. Data-layer keys that start with
        // cart. are cleared.
        int write = resource.tag("DATA_LAYER_WRITE",
                "VALUE", list(map(new d.a[] {value("bought")}, new d.a[] {ref("event")}), value("skipped")),
                "CLEAR_PERSISTENT_DATA_LAYER_PREFIX", value("cart."));
        int count = resource.tag("DATA_LAYER_WRITE", "VALUE", list(value(Map.of("counted", true))));
        // The first rule adds write and count for purchases that are not tests, and the second
        // removes count for every purchase.
        resource.rule(new int[] {isPurchase}, new int[] {isTest}, new int[] {write, count}, new int[0]);
        resource.rule(new int[] {isPurchase}, new int[0], new int[0], new int[] {count});
        TagManager tagManager = new TagManager(context, dataLayer);
        ContainerHolderImpl holder = new ContainerHolderImpl(tagManager, null, container(resource), null);

        dataLayer.push("cart.items", 2L);
        // buy_test starts with buy but contains test, so the negative predicate blocks the rule
        // and cart.items is kept.
        dataLayer.push(new HashMap<String, Object>(Map.of("event", "buy_test")));
        assertNull(dataLayer.get("bought"));
        assertEquals(2L, dataLayer.get("cart.items"));
        // buy_book passes both predicates, so write stores bought and clears the cart. prefix,
        // which removes cart.items.
        dataLayer.push(new HashMap<String, Object>(Map.of("event", "buy_book")));
        assertEquals("buy_book", dataLayer.get("bought"));
        assertNull(dataLayer.get("cart.items"));
        // a tag that one rule adds and another removes does not run
        assertNull(dataLayer.get("counted"));

        // the container of a holder no longer registered (released) runs no more tags
        tagManager.b(holder);
        dataLayer.push(new HashMap<String, Object>(Map.of("event", "buy_car")));
        // bought still holds the earlier event, so no tag ran for buy_car.
        assertEquals("buy_book", dataLayer.get("bought"));
    }

    @Test
    public void aDataLayerUrlKeepsItsReferrer() {
        // Only the constructor's effect on this dataLayer matters here; the instance is not kept.
        new TagManager(context, dataLayer);
        dataLayer.push("gtm", new HashMap<String, Object>(Map.of("url", "app://open?x=1")));
        // A url without a referrer parameter stores nothing.
        assertFalse(context.getSharedPreferences("gtm_install_referrer", 0).contains("referrer"));
        dataLayer.push("gtm", new HashMap<String, Object>(Map.of("url", "app://open?referrer=utm_source%3Dmail")));
        // The referrer is stored URL-decoded: utm_source%3Dmail becomes utm_source=mail.
        assertEquals("utm_source=mail", context.getSharedPreferences("gtm_install_referrer", 0).getString("referrer", null));
        // nested pushes merge key by key
        assertEquals(Arrays.asList("app://open?referrer=utm_source%3Dmail"), Arrays.asList(dataLayer.get("gtm.url")));
    }

    @Test
    public void theOldPlatformCacheEvictsTheLeastRecentlyUsed() {
        // Reporting SDK 11 makes the factory build the cache it uses for old platforms, with
        // capacity 2 and every entry sized 1.
        l<String, String> cache = new LruCacheFactory<String, String>() {
            @Override
            int getSdkVersion() {
                return 11;
            }
        }.createCache(2, (key, value) -> 1);
        cache.put("a", "1");
        cache.put("b", "2");
        // Reading a makes it recently used, so b is now least recently used and putting c evicts
        // b.
        cache.get("a");
        cache.put("c", "3");
        // a new value for a key takes the place of the old one's size
        cache.put("c", "4");
        assertEquals("1", cache.get("a"));
        assertNull(cache.get("b"));
        assertEquals("4", cache.get("c"));
    }
}
