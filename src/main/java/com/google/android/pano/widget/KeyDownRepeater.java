package com.google.android.pano.widget;

import android.view.KeyEvent;
import android.view.View;

/**
* A helper class that handles repeated key down events, posting the
* repeats to a view until cancelled.
*/
public class KeyDownRepeater {
   public interface Callback {
       public void onKeyDown(int keyCode, KeyEvent event, int count);
   }

   private Callback mCallback;
   private View mView;
   private int mRepeatDelay;
   private RepeatRunnable mRepeat;

   /**
    * Repeats are posted to {@code view} every {@code repeatDelay} ms.
    */
   public KeyDownRepeater(View view, Callback callback, int repeatDelay) {
       mView = view;
       mCallback = callback;
       mRepeatDelay = repeatDelay;
   }

   /**
    * Reports the key now, as count 1, and then once every repeat delay until {@link #stop}.
    */
   public void start(int keyCode, KeyEvent event) {
       stop();
       mRepeat = new RepeatRunnable();
       mRepeat.mRepeatingKeyCode = keyCode;
       mRepeat.mRepeatingKeyEvent = event;
       mRepeat.run();
   }

   public void stop() {
       if (mRepeat != null) {
           mRepeat.mCancel = true;
           mView.removeCallbacks(mRepeat);
           mRepeat = null;
       }
   }

   /**
    * Each run counts up from 1, reports the key, and reposts itself after mRepeatDelay. Setting
    * the volatile mCancel stops the repeat at the next run.
    */
   private class RepeatRunnable implements Runnable {
       private int mRepeatingKeyCode;
       private KeyEvent mRepeatingKeyEvent;
       private int mCount;
       volatile boolean mCancel;

       @Override
       public void run() {
          if (mCancel) {
               return;
          }
          mCount++;
          mCallback.onKeyDown(mRepeatingKeyCode, mRepeatingKeyEvent, mCount);
          mView.postDelayed(this, mRepeatDelay);
      }
   }
}
