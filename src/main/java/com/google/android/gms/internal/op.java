/*
 * Wraps each location-update call as a connection check through dY, then the call on the service
 * returned by ji. Listener requests go through transports: the first request for a listener makes
 * an a bound to a looper, and later requests and the removal reuse that same object. mockMode
 * records the last mode this client set, so qc can undo it.
 */
package com.google.android.gms.internal;

import android.app.PendingIntent;
import android.content.Context;
import android.location.Location;
import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;

import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.LocationRequest;

import java.util.HashMap;

/**
 * The location updates part of a location client: sends requests to the location service, with
 * one transport per listener that tells the listener on its looper.
 */
public class op {
    private final Context context;
    private final ov<oo> service;
    /**
     * Guarded by its own monitor. It is keyed through the listener's equals and hashCode, giving
     * one transport per distinct listener.
     */
    private final HashMap<LocationListener, a> transports = new HashMap<LocationListener, a>();
    private boolean mockMode;

    public op(Context context, ov<oo> service) {
        this.context = context;
        this.service = service;
    }

    public void requestLocationUpdates(LocationRequest request, PendingIntent pendingIntent) throws RemoteException {
        service.dY();
        // The package name becomes the tag of an or request built with or.a's defaults.
        service.ji().a(or.a(context.getPackageName(), request), pendingIntent);
    }

    public void requestLocationUpdates(LocationRequest request, LocationListener listener, Looper looper)
            throws RemoteException {
        // Checks the connection before touching transports, so a disconnected call throws without
        // leaving a new transport behind.
        service.dY();
        a transport;
        synchronized (transports) {
            transport = transports.get(listener);
            if (transport == null) {
                // A null looper means the calling thread's looper. A repeat request keeps the
                // transport, and so the looper, of the first request.
                transport = new a(listener, looper != null ? looper : Looper.myLooper());
                transports.put(listener, transport);
            }
        }
        service.ji().a(or.a(context.getPackageName(), request), transport);
    }

    public void removeLocationUpdates(PendingIntent pendingIntent) throws RemoteException {
        service.dY();
        service.ji().removeLocationUpdates(pendingIntent);
    }

    public void removeLocationUpdates(LocationListener listener) throws RemoteException {
        service.dY();
        a transport;
        synchronized (transports) {
            // Removed under the lock but sent outside it. A listener that was never registered, or
            // was already removed, sends nothing.
            transport = transports.remove(listener);
        }
        if (transport != null) {
            service.ji().removeLocationUpdates(transport);
        }
    }

    /** Removes the updates of every listener this client registered. */
    public void removeAllListeners() throws RemoteException {
        // There is no dY check here. The lock is held across the remote calls, so concurrent
        // requests wait until every transport is removed and the map is cleared.
        synchronized (transports) {
            for (a transport : transports.values()) {
                service.ji().removeLocationUpdates(transport);
            }
            transports.clear();
        }
    }

    /** Turns mock mode off again if this client turned it on. */
    public void qc() throws RemoteException {
        if (mockMode) {
            setMockMode(false);
        }
    }

    public void setMockMode(boolean mockMode) throws RemoteException {
        service.dY();
        service.ji().setMockMode(mockMode);
        // Recorded only after the service call returns, so a throwing call leaves qc's view
        // unchanged. For example, setMockMode(true) followed by qc() sends false, while
        // setMockMode(false) followed by qc() sends nothing.
        this.mockMode = mockMode;
    }

    public void setMockLocation(Location location) throws RemoteException {
        service.dY();
        service.ji().setMockLocation(location);
    }

    public void injectLocation(Location location, int type) throws RemoteException {
        service.dY();
        service.ji().injectLocation(location, type);
    }

    /** Hands each location the service reports to the listener, on the listener's looper. */
    public static class a {
        private final LocationListener listener;
        private final Handler handler;

        a(LocationListener listener, Looper looper) {
            this.listener = listener;
            this.handler = new Handler(looper);
        }

        public void onLocationChanged(final Location location) {
            // Posting means the listener runs later on the looper's thread, never inside this
            // call.
            handler.post(new Runnable() {
                @Override
                public void run() {
                    listener.onLocationChanged(location);
                }
            });
        }
    }
}
