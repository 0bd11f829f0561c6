package com.google.android.pano.util;

/**
 * Utility methods for Intents
 */
public final class IntentUtils {

  /**
   * Private, so the class cannot be instantiated.
   */
  private IntentUtils() {
  }
}
