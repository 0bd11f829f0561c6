/*
 * Wraps a PlayLoggerClient and the LoggerConnectionHandler that carries the outcome of its
 * connection to the caller's LoggerCallbacks. The constructor builds both and tags the client with
 * the app's package name, version code and log source. start() arms the handler and connects,
 * logEvent() wraps each event and passes it to the client, and stop() disconnects.
 */
package com.google.android.gms.playlog;

import android.app.PendingIntent;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.google.android.gms.internal.ClientInfo;
import com.google.android.gms.internal.LogEventData;
import com.google.android.gms.internal.LoggerConnectionHandler;
import com.google.android.gms.internal.PlayLoggerClient;

/**
 * Logs an app's events to the play log under its log source. start() connects; events logged
 * before the connection is made, or while it is down, are sent once it is.
 */
public class PlayLogger {
    private final PlayLoggerClient client;
    private final LoggerConnectionHandler handler;

    public PlayLogger(Context context, int logSource, LoggerCallbacks callbacks) {
        // Stays 0 when the package manager cannot find the app's own package name.
        int versionCode = 0;
        try {
            versionCode = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            // logged with version 0
        }
        // Made before the client, because the client takes the handler at construction.
        handler = new LoggerConnectionHandler(callbacks);
        client = new PlayLoggerClient(context, context.getMainLooper(), handler,
                new ClientInfo(1, context.getPackageName(), versionCode, logSource, null, null, true, null));
    }

    /** Connects; the callbacks hear of the first outcome. */
    public void start() {
        // Set before connect(), so the flag is already in place when the outcome of this
        // connection reaches the handler.
        handler.setNotifyPending(true);
        client.connect();
    }

    public void stop() {
        client.disconnect();
        client.setDisconnected(true);
    }

    public void logEvent(long eventTime, String tag, byte[] payload, Bundle extras) {
        client.logEvent(new LogEventData(1, eventTime, tag, payload, extras));
    }

    /** Told of the first outcome of the logger's connection. */
    public interface LoggerCallbacks {
        void onLoggerConnected();

        void onLoggerFailedConnection();

        void onLoggerFailedConnectionWithResolution(PendingIntent resolution);
    }
}
