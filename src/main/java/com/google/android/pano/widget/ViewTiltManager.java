package com.google.android.pano.widget;

/**
 * Manager to tilt views.
 */
public class ViewTiltManager {
}
