/*
 * Tests loading a native ad from a response whose JSON names a template and its fields, with
 * images written as small PNG files to the app cache and referenced by file URI. load hands the
 * response to the object under test with a listener that records every result it is given. It then
 * runs the main looper, so delivery has happened before any assertion. Both templates' fields are
 * checked, and a missing image or an unknown template must still deliver exactly once, with error
 * code 0 and no ad.
 */
package com.google.android.gms.internal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.graphics.Bitmap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/** fu loading a native ad from an ad response's JSON, its images fetched by URL, onto the main thread. */
@RunWith(RobolectricTestRunner.class)
public class NativeAdLoadTest {
    /**
     * Writes a 2x2 PNG into the cache directory and returns the JSON object {"url": file URI} that
     * the ad JSON embeds as an image; each call needs its own name, since reusing one would
     * overwrite the earlier file.
     */
    private static String image(String name) throws IOException {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        FileOutputStream out = new FileOutputStream(file);
        Bitmap.createBitmap(2, 2, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        out.close();
        return "{\"url\":\"" + file.toURI() + "\"}";
    }

    private static gg load(String json) {
        // The response carries the given JSON; every other constructor argument is the same in
        // every test, so any difference between results comes from the JSON alone.
        fr response = new fr(10, "http://127.0.0.1/", json, null, 0, null, -1, false, -1, null, 30000L, 1, null,
                -1, null, false, null, null, false, false, false, true);
        // Filled by the listener below; being final lets the anonymous class add to it.
        final List<gg> delivered = new ArrayList<gg>();
        new fu(RuntimeEnvironment.getApplication(), new z(), new an(),
                new gg.a(new gg.b("request", "unit-1"), response, null, null, null), new fk.a() {
                    @Override
                    public void a(gg ad) {
                        delivered.add(ad);
                    }
                }).cC();
        // Results reach the listener only once the main looper runs its queued tasks; without this
        // the size check would see zero.
        ShadowLooper.idleMainLooper();
        assertEquals(1, delivered.size());
        gg ad = delivered.get(0);
        // Every result, failed ones included, is expected to carry the request's ad unit id and
        // orientation 1, so these checks also run for the error cases.
        assertEquals("unit-1", ad.adUnitId);
        assertEquals(1, ad.orientation);
        return ad;
    }

    @Test
    public void anAppInstallAdAndAContentAdAreMadeWithTheirImages() throws IOException {
        // template_id 2 is read back as a ca, with both image and app_icon given.
        ca install = (ca) load("{\"template_id\":\"2\",\"headline\":\"Space Race\",\"body\":\"Race to orbit\","
                + "\"call_to_action\":\"Install\",\"rating\":4.5,\"store\":\"Play\",\"price\":\"Free\","
                + "\"image\":" + image("a.png") + ",\"app_icon\":" + image("b.png") + "}").nativeAd;
        assertEquals("Space Race|Race to orbit|Install|4.5|Play|Free", install.headline + "|" + install.body + "|"
                + install.callToAction + "|" + install.rating + "|" + install.store + "|" + install.price);
        assertNotNull(install.image);
        assertNotNull(install.icon);

        cb content = (cb) load("{\"template_id\":\"1\",\"headline\":\"News\",\"body\":\"Today\","
                + "\"call_to_action\":\"Read\",\"attribution\":\"Ad\",\"image\":" + image("c.png") + "}").nativeAd;
        assertEquals("News|Today|Read|Ad", content.headline + "|" + content.body + "|" + content.callToAction + "|"
                + content.attribution);
        assertNotNull(content.image);
        // The JSON has no logo key, so the logo stays null while the image is present.
        assertNull(content.logo);
    }

    @Test
    public void aMissingRequiredImageOrAnUnknownTemplateFailsWithError0() {
        gg noImage = load("{\"template_id\":\"1\",\"headline\":\"News\",\"body\":\"Today\","
                + "\"call_to_action\":\"Read\",\"attribution\":\"Ad\"}");
        assertEquals(0, noImage.errorCode);
        assertNull(noImage.nativeAd);
        // Template 9 is expected to be unknown, so even JSON with no other fields fails with code
        // 0.
        assertEquals(0, load("{\"template_id\":\"9\"}").errorCode);
    }
}
