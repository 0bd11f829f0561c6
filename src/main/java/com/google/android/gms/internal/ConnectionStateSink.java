/*
 * PlayLoggerClient implements it; setDisconnected(false) makes it send its queued events.
 */
package com.google.android.gms.internal;

/** Keeps whether the logger's connection is down. */
public interface ConnectionStateSink {
    void setDisconnected(boolean disconnected);
}
