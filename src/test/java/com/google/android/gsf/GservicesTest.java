/*
 * Checks how Gservices.getBoolean, Gservices.getString and GservicesValue read flags through the
 * content resolver. With no provider registered, the supplied defaults come back. With a
 * GservicesProvider set up under the gservices authority, stored strings are parsed into the asked
 * type, and a value that does not parse falls back to the default. GservicesValue.init has to run
 * with the application before any value() lookup.
 */
package com.google.android.gsf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.ContentResolver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The account setup's flags as it reads them from Gservices. */
@RunWith(RobolectricTestRunner.class)
public class GservicesTest {
    private final ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();

    @Test
    public void withoutAProviderTheDefaultsHold() {
        // Nothing answers the authority in this test, so both reads return the default passed in.
        assertTrue(Gservices.getBoolean(resolver, "androidtv:multi_account", true));
        assertNull(Gservices.getString(resolver, "androidtv:web_auth_login_url", null));
    }

    @Test
    public void readsTheProvidersValuesAndFallsBackOnOnesItCannotRead() {
        Robolectric.setupContentProvider(GservicesProvider.class, "com.google.android.gsf.gservices")
                .put("androidtv:second_screen_setup", "true").put("androidtv:multi_account", "0")
                .put("androidtv:mm_create_only", "maybe").put("androidtv:second_screen_setup_url", "g.co/tv")
                .put("gms:reporting_rate", "0.25");
        assertTrue(Gservices.getBoolean(resolver, "androidtv:second_screen_setup", false));
        // The stored "0" reads as false even though the default is true.
        assertFalse(Gservices.getBoolean(resolver, "androidtv:multi_account", true));
        // "maybe" is neither true nor false, so the default true is returned.
        assertTrue(Gservices.getBoolean(resolver, "androidtv:mm_create_only", true));
        assertEquals("g.co/tv", Gservices.getString(resolver, "androidtv:second_screen_setup_url", "g.co/AndroidTv"));
        GservicesValue.init(RuntimeEnvironment.getApplication());
        // The stored "0.25" is parsed as a float, and the key gms:absent, which was never stored,
        // yields its default "x".
        assertEquals(0.25f, GservicesValue.value("gms:reporting_rate", 1f).get(), 0f);
        assertEquals("x", GservicesValue.value("gms:absent", "x").get());
    }
}
