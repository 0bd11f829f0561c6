package com.google.android.gms.car.diagnostics;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

class FeedbackSender$1 implements ServiceConnection {
    final FeedbackSender this$0;

    FeedbackSender$1(FeedbackSender feedbackSender) {
        this.this$0 = feedbackSender;
    }

    @Override
    public void onServiceConnected(ComponentName className, IBinder service) {
        this.this$0.service = FeedbackSenderService.FeedbackSenderStub.asInterface(service);
        if (this.this$0.readyListener != null) {
            this.this$0.readyListener.onReady();
        }
    }

    @Override
    public void onServiceDisconnected(ComponentName className) {
        this.this$0.service = null;
    }
}
