package com.google.android.gms.playlog;

import android.app.PendingIntent;

/** Logs an app's events to the play log. */
public class PlayLogger {
    /** Told of the first outcome of the logger's connection. */
    public interface LoggerCallbacks {
        void onLoggerConnected();

        void onLoggerFailedConnection();

        void onLoggerFailedConnectionWithResolution(PendingIntent resolution);
    }
}
