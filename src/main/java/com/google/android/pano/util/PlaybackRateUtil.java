package com.google.android.pano.util;

import com.google.android.pano.R;

/**
 * Rates skip 1 and -1 and mirror each other around zero.
 */
public class PlaybackRateUtil {

  /** Playback rates, from fastest rewind to fastest fast-forward. */
  private static final int[] PLAYBACK_RATES = new int[] {-32, -16, -8, -4, -2, 2, 4, 8, 16, 32};
  private static final int PLAYBACK_STRINGS_ID = R.array.playback_rate;
}
