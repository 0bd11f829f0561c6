/*
 * Geofences and activity update intents are only stored here: nothing ever fires a geofence
 * transition or an activity result to them, unlike Google Play services, which sends those intents
 * as the device detects events; only injected or mock locations go out.
 */
package com.google.android.gms.stubs;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.IBinder;
import android.os.RemoteException;

import com.google.android.gms.internal.on;
import com.google.android.gms.internal.oo;
import com.google.android.gms.internal.op;
import com.google.android.gms.internal.or;
import com.google.android.gms.location.GeofencingRequest;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the location service of the Google Play services app and the device's location
 * hardware, which are not part of this project. It keeps in memory the geofences added (by request
 * id, at most 100, beyond which an add is refused with code 1001), the activity update intents,
 * the listeners and intents of location updates and whether mock mode is on; an injected location, and a mock
 * location in mock mode, goes to every listener, and to every intent as the extra
 * LocationManager.KEY_LOCATION_CHANGED. It also hands out the copresence service it was made with.
 * The host serves it through a {@link ServiceBroker} for the action
 * com.google.android.gms.location.service.START.
 */
public class LocationService extends oo.a {
    private final Context context;
    private final IBinder copresence;
    private final Map<String, PendingIntent> geofences = new LinkedHashMap<String, PendingIntent>();
    private final List<PendingIntent> activityUpdates = new ArrayList<PendingIntent>();
    private final List<op.a> listeners = new ArrayList<op.a>();
    private final List<PendingIntent> updateIntents = new ArrayList<PendingIntent>();
    private boolean mockMode;

    public LocationService(Context context, IBinder copresence) {
        this.context = context;
        this.copresence = copresence;
        attachInterface(this, oo.DESCRIPTOR);
    }

    @Override
    public IBinder asBinder() {
        return this;
    }

    @Override
    public IBinder qa() {
        return copresence;
    }

    @Override
    public void a(GeofencingRequest request, PendingIntent pendingIntent, on callbacks) throws RemoteException {
        String[] ids = request.getRequestIds().toArray(new String[0]);
        int statusCode = 0;
        synchronized (this) {
            int added = 0;
            for (String id : ids) {
                added += geofences.containsKey(id) ? 0 : 1;
            }
            // The limit of 100 counts the geofences of all callers together, since no caller's
            // package is read, whereas Google Play services applies its limit of 100 to each app.
            if (geofences.size() + added > 100) {
                statusCode = 1001;
            } else {
                for (String id : ids) {
                    geofences.put(id, pendingIntent);
                }
            }
        }
        callbacks.onAddGeofencesResult(statusCode, ids);
    }

    @Override
    public void a(PendingIntent pendingIntent, on callbacks, String packageName) throws RemoteException {
        synchronized (this) {
            for (Iterator<PendingIntent> each = geofences.values().iterator(); each.hasNext();) {
                if (each.next().equals(pendingIntent)) {
                    each.remove();
                }
            }
        }
        callbacks.onRemoveGeofencesByPendingIntentResult(0, pendingIntent);
    }

    @Override
    public void a(String[] geofenceRequestIds, on callbacks, String packageName) throws RemoteException {
        synchronized (this) {
            for (String id : geofenceRequestIds) {
                geofences.remove(id);
            }
        }
        callbacks.onRemoveGeofencesByRequestIdsResult(0, geofenceRequestIds);
    }

    @Override
    public synchronized void a(long detectionIntervalMillis, boolean force, PendingIntent pendingIntent) {
        activityUpdates.remove(pendingIntent);
        activityUpdates.add(pendingIntent);
    }

    @Override
    public synchronized void removeActivityUpdates(PendingIntent pendingIntent) {
        activityUpdates.remove(pendingIntent);
    }

    @Override
    public synchronized void a(or request, PendingIntent pendingIntent) {
        if (!updateIntents.contains(pendingIntent)) {
            updateIntents.add(pendingIntent);
        }
    }

    @Override
    public synchronized void a(or request, op.a listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    @Override
    public synchronized void removeLocationUpdates(PendingIntent pendingIntent) {
        updateIntents.remove(pendingIntent);
    }

    @Override
    public synchronized void removeLocationUpdates(op.a listener) {
        listeners.remove(listener);
    }

    @Override
    public synchronized void setMockMode(boolean mockMode) {
        this.mockMode = mockMode;
    }

    @Override
    public void setMockLocation(Location location) {
        synchronized (this) {
            if (!mockMode) {
                return;
            }
        }
        injectLocation(location, 0);
    }

    @Override
    public void injectLocation(Location location, int type) {
        List<op.a> toTell;
        List<PendingIntent> toSend;
        synchronized (this) {
            toTell = new ArrayList<op.a>(listeners);
            toSend = new ArrayList<PendingIntent>(updateIntents);
        }
        for (op.a listener : toTell) {
            listener.onLocationChanged(location);
        }
        for (PendingIntent intent : toSend) {
            try {
                intent.send(context, 0, new Intent().putExtra(LocationManager.KEY_LOCATION_CHANGED, location));
            } catch (PendingIntent.CanceledException e) {
                // the app cancelled it: nothing to tell
            }
        }
    }

    /** The request ids of the geofences added. */
    public synchronized List<String> geofenceIds() {
        return new ArrayList<String>(geofences.keySet());
    }

    /** The number of intents activity updates go to. */
    public synchronized int activityUpdateCount() {
        return activityUpdates.size();
    }

    /** The number of intents location updates go to. */
    public synchronized int updateIntentCount() {
        return updateIntents.size();
    }

    /** Whether mock mode is on. */
    public synchronized boolean isMockMode() {
        return mockMode;
    }
}
