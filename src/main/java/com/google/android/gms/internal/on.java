/*
 * Declares the three result callbacks: one for adding geofences, one for removing them by
 * PendingIntent and one for removing them by request ids. Each gets the status code along with
 * what the request named.
 */
package com.google.android.gms.internal;

import android.app.PendingIntent;
import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

/** The location service tells a client the result of a geofence call through this, once. */
public interface on extends IInterface {
    String DESCRIPTOR = "com.google.android.gms.location.internal.IGeofencerCallbacks";

    void onAddGeofencesResult(int statusCode, String[] geofenceRequestIds) throws RemoteException;

    void onRemoveGeofencesByPendingIntentResult(int statusCode, PendingIntent pendingIntent) throws RemoteException;

    void onRemoveGeofencesByRequestIdsResult(int statusCode, String[] geofenceRequestIds) throws RemoteException;

    abstract class a extends Binder implements on {
        /**
         * Registers this object under DESCRIPTOR, so queryLocalInterface on it returns the object
         * itself within the same process.
         */
        public a() {
            attachInterface(this, DESCRIPTOR);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
