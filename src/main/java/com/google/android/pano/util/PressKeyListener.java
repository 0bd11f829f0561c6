package com.google.android.pano.util;

import android.view.KeyEvent;
import android.view.View;

/**
 * Shows the press scrim on a view while the center key is held.
 */
public final class PressKeyListener implements View.OnKeyListener {
  /**
   * View that gets the scrim. It may differ from the view receiving keys. While null, presses do
   * nothing.
   */
  View viewForScrim;

  public PressKeyListener(View viewForScrim) {
    this.viewForScrim = viewForScrim;
  }

  @Override
  public boolean onKey(View v, int keyCode, KeyEvent event) {
    if (keyCode == KeyEvent.KEYCODE_DPAD_CENTER) {
      switch (event.getAction()) {
        case KeyEvent.ACTION_DOWN:
          OnPressAnimation.onPressed(viewForScrim);
          break;
        case KeyEvent.ACTION_UP:
          OnPressAnimation.onReleased(viewForScrim);
          break;
      }
    }
    // The event is not consumed, so the view's normal key handling still runs.
    return false; // do not consume
  }
}
