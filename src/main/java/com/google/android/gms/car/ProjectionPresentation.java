/*
 * Turns the host's input into window events for a Presentation on the car display. Touches and
 * keys go to the window's callback, and touches go only while a touchscreen is reported. Focus
 * changes walk the whole view tree from the decor view.
 */
package com.google.android.gms.car;

import android.app.Presentation;
import android.content.Context;
import android.view.Display;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

/**
 * The window of a projected activity on the car's virtual display. The host's touches, keys and
 * input focus are fed in here and dispatched through the window's callback, as the display's input
 * would be.
 */
public class ProjectionPresentation extends Presentation {
    private boolean hasTouchscreen = true;

    public ProjectionPresentation(Context outerContext, Display display) {
        super(outerContext, display);
    }

    /** Dismisses the window for good; the service makes a new presentation when it needs one. */
    public void stop() {
        dismiss();
    }

    /**
     * The car's controls: without a touchscreen no touch reaches the window. A rotary controller
     * sends key events, which need nothing here.
     */
    public void setInputCapabilities(boolean hasTouchscreen, boolean hasRotaryController) {
        // The rotary flag is not kept, so only the touchscreen flag changes later behaviour; until
        // this is called, touches pass because the flag starts true.
        this.hasTouchscreen = hasTouchscreen;
    }

    public void injectTouchEvent(MotionEvent event) {
        // A null event is dropped silently, and so is any touch after the car reported no
        // touchscreen.
        if (hasTouchscreen && event != null) {
            getWindow().getCallback().dispatchTouchEvent(event);
        }
    }

    public void injectKeyEvent(KeyEvent event) {
        if (event != null) {
            getWindow().getCallback().dispatchKeyEvent(event);
        }
    }

    /** Tells each view of the window that implements InputFocusChangeCallback. */
    public void onInputFocusChange(boolean hasFocus) {
        tellInputFocus(getWindow().getDecorView(), hasFocus);
    }

    /**
     * Depth-first: a view that is both a callback and a ViewGroup is told before its children, and
     * the call returns only after the whole subtree is visited.
     */
    private static void tellInputFocus(View view, boolean hasFocus) {
        if (view instanceof CarActivityService.InputFocusChangeCallback) {
            ((CarActivityService.InputFocusChangeCallback) view).inputFocusChanged(hasFocus);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                tellInputFocus(group.getChildAt(i), hasFocus);
            }
        }
    }
}
