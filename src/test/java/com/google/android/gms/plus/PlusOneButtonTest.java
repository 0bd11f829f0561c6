/*
 * Builds the +1 and add-to-circles buttons through code that is loaded from the Google Play
 * services package, which the setup installs first. One test creates a +1 button through
 * PlusOneButtonCreatorLoader. The other clicks an AddToCirclesButton and reads the activity it
 * started for result from the Robolectric shadow.
 */
package com.google.android.gms.plus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.widget.Button;

import com.google.android.gms.common.people.data.AudienceMember;
import com.google.android.gms.plus.internal.PlusOneButtonCreatorLoader;
import com.google.android.gms.plus.plusone.AddToCirclesButtonDelegateImpl;
import com.google.android.gms.plus.widgets.AddToCirclesButton;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;


/** The +1 and add-to-circles buttons, made by what is loaded from the Google Play services package. */
@RunWith(RobolectricTestRunner.class)
public class PlusOneButtonTest {
    @Before
    public void installGms() {
        // the package the creator and the delegate are loaded from is on the device
        PackageInfo gms = new PackageInfo();
        gms.packageName = "com.google.android.gms";
        gms.applicationInfo = new ApplicationInfo();
        // Robolectric's package manager only knows packages installed on it, so the loader's
        // lookup of this package would find nothing without this.
        gms.applicationInfo.packageName = gms.packageName;
        Shadows.shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(gms);
    }

    @Test
    public void theLoadedCreatorMakesTheButtonForTheUrl() throws Exception {
        // The created view is a Button labelled "+1", with the page URL as its tag.
        Button button = (Button) PlusOneButtonCreatorLoader.createButton(RuntimeEnvironment.getApplication(), 0, 0,
                "http://example.com/page", 1);
        assertEquals("+1", button.getText().toString());
        assertEquals("http://example.com/page", button.getTag());
    }

    @Test
    public void aClickOnAddToCirclesStartsTheActivityForTheConfiguredPerson() {
        // A fully set-up activity is needed so that starting an activity for result is recorded.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AddToCirclesButton button = new AddToCirclesButton(activity);
        activity.setContentView(button);
        AudienceMember person = new AudienceMember("p1", "Ann Lee");
        // The account, person and request code 7 given here all reappear in the started intent.
        button.configure("jane@gmail.com", person, 7, null);
        // The button's first child takes the click and hands it to the delegate.
        button.getChildAt(0).performClick();
        ShadowActivity.IntentForResult started = Shadows.shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(7, started.requestCode);
        assertEquals(AddToCirclesButtonDelegateImpl.ACTION, started.intent.getAction());
        assertEquals("jane@gmail.com", started.intent.getStringExtra("accountName"));
        // The extra holds the very object passed to configure, not a copy.
        assertSame(person, started.intent.getParcelableExtra("person"));
    }
}
