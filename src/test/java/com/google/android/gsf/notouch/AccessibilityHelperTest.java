/*
 * Checks that AccessibilityHelper.forceFocusableViews follows whether the accessibility manager is
 * enabled. The test first confirms that the app's resources are loaded by reading its app name
 * string. Between the two calls, Robolectric's shadow of AccessibilityManager turns accessibility
 * on.
 */
package com.google.android.gsf.notouch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.accessibility.AccessibilityManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

@RunWith(RobolectricTestRunner.class)
public class AccessibilityHelperTest {
    @Test
    public void forcesFocusableViewsWhileAccessibilityIsOn() {
        Context context = RuntimeEnvironment.getApplication();
        // the resource package built by aapt is loaded
        assertEquals("Account setup", context.getString(R.string.app_name));
        // Accessibility is off at the start, so views are not forced focusable.
        assertFalse(AccessibilityHelper.forceFocusableViews(context));
        Shadows.shadowOf((AccessibilityManager) context.getSystemService(Context.ACCESSIBILITY_SERVICE))
                .setEnabled(true);
        assertTrue(AccessibilityHelper.forceFocusableViews(context));
    }
}
