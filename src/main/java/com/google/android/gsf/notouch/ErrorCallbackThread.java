/*
 * Makes no service call: copies the test string into the callback message under "Error", then pads
 * the runtime from startTime so the error arrives like a normal reply.
 */
package com.google.android.gsf.notouch;

/**
 * Puts an error string into the callback message.
 */
final class ErrorCallbackThread extends CancelableCallbackThread {
    long startTime;
    String test;
  protected ErrorCallbackThread() {
    super(null);
  }

  @Override
  protected void runInBackground() {
         mCallbackMessage.getData().putString("Error", test);
        if (!mIsCanceled.get()) {
          AuthTaskThreadFactory.ensureBackgroundTaskDelay(
              startTime, 1000L);
        }
  }
}
