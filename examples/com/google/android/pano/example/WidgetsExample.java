/*
 * Places the pano widgets on one screen of a plain activity and drives each one with key presses,
 * trackpad gestures and direct calls, printing what the listeners report and the sizes that
 * result. addTrackpad registers an input device under the TRACKPAD id, and the DeviceMotionEvent
 * shadow, enabled in @Config, lets motion events carrying that id find the device. mTime is the
 * clock shared by all events: key events use it as their time, and each swipe moves it forward one
 * second so no two gestures overlap. Host.idle() runs after every input, so each widget's reaction
 * lands before the next step.
 */
package com.google.android.pano.example;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.hardware.input.InputManagerGlobal;
import android.net.Uri;
import android.os.SystemClock;
import android.util.SparseArray;
import android.view.InputDevice;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.pano.R;
import com.google.android.pano.setup.SteppedProgressBar;
import com.google.android.pano.util.PressKeyListener;
import com.google.android.pano.widget.ChildFocusLinearLayout;
import com.google.android.pano.widget.ConstrainedLinearLayout;
import com.google.android.pano.widget.CursorWebView;
import com.google.android.pano.widget.ExpandableImageGroup;
import com.google.android.pano.widget.ImagePagerAdapter;
import com.google.android.pano.widget.ImageViewPager;
import com.google.android.pano.widget.InlineKeyboard;
import com.google.android.pano.widget.MetadataView;
import com.google.android.pano.widget.PlaybackControlsView;
import com.google.android.pano.widget.TrackpadNavigation;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.InputDeviceBuilder;
import org.robolectric.shadows.ShadowInstrumentation;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMotionEvent;
import org.robolectric.util.ReflectionHelpers;

import host.Host;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.TimeUnit;

