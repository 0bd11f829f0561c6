package com.google.android.gms.car.diagnostics;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.RemoteException;

import com.google.android.gms.car.MainThread;

/**
 * Holds the bound feedback service and an optional listener told when that service connects.
 */
public class FeedbackSender {
    /** The action the feedback service of Google Play services is bound with. */
    public static final String ACTION = "com.google.android.gms.car.diagnostics.FEEDBACK";

    public interface ReadyListener {
        void onReady();
    }

    /**
     * Null until the service connects and again after it disconnects, so check it before each
     * call.
     */
    FeedbackSenderService service;
    ReadyListener readyListener;
    private final Context context;
    private final FeedbackServiceConnection connection = new FeedbackServiceConnection(this);

    /** Binds the feedback service; the ready listener hears when it is connected. */
    public FeedbackSender(Context context) {
        this.context = context;
        context.bindService(new Intent(ACTION).setPackage("com.google.android.gms"), connection,
                Context.BIND_AUTO_CREATE);
    }

    /** The listener is told at once (on the main thread) when the service is already connected. */
    public void setReadyListener(ReadyListener listener) {
        this.readyListener = listener;
        if (listener != null && service != null) {
            MainThread.post(new NotifyReadyRunnable(listener));
        }
    }

    /** False while the service is not connected. */
    public boolean isFeedbackEnabled() {
        try {
            return service != null && service.isFeedbackEnabled();
        } catch (RemoteException e) {
            return false;
        }
    }

    /** Opens the feedback screen; true when the service took the request. */
    public boolean launchFeedback() {
        try {
            if (service != null) {
                service.launchFeedback();
                return true;
            }
        } catch (RemoteException e) {
        }
        return false;
    }

    public void unbind() {
        context.unbindService(connection);
        service = null;
    }

    static class FeedbackServiceConnection implements ServiceConnection {
        final FeedbackSender sender;

        FeedbackServiceConnection(FeedbackSender feedbackSender) {
            this.sender = feedbackSender;
        }

        @Override
        public void onServiceConnected(ComponentName className, IBinder service) {
            this.sender.service = FeedbackSenderService.FeedbackSenderStub.asInterface(service);
            if (this.sender.readyListener != null) {
                this.sender.readyListener.onReady();
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName className) {
            this.sender.service = null;
        }
    }

    /**
     * Invokes the captured listener once when run. The listener is not null-checked, so it must be
     * non-null.
     */
    static class NotifyReadyRunnable implements Runnable {
        final FeedbackSender.ReadyListener listener;

        NotifyReadyRunnable(FeedbackSender.ReadyListener readyListener) {
            this.listener = readyListener;
        }

        @Override
        public void run() {
            this.listener.onReady();
        }
    }
}
