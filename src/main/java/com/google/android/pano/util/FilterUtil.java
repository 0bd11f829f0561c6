/*
 * Returns a shared black colour filter for a given scrim alpha, so a view can be darkened to any
 * opacity without making a new filter each time.
 */
package com.google.android.pano.util;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;

/*
 * Utility methods that return filters.
 */
public class FilterUtil {

  private static PorterDuffColorFilter[] sScrimFilters;

  public static PorterDuffColorFilter getScrimColorFilter(int alpha) {
    // pin alpha to range 0-255
    if (alpha < 0) {
      alpha = 0;
    } else if (alpha > 255) {
      alpha = 255;
    }

    if (sScrimFilters == null) {
      sScrimFilters = new PorterDuffColorFilter[256];
    }
    // Alpha is clamped to 0–255 first, so it always indexes the 256-slot cache; each slot's filter
    // is built on first request and reused after that.
    if (sScrimFilters[alpha] == null) { // lazily populate the array
      sScrimFilters[alpha] = new PorterDuffColorFilter(Color.argb(alpha, 0, 0, 0), PorterDuff.Mode.SRC_ATOP);
    }
    return sScrimFilters[alpha];
  }
}
