/*
 * Checks a stepped progress bar's measured width and its drawing, under Robolectric with native
 * graphics so real pixels can be read back. The bar gets three labels with step 1 as current, is
 * measured with no constraint, laid out at that size and drawn onto a bitmap. The test then
 * samples pixels along the step line to tell a filled dot from a hollow ring.
 */
package com.google.android.pano.setup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.google.android.pano.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SteppedProgressBarTest {
    @Test
    public void sizesToItsStepsAndDrawsTheCurrentOneAsARing() {
        Resources res = RuntimeEnvironment.getApplication().getResources();
        SteppedProgressBar bar = new SteppedProgressBar(RuntimeEnvironment.getApplication(), null);
        bar.setStepLabels(new String[] {"Network", "Account", "Done"});
        bar.setCurrentStep(1);
        bar.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        float separation = res.getDimension(R.dimen.progress_bar_step_separation);
        float label = res.getDimension(R.dimen.label_width_max);
        // With three labels there are two separations between step centres, plus one label width
        // for the half labels that overhang at each end. The int cast truncates the way the
        // measured size does.
        assertEquals((int) (2 * separation + label), bar.getMeasuredWidth());
        int height = bar.getMeasuredHeight();
        bar.layout(0, 0, bar.getMeasuredWidth(), height);

        // An ARGB_8888 bitmap starts fully transparent, so any nonzero pixel is one the bar
        // painted.
        Bitmap bitmap = Bitmap.createBitmap(bar.getMeasuredWidth(), height, Bitmap.Config.ARGB_8888);
        bar.draw(new Canvas(bitmap));
        // every step sits on the line under the labels: the others are dots, the current one a ring
        float y = height - 2 * res.getDimension(R.dimen.active_indicator_radius)
                + res.getDimension(R.dimen.progress_bar_line_width) / 2;
        // The first step sits half a label in from the left edge and the current step one
        // separation further right. The ring's centre is left unpainted, so it reads 0, while a
        // point one pixel inside its radius is painted.
        int dot = bitmap.getPixel((int) (label / 2), (int) y);
        int ring = bitmap.getPixel((int) (label / 2 + separation), (int) y);
        assertNotEquals(0, dot);
        assertEquals(0, ring);
        assertNotEquals(0, bitmap.getPixel((int) (label / 2 + separation
                + res.getDimension(R.dimen.active_indicator_radius) - 1), (int) y));
    }
}
