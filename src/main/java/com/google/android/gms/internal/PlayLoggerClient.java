/*
 * Logs one app's events to the play log service. logEvent always queues the event first, and flush
 * sends the whole queue in one logEvents call while the client is marked connected;
 * setDisconnected(false) also flushes. Both entry points are synchronized, so flush always runs
 * under the lock. The constructor wraps the handler in connection callbacks and hands it this
 * object as its state sink.
 */
package com.google.android.gms.internal;

import android.content.Context;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Looper;
import android.os.RemoteException;
import android.util.Log;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.internal.i;
import com.google.android.gms.common.internal.q;

import java.util.ArrayList;
import java.util.List;

/**
 * Client of the play log service for one app's log source. Events logged while it is not
 * connected wait in a bounded queue and are sent, oldest first, once it is.
 */
public class PlayLoggerClient extends i<PlayLoggerService> implements ConnectionStateSink {
    private final ClientInfo clientInfo;
    private final BoundedEventQueue queue = new BoundedEventQueue();
    /**
     * Starts true, so events queue until setDisconnected(false) is called.
     */
    private boolean disconnected = true;

    public PlayLoggerClient(Context context, Looper looper, final LoggerConnectionHandler handler, ClientInfo clientInfo) {
        super(context, looper, new GoogleApiClient.ConnectionCallbacks() {
            @Override
            public void onConnected(Bundle connectionHint) {
                handler.onConnected(connectionHint);
            }

            @Override
            public void onConnectionSuspended(int cause) {
                // A suspension counts as a disconnect, and its cause is dropped.
                handler.onDisconnected();
            }
        }, new GoogleApiClient.OnConnectionFailedListener() {
            @Override
            public void onConnectionFailed(ConnectionResult result) {
                handler.onConnectionFailed(result);
            }
        });
        this.clientInfo = clientInfo;
        handler.setStateSink(this);
    }

    @Override
    protected String bO() {
        return "com.google.android.gms.playlog.service.START";
    }

    @Override
    protected String bP() {
        return PlayLoggerService.DESCRIPTOR;
    }

    @Override
    protected PlayLoggerService q(IBinder binder) {
        return PlayLoggerService.Stub.asInterface(binder);
    }

    @Override
    protected void a(q broker, i.d callbacks) throws RemoteException {
        broker.i(callbacks, 6776000, getContext().getPackageName(), new Bundle());
    }

    /** Sends the event now when connected, else queues it. */
    public synchronized void logEvent(LogEventData event) {
        // Queued even when connected, so events always leave by one path in order. For example, A
        // and B logged while disconnected go out together as [A, B] on reconnect, and C logged
        // afterward goes out as [C].
        queue.add(clientInfo, event);
        if (!disconnected) {
            flush();
        }
    }

    @Override
    public synchronized void setDisconnected(boolean disconnected) {
        this.disconnected = disconnected;
        if (!disconnected) {
            flush();
        }
    }

    private void flush() {
        if (queue.isEmpty()) {
            return;
        }
        List<LogEventData> events = new ArrayList<LogEventData>();
        for (BoundedEventQueue.Entry entry : queue.getEntries()) {
            events.add(entry.eventData);
        }
        try {
            ji().logEvents(getContext().getPackageName(), clientInfo, events);
            // Cleared only after logEvents returns, so a later logEvent or setDisconnected(false)
            // resends the whole queue.
            queue.clear();
        } catch (RemoteException | IllegalStateException e) {
            // the events stay queued for the next connection
            Log.e("PlayLoggerClient", "Could not send the logged events", e);
        }
    }
}
