/*
 * Groups the play log's message types; the private constructor keeps the container from being
 * instantiated.
 */
package com.google.wireless.android.play.playlog.proto;

/** The play log's messages. */
public final class ClientAnalytics {
    private ClientAnalytics() {
    }

    /** One logged event as the play log's upload carries it. */
    public static final class LogEvent {
    }
}
