/*
 * Darkens a pressed view by drawing it through a hardware layer whose paint carries a black scrim
 * filter, then fading that filter's alpha from 0 to 128 over 150 ms. onPressed sets up the layer
 * and waits for the next pre-draw to start the fade, and onReleased removes the layer to end the
 * effect.
 */
package com.google.android.pano.util;

import android.animation.ValueAnimator;
import android.graphics.Paint;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.DecelerateInterpolator;

/**
 * Darkens a view with an animated scrim while it is pressed.
 */
public class OnPressAnimation {

  public static final DecelerateInterpolator INTERPOLATOR = new DecelerateInterpolator(1.0f);

  public static void onPressed(final View view) {
    if (view == null) {
      return;
    }

    // A view that already has a hardware layer is skipped, so repeated presses don't add a second
    // listener or animation.
    if (view.getLayerType() != View.LAYER_TYPE_HARDWARE) {
      final Paint paint = new Paint();
      ViewTreeObserver.OnPreDrawListener preDrawListener = new ViewTreeObserver.OnPreDrawListener() {
          @Override
          public boolean onPreDraw() {
            // The listener removes itself first, so the fade starts only once, on the first draw
            // after the layer is set.
            view.getViewTreeObserver().removeOnPreDrawListener(this);

            ValueAnimator a = ValueAnimator.ofInt(0, 128);
            a.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                  int value = (Integer) animation.getAnimatedValue();
                  // Each frame swaps in the cached filter for the current alpha, and invalidate
                  // redraws the layer with it.
                  paint.setColorFilter(FilterUtil.getScrimColorFilter(value));
                  view.invalidate();
                }
            });
            a.setDuration(150);
            a.setInterpolator(INTERPOLATOR);
            a.start();

            return true;
          }
      };
      view.getViewTreeObserver().addOnPreDrawListener(preDrawListener);

      // render the view to a hardware layer drawn with the scrim paint.
      view.setLayerType(View.LAYER_TYPE_HARDWARE, paint);
      view.buildLayer();
    }
  }

  /**
   * Dropping the layer removes the scrim paint at once, whatever point the fade has reached, and
   * lets the next press pass the hardware-layer check again.
   */
  public static void onReleased(View view) {
    if (view == null) {
      return;
    }

    // Revert to default.
    view.setLayerType(View.LAYER_TYPE_NONE, null);
  }
}
