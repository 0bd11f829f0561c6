/*
 * Nothing is uploaded: only each event's tag is kept, and the rest of the event is dropped.
 */
package com.google.android.gms.stubs;

import com.google.android.gms.internal.ClientInfo;
import com.google.android.gms.internal.LogEventData;
import com.google.android.gms.internal.PlayLoggerService;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the play log service of the Google Play services app and the log server behind
 * it, which are not part of this project. It keeps in memory each event it is sent, as
 * "package/log source/tag". The host serves it through a {@link ServiceBroker} for the action
 * com.google.android.gms.playlog.service.START.
 */
public class PlayLogService extends PlayLoggerService.Stub {
    private final List<String> events = new ArrayList<String>();

    @Override
    public synchronized void logEvents(String packageName, ClientInfo clientInfo, List<LogEventData> logged) {
        for (LogEventData event : logged) {
            events.add(packageName + "/" + clientInfo.logSource + "/" + event.tag);
        }
    }

    /** The events logged so far. */
    public synchronized List<String> events() {
        return new ArrayList<String>(events);
    }
}
