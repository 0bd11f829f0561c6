/*
 * Derives navigation settings for an input device from two facts: whether it reports the
 * touch-navigation source, and the resolution of its X axis. Touch-navigation devices get
 * DPAD_CENTER, flings, movement blocking and an overshoot protection of 0.3; other devices get
 * none of these and 0.
 */
package com.google.android.pano.widget;

import android.view.InputDevice;
import android.view.MotionEvent;

/**
 * How {@link TrackpadNavigation} reads an input device: a touch-navigation pad turns taps into
 * DPAD_CENTER, sends flings, and holds the finger still while its button is down; its threshold
 * is a fixed travel in millimetres where the device reports its resolution.
 */
public class InputDeviceProfile {
    private static final float DEFAULT_THRESHOLD = 100f;
    private static final float THRESHOLD_MM = 6f;
    private static final float OVERSHOOT_PROTECTION = 0.3f;

    private final boolean mTouchNavigation;
    private final float mThreshold;

    private InputDeviceProfile(boolean touchNavigation, float threshold) {
        mTouchNavigation = touchNavigation;
        mThreshold = threshold;
    }

    public static InputDeviceProfile getProfile(InputDevice device) {
        InputDevice.MotionRange x = device.getMotionRange(MotionEvent.AXIS_X);
        float resolution = x != null ? x.getResolution() : 0f;
        // The threshold is 6 mm in the device's X units: a resolution of 20 units per mm gives 20
        // * 6 = 120. A missing X range or a resolution of 0 falls back to 100 units.
        return new InputDeviceProfile(
                device.supportsSource(InputDevice.SOURCE_TOUCH_NAVIGATION),
                resolution > 0 ? resolution * THRESHOLD_MM : DEFAULT_THRESHOLD);
    }

    public boolean getGenerateDpadCenter() {
        return mTouchNavigation;
    }

    public float getThreshold() {
        return mThreshold;
    }

    public float getOvershootProtection() {
        return mTouchNavigation ? OVERSHOOT_PROTECTION : 0f;
    }

    public boolean getGenerateFling() {
        return mTouchNavigation;
    }

    public boolean getBlockMovementOnKeyDown() {
        return mTouchNavigation;
    }
}
