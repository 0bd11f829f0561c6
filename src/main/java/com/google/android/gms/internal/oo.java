/*
 * Declares the calls a client makes on the location service; a client gets it from a binder
 * through oo.a.asInterface. Geofence calls report back through an on. Location updates go either
 * to a PendingIntent or to an op.a transport. qa hands out the binder through which the copresence
 * side is reached.
 */
package com.google.android.gms.internal;

import android.app.PendingIntent;
import android.location.Location;
import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.location.GeofencingRequest;

/**
 * The location service: geofences, activity updates, location updates with the mock and injected
 * locations, and the copresence service.
 */
public interface oo extends IInterface {
    String DESCRIPTOR = "com.google.android.gms.location.internal.ILocationService";

    /** The binder of the copresence service. */
    IBinder qa() throws RemoteException;

    /**
     * The three geofence overloads add geofences, remove them by PendingIntent and remove them by
     * request id. Each reports through the given on, one overload for each of its three callbacks.
     */
    void a(GeofencingRequest request, PendingIntent pendingIntent, on callbacks) throws RemoteException;

    void a(PendingIntent pendingIntent, on callbacks, String packageName) throws RemoteException;

    void a(String[] geofenceRequestIds, on callbacks, String packageName) throws RemoteException;

    void a(long detectionIntervalMillis, boolean force, PendingIntent pendingIntent) throws RemoteException;

    void removeActivityUpdates(PendingIntent pendingIntent) throws RemoteException;

    void a(or request, PendingIntent pendingIntent) throws RemoteException;

    /**
     * Takes the op.a transport object itself. op keeps one transport per listener, so the removal
     * overload below receives the same object.
     */
    void a(or request, op.a listener) throws RemoteException;

    void removeLocationUpdates(PendingIntent pendingIntent) throws RemoteException;

    void removeLocationUpdates(op.a listener) throws RemoteException;

    void setMockMode(boolean mockMode) throws RemoteException;

    void setMockLocation(Location location) throws RemoteException;

    void injectLocation(Location location, int type) throws RemoteException;

    /**
     * The service's side. The service lives in the process of its host, which hands its binder to
     * the client as is, so the client finds the service as the binder's local interface.
     */
    abstract class a extends Binder implements oo {
        public static oo asInterface(IBinder binder) {
            // A null binder gives null. So does any binder whose local interface is not an oo,
            // including a proxy from another process.
            IInterface local = binder == null ? null : binder.queryLocalInterface(DESCRIPTOR);
            return local instanceof oo ? (oo) local : null;
        }
    }
}
