/*
 * Passes connection events to a ConnectionStateSink and, once per armed period, to
 * PlayLogger.LoggerCallbacks. Every callback uses stateSink, which the constructor leaves null, so
 * setStateSink must run before the client can call back. notifyPending starts true and is cleared
 * by the first onConnected or onConnectionFailed; setNotifyPending(true) sets it again.
 */
package com.google.android.gms.internal;

import android.os.Bundle;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesClient;
import com.google.android.gms.playlog.PlayLogger;

public class LoggerConnectionHandler implements GooglePlayServicesClient.ConnectionCallbacks,
        GooglePlayServicesClient.OnConnectionFailedListener {
    private final PlayLogger.LoggerCallbacks loggerCallbacks;
    private boolean notifyPending;
    private ConnectionStateSink stateSink;

    public LoggerConnectionHandler(PlayLogger.LoggerCallbacks loggerCallbacks) {
        this.loggerCallbacks = loggerCallbacks;
        this.stateSink = null;
        this.notifyPending = true;
    }

    public void onConnected(Bundle connectionHint) {
        this.stateSink.setDisconnected(false);
        if(this.notifyPending && this.loggerCallbacks != null) {
            this.loggerCallbacks.onLoggerConnected();
        }

        // This is cleared even when loggerCallbacks is null, so a later reconnect is not reported
        // unless notifyPending is set again.
        this.notifyPending = false;
    }

    public void onConnectionFailed(ConnectionResult result) {
        this.stateSink.setDisconnected(true);
        if(this.notifyPending && this.loggerCallbacks != null) {
            // A result with a resolution passes that resolution to the callbacks; otherwise the
            // plain failure callback fires.
            if(!result.hasResolution()) {
                this.loggerCallbacks.onLoggerFailedConnection();
            } else {
                this.loggerCallbacks.onLoggerFailedConnectionWithResolution(result.getResolution());
            }
        }

        this.notifyPending = false;
    }

    public void onDisconnected() {
        // Only the sink is updated here; loggerCallbacks is not told about a disconnect.
        this.stateSink.setDisconnected(true);
    }

    public void setNotifyPending(boolean notifyPending) {
        this.notifyPending = notifyPending;
    }

    public void setStateSink(ConnectionStateSink stateSink) {
        this.stateSink = stateSink;
    }
}
