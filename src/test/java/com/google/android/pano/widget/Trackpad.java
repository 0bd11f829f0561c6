package com.google.android.pano.widget;

import android.hardware.input.InputManagerGlobal;
import android.util.SparseArray;
import android.view.InputDevice;
import android.view.MotionEvent;

import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.InputDeviceBuilder;
import org.robolectric.shadows.ShadowMotionEvent;
import org.robolectric.util.ReflectionHelpers;

import java.util.function.Consumer;

/**
 * The tests' touch-navigation trackpad: 100 by 50 mm at 10 units a millimetre, found by its id as
 * a device finds it (use the shadow in the test's {@code @Config}).
 */
public final class Trackpad {
    public static final int ID = 7;

    /** Finds an event's input device by its id. */
    @Implements(MotionEvent.class)
    public static class DeviceMotionEvent extends ShadowMotionEvent {
        @RealObject
        private MotionEvent mEvent;

        @Override
        protected InputDevice getDevice() {
            return InputDevice.getDevice(mEvent.getDeviceId());
        }
    }

    private Trackpad() {
    }

    public static void install() {
        InputDevice device = InputDeviceBuilder.newBuilder().setId(ID).setName("trackpad")
                .setSources(InputDevice.SOURCE_TOUCH_NAVIGATION)
                .addMotionRange(MotionEvent.AXIS_X, InputDevice.SOURCE_TOUCH_NAVIGATION, 0, 1000, 0, 0, 10)
                .addMotionRange(MotionEvent.AXIS_Y, InputDevice.SOURCE_TOUCH_NAVIGATION, 0, 500, 0, 0, 10)
                .build();
        InputManagerGlobal input = InputManagerGlobal.getInstance();
        input.getInputDevice(ID);
        SparseArray<InputDevice> devices = ReflectionHelpers.getField(input, "mInputDevices");
        devices.put(ID, device);
    }

    public static MotionEvent event(int action, long time, float x, float y) {
        MotionEvent event = MotionEvent.obtain(0, time, action, x, y, 1f, 1f, 0, 1f, 1f, ID, 0);
        event.setSource(InputDevice.SOURCE_TOUCH_NAVIGATION);
        return event;
    }

    /** A finger down at 500, 250, moved by dx, dy in five steps over {@code millis} and lifted. */
    public static void swipe(Consumer<MotionEvent> target, long start, float dx, float dy, long millis) {
        target.accept(event(MotionEvent.ACTION_DOWN, start, 500, 250));
        for (int i = 1; i <= 5; i++) {
            target.accept(event(MotionEvent.ACTION_MOVE, start + millis * i / 5, 500 + dx * i / 5, 250 + dy * i / 5));
        }
        target.accept(event(MotionEvent.ACTION_UP, start + millis, 500 + dx, 250 + dy));
    }
}
