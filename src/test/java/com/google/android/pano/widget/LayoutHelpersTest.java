/*
 * Measures three layout helpers outside a window. A ConstrainedLinearLayout is measured with and
 * without a maximum width. An ExpandableImageGroup fits its image into the room its other child
 * leaves. A ChildFocusLinearLayout calls its listener on either side of a child taking focus.
 */
package com.google.android.pano.widget;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.google.android.pano.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowInstrumentation;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class LayoutHelpersTest {
    /**
     * Exact specs fix the offered size, so any smaller measured size comes from the layout's own
     * cap.
     */
    private static int exactly(int size) {
        return View.MeasureSpec.makeMeasureSpec(size, View.MeasureSpec.EXACTLY);
    }

    @Test
    public void constrainedLayoutCapsOnlyTheAxesWithAMaximum() {
        ConstrainedLinearLayout free = new ConstrainedLinearLayout(RuntimeEnvironment.getApplication(), null);
        free.measure(exactly(500), exactly(200));
        assertEquals(500, free.getMeasuredWidth());
        assertEquals(200, free.getMeasuredHeight());

        // Only a maximum width is set, so the height passes through untouched.
        ConstrainedLinearLayout capped = new ConstrainedLinearLayout(RuntimeEnvironment.getApplication(),
                Robolectric.buildAttributeSet().addAttribute(R.attr.panoMaxWidth, "300px").build());
        capped.measure(exactly(500), exactly(200));
        assertEquals(300, capped.getMeasuredWidth());
        assertEquals(200, capped.getMeasuredHeight());
    }

    @Test
    public void imageGroupScalesItsImageIntoTheSpaceLeft() {
        ExpandableImageGroup group = new ExpandableImageGroup(RuntimeEnvironment.getApplication(), null);
        ImageView image = new ImageView(RuntimeEnvironment.getApplication());
        image.setImageBitmap(Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888));
        group.addView(image);
        group.addView(new View(RuntimeEnvironment.getApplication()), new LinearLayout.LayoutParams(100, 10));
        // 400 wide minus the 100 px second child leaves 300 by 100. The 40 by 20 bitmap scaled to
        // 100 high is 200 wide, which fits in 300, so 200 by 100 goes into the image's layout
        // params and is then measured.
        group.measure(exactly(400), exactly(100));
        // the image keeps 2:1 within the 300 by 100 px that the second child leaves
        assertEquals(200, image.getLayoutParams().width);
        assertEquals(100, image.getLayoutParams().height);
        assertEquals(200, image.getMeasuredWidth());
    }

    @Test
    public void childFocusListenerHearsBeforeAndAfter() {
        // Outside touch mode, requestFocus on the button succeeds.
        ShadowInstrumentation.getInstrumentation().setInTouchMode(false);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        final ChildFocusLinearLayout layout = new ChildFocusLinearLayout(activity, null);
        final Button button = new Button(activity);
        layout.addView(button);
        activity.setContentView(layout);
        ShadowLooper.idleMainLooper();
        final ArrayList<String> calls = new ArrayList<String>();
        layout.setOnRequestChildFocusListener(new ChildFocusLinearLayout.OnRequestChildFocusListener() {
            @Override
            public void onBeforeRequestChildFocusListener(View parent, View child, View focused) {
                calls.add("before " + layout.getFocusedChild());
            }

            @Override
            public void onRequestChildFocusListener(View parent, View child, View focused) {
                calls.add("after " + (layout.getFocusedChild() == button));
            }
        });
        button.requestFocus();
        // The before call sees no focused child yet and the after call sees the button, so the two
        // calls bracket the layout's own child focus update.
        assertEquals("[before null, after true]", calls.toString());
    }
}
