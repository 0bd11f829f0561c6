package com.google.android.gms.plus;

import static org.junit.Assert.assertEquals;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.widget.Button;

import com.google.android.gms.plus.internal.PlusOneButtonCreatorLoader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;


/** A +1 button made by the creator loaded from the Google Play services package. */
@RunWith(RobolectricTestRunner.class)
public class PlusOneButtonTest {
    @Test
    public void theLoadedCreatorMakesTheButtonForTheUrl() throws Exception {
        // the package the creator is loaded from is on the device
        PackageInfo gms = new PackageInfo();
        gms.packageName = "com.google.android.gms";
        gms.applicationInfo = new ApplicationInfo();
        gms.applicationInfo.packageName = gms.packageName;
        Shadows.shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(gms);
        Button button = (Button) PlusOneButtonCreatorLoader.createButton(RuntimeEnvironment.getApplication(), 0, 0,
                "http://example.com/page", 1);
        assertEquals("+1", button.getText().toString());
        assertEquals("http://example.com/page", button.getTag());
    }
}
