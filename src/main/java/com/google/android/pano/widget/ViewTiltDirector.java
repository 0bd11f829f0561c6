/*
 * Empty tilt-director interface with a nested default class that adds no behavior.
 */
package com.google.android.pano.widget;

public interface ViewTiltDirector {

    /**
     * Default implementation.
     */
    public static class ViewTiltDirectorDefault implements ViewTiltDirector{
    }
}
