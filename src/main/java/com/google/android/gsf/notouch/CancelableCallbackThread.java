package com.google.android.gsf.notouch;

import android.os.Message;
import android.util.Log;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Base class for callback threads we want to have a cancel mechanism. Each subclass implements its
 * actual operation in {@link #runInBackground()}, avoiding the common issues with managing threaded
 * cancellation.
 */
public abstract class CancelableCallbackThread extends Thread {

  protected Message mCallbackMessage;
  protected AtomicBoolean mIsCanceled = new AtomicBoolean();

  protected CancelableCallbackThread(Message callbackMessage) {
    mIsCanceled.set(false);
    mCallbackMessage = callbackMessage;
  }

  protected abstract void runInBackground();

  @Override
  public void run() {
    // Any Throwable from runInBackground is caught, so the message is still either sent or
    // recycled.
    try {
      runInBackground();
    } catch (Throwable t) {
      // This ensures if there is an error in the GLS BackendStub, that the app does not crash.
      Log.v("CancelableCallbackThread", "Error in GLS BackendStub ", t);
    }
    // Locks against cancel(), so once cancel() has returned, the message is no longer sent. Each
    // run sends or recycles it exactly once.
    synchronized (this) {
      if (!mIsCanceled.get()) {
        mCallbackMessage.sendToTarget();
      } else {
        // Ensure the callback message does not leak.
        mCallbackMessage.recycle();
      }
    }
  }

  public synchronized void cancel() {
    mIsCanceled.set(true);
  }
}
