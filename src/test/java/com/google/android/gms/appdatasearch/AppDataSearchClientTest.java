/*
 * Checks AppDataSearchClient.verifyContentProviderClient against chosen calling UIDs under
 * Robolectric, registering a Google Play services package record through the shadow package
 * manager.
 */
package com.google.android.gms.appdatasearch;

import static org.junit.Assert.assertEquals;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowBinder;

/** An app's content provider lets in its own process and Google Play services, and no one else. */
@RunWith(RobolectricTestRunner.class)
public class AppDataSearchClientTest {
    /**
     * The UID given to the package record; the refusal text for GMS_UID + 1 therefore reads 10078.
     */
    private static final int GMS_UID = 10077;

    private void installGms(boolean enabled) {
        PackageInfo info = new PackageInfo();
        info.packageName = "com.google.android.gms";
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = "com.google.android.gms";
        info.applicationInfo.uid = GMS_UID;
        info.applicationInfo.enabled = enabled;
        Shadows.shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
    }

    /**
     * Makes the check see callingUid as the caller, then returns null when the caller is let in,
     * or the SecurityException's message when it is refused.
     */
    private static String refusal(int callingUid) {
        ShadowBinder.setCallingUid(callingUid);
        try {
            AppDataSearchClient.verifyContentProviderClient(RuntimeEnvironment.getApplication());
            return null;
        } catch (SecurityException e) {
            return e.getMessage();
        }
    }

    @Test
    public void letsInItsOwnProcessAndGooglePlayServices() {
        // The app's own UID passes even before Google Play services is installed; the Google Play
        // services UID is refused until its package exists.
        assertEquals(null, refusal(android.os.Process.myUid()));
        assertEquals("Google Play Services not installed", refusal(GMS_UID));
        installGms(true);
        assertEquals(null, refusal(GMS_UID));
        assertEquals("Calling UID 10078 is not Google Play Services.", refusal(GMS_UID + 1));
    }

    @Test
    public void refusesADisabledGooglePlayServices() {
        // Installed but disabled, the package's UID is refused with SERVICE_DISABLED.
        installGms(false);
        assertEquals("Calling package problem: SERVICE_DISABLED", refusal(GMS_UID));
    }
}
