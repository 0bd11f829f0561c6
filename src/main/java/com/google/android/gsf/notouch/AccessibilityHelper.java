package com.google.android.gsf.notouch;

import android.content.Context;
import android.view.accessibility.AccessibilityManager;

/**
 * Utility methods for accessibility.
 */
public class AccessibilityHelper {
    /**
     * Validates if assistive technologies like screen reader are turned on. In which case we need
     * to force all the focusable views to be focusable.
     */
    public static boolean forceFocusableViews(Context context) {
        AccessibilityManager accessMan = (AccessibilityManager) context
                .getSystemService(Context.ACCESSIBILITY_SERVICE);

        // Any enabled accessibility service gives true, not only a screen reader.
        return accessMan.isEnabled();
    }
}
