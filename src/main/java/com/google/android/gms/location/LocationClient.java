/*
 * Builds a location client over LocationClientImpl, taking its looper and package name from the
 * given Context. It also declares the listener interfaces that receive geofence add and remove
 * results, each with a status code.
 */
package com.google.android.gms.location;

import android.app.PendingIntent;
import android.content.Context;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.internal.LocationClientImpl;

/**
 * Connects to the location service: geofences, activity recognition and location updates.
 * connect() and wait for onConnected before the calls.
 */
public class LocationClient extends LocationClientImpl {
    public LocationClient(Context context, GoogleApiClient.ConnectionCallbacks callbacks,
            GoogleApiClient.OnConnectionFailedListener listener) {
        // The client is bound to the context's main looper and identifies itself by the context's
        // package name; the trailing argument is always null here.
        super(context, context.getMainLooper(), context.getPackageName(), callbacks, listener, null);
    }

    /** Told of the result of adding geofences. */
    public interface OnAddGeofencesResultListener {
        void onAddGeofencesResult(int statusCode, String[] geofenceRequestIds);
    }

    /** Told of the result of removing geofences. */
    public interface OnRemoveGeofencesResultListener {
        void onRemoveGeofencesByPendingIntentResult(int statusCode, PendingIntent pendingIntent);

        void onRemoveGeofencesByRequestIdsResult(int statusCode, String[] geofenceRequestIds);
    }
}
