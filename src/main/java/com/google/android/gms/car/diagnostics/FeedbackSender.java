package com.google.android.gms.car.diagnostics;

/**
 * Holds the bound feedback service and an optional listener told when that service connects.
 */
public class FeedbackSender {
    public interface ReadyListener {
        void onReady();
    }

    /**
     * Null until the service connects and again after it disconnects, so check it before each
     * call.
     */
    FeedbackSenderService service;
    ReadyListener readyListener;
}