/**
 * Puts the pano widgets on one TV screen and drives them as a user would, with a D-pad, a
 * touch-navigation trackpad and touches: types the command line's word on the keyboard, seeks in
 * the playback controls, pages the image pager, moves the web view's cursor, and so on. Prints
 * what each widget reports and saves target/pano-widgets.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w1280dp-h720dp-land", shadows = WidgetsExample.DeviceMotionEvent.class)
public class WidgetsExample {
    /**
     * The device id given to the trackpad in addTrackpad and carried by every trackpad event.
     */
    public static final int TRACKPAD = 7;

    public static void main(String[] args) {
        // main only hands the class and the arguments to Host.run; run() reads them back through
        // Host.args().
        Host.run(WidgetsExample.class, args);
    }

    /** Finds an event's input device by its id, as the device does. */
    @Implements(MotionEvent.class)
    public static class DeviceMotionEvent extends ShadowMotionEvent {
        @RealObject
        private MotionEvent mEvent;

        @Override
        protected InputDevice getDevice() {
            // Looks up the device by the event's device id, so trackpad events get the device that
            // addTrackpad registered.
            return InputDevice.getDevice(mEvent.getDeviceId());
        }
    }

    private Activity mActivity;
    /**
     * Starts at the current uptime; swipes move it forward by a second each.
     */
    private long mTime = SystemClock.uptimeMillis();

    @Test
    public void run() throws Exception {
        // All the arguments joined with spaces form the word that gets typed; with none it is
        // "tv".
        String word = Host.args().length > 0 ? String.join(" ", Host.args()) : "tv";
        // a TV: focus moves with keys, never in touch mode
        ShadowInstrumentation.getInstrumentation().setInTouchMode(false);
        mActivity = Robolectric.buildActivity(Activity.class).setup().get();
        // The trackpad is registered before any event is sent.
        addTrackpad();
        LinearLayout screen = new LinearLayout(mActivity);
        screen.setOrientation(LinearLayout.VERTICAL);
        screen.setBackgroundColor(0xff202124);
        mActivity.setContentView(screen);

        // The setup steps, the third one current.
        SteppedProgressBar steps = new SteppedProgressBar(mActivity, null);
        steps.setStepLabels(new String[] {"Network", "Account", "Keyboard", "Done"});
        steps.setCurrentStep(2);
        screen.addView(steps);

        // The keyboard, with a line showing what it typed.
        final TextView typed = new TextView(mActivity);
        typed.setTextColor(Color.WHITE);
        screen.addView(typed);
        InlineKeyboard keyboard = new InlineKeyboard(mActivity, null);
        // what a LayoutInflater does once it has built the view from a layout
        ReflectionHelpers.callInstanceMethod(keyboard, "onFinishInflate");
        keyboard.setMode(3);
        keyboard.setListener(new InlineKeyboard.Listener() {
            @Override
            public void onKeyPressed(String key) {
                typed.append(key);
            }

            @Override
            public void onBackspace() {
                CharSequence text = typed.getText();
                // Drops the last character; Math.max keeps an empty line at 0 characters rather
                // than ending at -1.
                typed.setText(text.subSequence(0, Math.max(0, text.length() - 1)));
            }

            @Override
            public void onDone() {
                System.out.println("keyboard: done, typed \"" + typed.getText() + "\"");
            }
        });
        screen.addView(keyboard);

        // Playback controls beside the metadata of what plays.
        LinearLayout media = new LinearLayout(mActivity);
        PlaybackControlsView controls = new PlaybackControlsView(mActivity);
        controls.addListener(new PlaybackControlsView.Listener() {
            @Override
            public void onSeek(int direction, float magnitude) {
                System.out.println("controls: seek " + direction + " at " + magnitude);
            }

            @Override
            public void onClick(int id) {
                System.out.println("controls: click " + mActivity.getResources().getResourceEntryName(id));
            }

            @Override
            public void onActiveChange(boolean active) {
                System.out.println("controls: seeking " + active);
            }
        });
        // Width 0 with weights 2 and 1 gives the controls two thirds of the row and the metadata
        // one third; -2 is WRAP_CONTENT.
        media.addView(controls, new LinearLayout.LayoutParams(0, -2, 2));
        MetadataView metadata = new MetadataView(mActivity, null);
        media.addView(metadata, new LinearLayout.LayoutParams(0, -2, 1));
        screen.addView(media);

        // The image pager and the cursor web view side by side, 160 dp high.
        LinearLayout browse = new LinearLayout(mActivity);
        ImageViewPager pager = new ImageViewPager(mActivity);
        browse.addView(pager, new LinearLayout.LayoutParams(0, 160, 1));
        // Robolectric's WebView has no engine to take its size and frame: the host does it
        CursorWebView web = new CursorWebView(mActivity) {
            @Override
            protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
                // Takes the size straight from the measure spec, or 0 when the spec sets no size.
                setMeasuredDimension(getDefaultSize(0, widthMeasureSpec), getDefaultSize(0, heightMeasureSpec));
            }

            @Override
            protected boolean setFrame(int left, int top, int right, int bottom) {
                // changed has to be computed before the fields are overwritten, since it compares
                // the old size with the new one.
                boolean changed = getWidth() != right - left || getHeight() != bottom - top;
                ReflectionHelpers.setField(View.class, this, "mLeft", left);
                ReflectionHelpers.setField(View.class, this, "mTop", top);
                ReflectionHelpers.setField(View.class, this, "mRight", right);
                ReflectionHelpers.setField(View.class, this, "mBottom", bottom);
                if (changed) {
                    // The old size is passed as 0 by 0.
                    onSizeChanged(right - left, bottom - top, 0, 0);
                }
                return changed;
            }
        };
        web.setBackgroundColor(0xff37474f);
        browse.addView(web, new LinearLayout.LayoutParams(0, 160, 1));
        screen.addView(browse);

        // The layout helpers: a row capped at 300 dp wide, whose image fills what its text leaves.
        ChildFocusLinearLayout row = new ChildFocusLinearLayout(mActivity, null);
        ConstrainedLinearLayout capped = new ConstrainedLinearLayout(mActivity,
                Robolectric.buildAttributeSet().addAttribute(R.attr.panoMaxWidth, "300dp").build());
        ExpandableImageGroup group = new ExpandableImageGroup(mActivity, null);
        ImageView groupImage = new ImageView(mActivity);
        groupImage.setImageBitmap(solid(40, 20, 0xff8e24aa));
        group.addView(groupImage);
        group.addView(label("caption"));
        // -1 is MATCH_PARENT: the group fills the capped width, 60 high.
        capped.addView(group, new LinearLayout.LayoutParams(-1, 60));
        row.addView(capped, new LinearLayout.LayoutParams(-1, -2));
        Button pressMe = new Button(mActivity);
        pressMe.setText("Press");
        pressMe.setOnKeyListener(new PressKeyListener(pressMe));
        row.addView(pressMe);
        row.setOnRequestChildFocusListener(new ChildFocusLinearLayout.OnRequestChildFocusListener() {
            @Override
            public void onBeforeRequestChildFocusListener(View parent, View child, View focused) {
            }

            @Override
            public void onRequestChildFocusListener(View parent, View child, View focused) {
                // The cast needs the focused view to be a TextView, which the Button added above
                // is.
                System.out.println("row: focus on " + ((TextView) focused).getText());
            }
        });
        screen.addView(row);
        // Runs layout and the pending work, so the widgets have sizes and can take focus before
        // any input.
        Host.idle();

        typeWithDpad(keyboard, word);
        // a trackpad swipe right moves one key, a tap types it
        trackpadSwipe(keyboard, 45, 0);
        // Zero movement is the tap that types the key reached by the swipe above.
        trackpadSwipe(keyboard, 0, 0);
        // a long press on a key repeats it until released
        View key = mActivity.getWindow().getDecorView().findFocus();
        key.performLongClick();
        ShadowLooper.idleMainLooper(250, TimeUnit.MILLISECONDS);
        key.performClick();
        System.out.println("keyboard: typed \"" + typed.getText() + "\" after the trackpad and a long press");
        // Removes one character from the typed line through the keyboard's own backspace key.
        mActivity.findViewById(R.id.backspace).performClick();
        // DPAD_DOWN right after a sideways key is held back by the speedbump, then ends typing
        key(KeyEvent.KEYCODE_DPAD_RIGHT);
        key(KeyEvent.KEYCODE_DPAD_DOWN);
        // The first DPAD_DOWN is the one held back; after 900 ms of looper time, the second one
        // ends typing.
        ShadowLooper.idleMainLooper(900, TimeUnit.MILLISECONDS);
        key(KeyEvent.KEYCODE_DPAD_DOWN);

        // playback: a 3:45 clip playing from 1:01; two steps right seek forward, then 4x plays
        controls.setCapabilities(0x1 | 0x2 | 0x4 | 0x10 | 0x40 | 0x80);
        // 225000 ms is 225 s, that is 3 min 45 s.
        controls.setDuration(225000);
        // The position of 61000 ms is anchored to the current elapsed-realtime clock.
        controls.setPlayState(3, 61000, SystemClock.elapsedRealtime());
        controls.onResume();
        Host.idle();
        // key() dispatches from the window's root to the focused view, so the controls need focus
        // to receive the arrows.
        controls.requestFocus();
        key(KeyEvent.KEYCODE_DPAD_RIGHT);
        key(KeyEvent.KEYCODE_DPAD_RIGHT);
        controls.setPlaybackRate(4f, null);
        key(KeyEvent.KEYCODE_DPAD_LEFT);
        key(KeyEvent.KEYCODE_DPAD_LEFT);
        controls.setPlaybackRate(1f, null);
        key(KeyEvent.KEYCODE_DPAD_CENTER);
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        MetadataView.MetadataHolder song = new MetadataView.MetadataHolder();
        song.title = "Evening Tide";
        song.artist = "The Harbour Lights";
        song.album = "Coastlines";
        song.artwork = solid(64, 64, 0xff00897b);
        metadata.setMetadata(song, true);

        // the image pager shows images from files; a trackpad swipe turns the page
        final File dir = mActivity.getCacheDir();
        // Each color gets a small low-resolution file and a larger high-resolution file, named by
        // index so that the adapter's URI methods can find them by position.
        final int[] colors = {0xffe53935, 0xff43a047, 0xff1e88e5};
        for (int i = 0; i < colors.length; i++) {
            save(solid(8, 8, colors[i]), new File(dir, "low" + i + ".png"));
            save(solid(160, 120, colors[i]), new File(dir, "high" + i + ".png"));
        }
        // The URI methods and bindContent read mPosition, so they always serve whichever position
        // setPosition set last.
        ImagePagerAdapter adapter = new ImagePagerAdapter(mActivity, R.layout.default_metadata_view, R.id.art) {
            private int mPosition;

            @Override
            public int getCount() {
                return colors.length;
            }

            @Override
            protected void setPosition(int position) {
                mPosition = position;
            }

            @Override
            protected void bindContent(View v) {
                ((TextView) v.findViewById(R.id.title)).setText("Photo " + (mPosition + 1));
            }

            @Override
            protected Intent.ShortcutIconResource getImageResource() {
                // No icon resource, so the images come only from the two URIs.
                return null;
            }

            @Override
            protected Uri getLowResolutionUri(int width, int height) {
                return Uri.fromFile(new File(dir, "low" + mPosition + ".png"));
            }

            @Override
            protected Uri getHighResolutionUri(int width, int height) {
                return Uri.fromFile(new File(dir, "high" + mPosition + ".png"));
            }
        };
        pager.setAdapter(adapter);
        // The images are loaded from files, and this gives that loading time to finish.
        waitForImages();
        // 400 units is 40 mm at 10 units per millimetre, a swipe to the right that turns the page.
        trackpadSwipe(pager, 400, 0);
        waitForImages();
        // getCurrentItem is 0-based, so 1 is added for the page printed.
        System.out.println("pager: page " + (pager.getCurrentItem() + 1) + " of " + adapter.getCount());

        // the web view's cursor follows the trackpad; the center key clicks where it is, and at
        // an edge the page scrolls
        web.setActive(true);
        web.onResume();
        trackpadSwipe(web, 100, 40);
        key(web, KeyEvent.KEYCODE_DPAD_CENTER);
        // 2000 units is twice the trackpad's full 1000-unit width, enough to push the cursor to
        // the edge.
        trackpadSwipe(web, 2000, 0);
        ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
        // The measured width comes from the overridden onMeasure, and the scroll position from the
        // edge scrolling.
        System.out.println("web view: cursor at " + web.getWidth() + " px wide, scrolled to x " + web.getScrollX());

        // the press scrim darkens a button while the center key holds it
        pressMe.requestFocus();
        // Only the down event is sent here, so the button is still held while the state is printed
        // and the screen is saved.
        pressMe.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_CENTER));
        Host.idle();
        System.out.println("press: scrim layer " + (pressMe.getLayerType() == View.LAYER_TYPE_HARDWARE));
        System.out.println("layout helpers: row " + capped.getWidth() + " px wide, image "
                + groupImage.getWidth() + "x" + groupImage.getHeight());
        Host.show(mActivity, "target/pano-widgets");
        // The key is released only after the screenshot, so the saved image shows the scrim.
        pressMe.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DPAD_CENTER));
        web.onPause();
        // Paired with the onResume calls made earlier.
        controls.onPause();
    }

    /** Moves focus key by key with the D-pad from the first letter and presses each letter. */
    private void typeWithDpad(InlineKeyboard keyboard, String word) {
        // Focuses the keyboard, then one DPAD_RIGHT; the letter the next steps count from is key
        // 0, 'a'.
        keyboard.requestFocus();
        key(KeyEvent.KEYCODE_DPAD_RIGHT);
        int at = 0;
        for (char c : word.toCharArray()) {
            // 'a' to 'z' map to 0 to 25 and a space to 26. For "tv", 't' is 19 presses right from
            // 0, then 'v' is two more.
            int target = c == ' ' ? 26 : c - 'a';
            // at tracks the key that focus is assumed to be on, and only the difference to the
            // target is pressed.
            for (; at < target; at++) {
                key(KeyEvent.KEYCODE_DPAD_RIGHT);
            }
            for (; at > target; at--) {
                key(KeyEvent.KEYCODE_DPAD_LEFT);
            }
            key(KeyEvent.KEYCODE_DPAD_CENTER);
        }
    }

    /** A key press on the focused view; an arrow nothing takes moves focus, as the device does. */
    private void key(int keyCode) {
        View root = mActivity.getWindow().getDecorView();
        // When no view takes an arrow key, TrackpadNavigation moves focus in that key's direction;
        // keys with no direction, like the center key, are just dropped.
        if (!key(root, keyCode) && TrackpadNavigation.getDirection(keyCode) != 0) {
            TrackpadNavigation.requestAutoFocus(root, TrackpadNavigation.getDirection(keyCode));
        }
        Host.idle();
    }

    private boolean key(View view, int keyCode) {
        // Down and up share the time mTime. Only the down's result is returned, since it decides
        // whether focus has to move.
        boolean handled = view.dispatchKeyEvent(new KeyEvent(mTime, mTime, KeyEvent.ACTION_DOWN, keyCode, 0));
        view.dispatchKeyEvent(new KeyEvent(mTime, mTime, KeyEvent.ACTION_UP, keyCode, 0));
        return handled;
    }

    /** A finger put on the trackpad, moved by dx, dy units in five steps and lifted. */
    private void trackpadSwipe(View view, float dx, float dy) {
        // The finger starts at the middle of the trackpad's 1000 by 500 range.
        float x = 500;
        float y = 250;
        // Moves the shared clock a second forward, and every event of this gesture is timed from
        // that point.
        long down = mTime += 1000;
        trackpad(view, MotionEvent.ACTION_DOWN, down, x, y);
        for (int i = 1; i <= 5; i++) {
            // Five moves 20 ms apart, each one fifth of the way: for dx 45, x goes 509, 518, 527,
            // 536, 545.
            trackpad(view, MotionEvent.ACTION_MOVE, down + 20 * i, x + dx * i / 5, y + dy * i / 5);
        }
        // The lift comes 120 ms after the touch, at the full offset.
        trackpad(view, MotionEvent.ACTION_UP, down + 120, x + dx, y + dy);
        Host.idle();
    }

    private void trackpad(View view, int action, long time, float x, float y) {
        // The down time is mTime, which matches the down passed in by trackpadSwipe. The device id
        // TRACKPAD is what lets the shadowed getDevice find the trackpad.
        MotionEvent event = MotionEvent.obtain(mTime, time, action, x, y, 1f, 1f, 0, 1f, 1f, TRACKPAD, 0);
        event.setSource(InputDevice.SOURCE_TOUCH_NAVIGATION);
        // Sent straight to the view's onGenericMotionEvent rather than through the view tree.
        view.onGenericMotionEvent(event);
        event.recycle();
    }

    /** The device's trackpad: 100 by 50 mm, 10 units a millimetre. */
    public static void addTrackpad() {
        // X runs 0 to 1000 and Y 0 to 500 at 10 units per millimetre, which gives the 100 by 50
        // mm.
        InputDevice device = InputDeviceBuilder.newBuilder().setId(TRACKPAD).setName("trackpad")
                .setSources(InputDevice.SOURCE_TOUCH_NAVIGATION)
                .addMotionRange(MotionEvent.AXIS_X, InputDevice.SOURCE_TOUCH_NAVIGATION, 0, 1000, 0, 0, 10)
                .addMotionRange(MotionEvent.AXIS_Y, InputDevice.SOURCE_TOUCH_NAVIGATION, 0, 500, 0, 0, 10)
                .build();
        InputManagerGlobal input = InputManagerGlobal.getInstance();
        input.getInputDevice(TRACKPAD);
        // The device is put straight into InputManagerGlobal's device table, where
        // InputDevice.getDevice looks it up by id.
        SparseArray<InputDevice> devices = ReflectionHelpers.getField(input, "mInputDevices");
        devices.put(TRACKPAD, device);
    }

    /** Runs the main looper until the downloads in flight have landed. */
    private static void waitForImages() throws InterruptedException {
        // 20 rounds of 50 ms give about a second of real time, with the main looper run after each
        // round so finished loads can be delivered.
        for (int i = 0; i < 20; i++) {
            Thread.sleep(50);
            Host.idle();
        }
    }

    private TextView label(String text) {
        TextView label = new TextView(mActivity);
        label.setText(text);
        label.setTextColor(Color.WHITE);
        return label;
    }

    public static Bitmap solid(int width, int height, int color) {
        // ARGB_8888, filled edge to edge with one color.
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        new Canvas(bitmap).drawColor(color);
        return bitmap;
    }

    public static void save(Bitmap bitmap, File file) throws Exception {
        // try-with-resources closes the stream even when compress fails.
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
