/*
 * Declares the play log service's one call as a binder interface. PlayLoggerClient resolves it
 * through Stub.asInterface and sends its queued events with logEvents.
 */
package com.google.android.gms.internal;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

import java.util.List;

/** The play log service: takes the events an app logs. */
public interface PlayLoggerService extends IInterface {
    /**
     * A shared token: PlayLoggerClient returns it from bP, and Stub registers and looks up under
     * it.
     */
    String DESCRIPTOR = "com.google.android.gms.playlog.internal.IPlayLogService";

    void logEvents(String packageName, ClientInfo clientInfo, List<LogEventData> events) throws RemoteException;

    /**
     * The service's side. The service lives in the process of its host, which hands its binder to
     * the client as is, so the client finds the service as the binder's local interface.
     */
    abstract class Stub extends Binder implements PlayLoggerService {
        public Stub() {
            // Makes queryLocalInterface on this binder return this object.
            attachInterface(this, DESCRIPTOR);
        }

        public static PlayLoggerService asInterface(IBinder binder) {
            // Null for a null binder or for one with no local interface under DESCRIPTOR, so
            // callers must check for null.
            IInterface local = binder == null ? null : binder.queryLocalInterface(DESCRIPTOR);
            return local instanceof PlayLoggerService ? (PlayLoggerService) local : null;
        }

        @Override
        public IBinder asBinder() {
            // The service object is its own binder.
            return this;
        }
    }
}
