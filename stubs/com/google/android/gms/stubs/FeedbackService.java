package com.google.android.gms.stubs;

import android.os.IBinder;

import com.google.android.gms.car.diagnostics.FeedbackSenderService;

/**
 * Stand-in for the car feedback service of the Google Play services app, which is not part of this
 * project. Feedback is enabled as the host sets it, and each launch is counted in place of opening
 * the feedback screen. The host answers the bind of action
 * com.google.android.gms.car.diagnostics.FEEDBACK with it.
 */
public class FeedbackService extends FeedbackSenderService.FeedbackSenderStub {
    private volatile boolean enabled;
    private volatile int launches;

    public FeedbackService(boolean enabled) {
        this.enabled = enabled;
    }

    public int launches() {
        return launches;
    }

    @Override
    public boolean isFeedbackEnabled() {
        return enabled;
    }

    @Override
    public synchronized void launchFeedback() {
        launches++;
    }

    @Override
    public IBinder asBinder() {
        return this;
    }
}
