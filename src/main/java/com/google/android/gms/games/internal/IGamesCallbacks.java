/*
 * Declares the two ways the games service hands results back: a single DataHolder, or a status
 * code with a Bundle of holders keyed by turn-status name. Clients subclass Stub and pass an
 * instance into each IGamesService call.
 */
package com.google.android.gms.games.internal;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.common.data.DataHolder;

/** How the games service answers a call. */
public interface IGamesCallbacks extends IInterface {
    /** The answer to a call: the holder's status code, and the rows it sends. */
    void a(DataHolder data) throws RemoteException;

    /**
     * The answer to a load of matches: its status code, and under each turn status asked for
     * (TurnBasedMatchTurnStatus.gV) a DataHolder of those invitations or matches.
     */
    void a(int statusCode, Bundle matches) throws RemoteException;

    /** The client's side; the service lives in the host's process and calls it directly. */
    abstract class Stub extends Binder implements IGamesCallbacks {
        public static final String DESCRIPTOR = "com.google.android.gms.games.internal.IGamesCallbacks";

        public Stub() {
            // Registering under DESCRIPTOR makes queryLocalInterface on this binder return this
            // object; without it, a local lookup by that name would find nothing.
            attachInterface(this, DESCRIPTOR);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
