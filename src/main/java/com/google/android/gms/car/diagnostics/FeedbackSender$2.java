package com.google.android.gms.car.diagnostics;

/**
 * Invokes the captured listener once when run. The listener is not null-checked, so it must be
 * non-null.
 */
class FeedbackSender$2 implements Runnable {
    final FeedbackSender.ReadyListener val$listener;

    FeedbackSender$2(FeedbackSender.ReadyListener readyListener) {
        this.val$listener = readyListener;
    }

    @Override
    public void run() {
        this.val$listener.onReady();
    }
}
