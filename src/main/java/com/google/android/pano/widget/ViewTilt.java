package com.google.android.pano.widget;

/**
 * View's which implement this interface can receive tilt animations.
 */

public interface ViewTilt {
}
