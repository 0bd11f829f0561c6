package com.google.android.pano.widget;

/**
 * Helper class for color utilities.
 */
public final class ColorUtils {
    /**
     * The private constructor keeps this static helper class from being instantiated.
     */
    private ColorUtils() { }
}
