/*
 * Starts a HandlerThread under the caller's name and binds the Handler to its looper, so every
 * message sent here runs on that thread.
 */
package com.google.android.pano.widget;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

/**
 * A Handler that runs on a thread of its own, started under the given name.
 */
public class LoggableHandler extends Handler {

    public LoggableHandler(String threadName) {
        super(startThread(threadName));
    }

    private static Looper startThread(String threadName) {
        HandlerThread thread = new HandlerThread(threadName);
        thread.start();
        // getLooper waits until the new thread has prepared its looper, so super() receives a
        // ready looper.
        return thread.getLooper();
    }

    /**
     * Ends the handler's thread once the messages already due have run.
     */
    public void quit() {
        getLooper().quit();
    }
}
