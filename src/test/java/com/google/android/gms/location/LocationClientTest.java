/*
 * Tests LocationClient against a LocationService that a ServiceBroker serves under the location
 * start action. Each test begins with the client connect made; results come back through listeners
 * that append lines to told, and the service's counters and geofence ids show what reached it.
 * Geofence and delivery results appear only after Host.idle, while counters read straight after a
 * call show that those calls take effect at once. The tests cover geofences, activity updates,
 * location updates by listener and by intent, injection, mock mode, and disconnect ending mock
 * mode.
 */
package com.google.android.gms.location;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.stubs.LocationService;
import com.google.android.gms.stubs.ServiceBroker;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import host.Host;

/** The location client's jobs against the location service stand-in, served through the broker. */
@RunWith(RobolectricTestRunner.class)
public class LocationClientTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final LocationService service = new LocationService(context, null);
    private final List<String> told = new ArrayList<String>();
    /**
     * One immutable broadcast intent serves both geofences and activity updates; removing
     * geofences by it drops every fence added with it.
     */
    private final PendingIntent intent = PendingIntent.getBroadcast(context, 0, new Intent("geofence"),
            PendingIntent.FLAG_IMMUTABLE);
    private LocationClient client;

    /**
     * Records each add result as its status code and ids, so the order and content of results can
     * be compared as strings.
     */
    private final LocationClient.OnAddGeofencesResultListener added = new LocationClient.OnAddGeofencesResultListener() {
        @Override
        public void onAddGeofencesResult(int statusCode, String[] ids) {
            told.add("added " + statusCode + " " + Arrays.toString(ids));
        }
    };
    /**
     * The two removal paths record differently: by intent without ids, by request ids with them.
     */
    private final LocationClient.OnRemoveGeofencesResultListener removed = new LocationClient.OnRemoveGeofencesResultListener() {
        @Override
        public void onRemoveGeofencesByPendingIntentResult(int statusCode, PendingIntent pendingIntent) {
            told.add("removed " + statusCode + " by intent");
        }

        @Override
        public void onRemoveGeofencesByRequestIdsResult(int statusCode, String[] ids) {
            told.add("removed " + statusCode + " " + Arrays.toString(ids));
        }
    };

    @Before
    public void connect() {
        // Bound before the client is made, so connecting finds a service under this action.
        Host.bindBroker("com.google.android.gms.location.service.START", new ServiceBroker(service));
        client = new LocationClient(context, new GoogleApiClient.ConnectionCallbacks() {
            @Override
            public void onConnected(Bundle connectionHint) {
            }

            @Override
            public void onConnectionSuspended(int cause) {
            }
        }, new GoogleApiClient.OnConnectionFailedListener() {
            @Override
            public void onConnectionFailed(ConnectionResult result) {
            }
        });
        // connect does not finish on its own; Host.idle runs the pending work so isConnected is
        // true.
        client.connect();
        Host.idle();
        assertTrue(client.isConnected());
    }

    @Test
    public void geofencesAreAddedAndRemovedAndEachResultToldOnce() throws Exception {
        // Both calls are made before idling, and told shows their results arrive in call order.
        client.addGeofences(new GeofencingRequest(Arrays.asList("home", "work", "gym")), intent, added);
        client.removeGeofences(Arrays.asList("gym"), removed);
        Host.idle();
        assertEquals(Arrays.asList("home", "work"), service.geofenceIds());
        // Removal by intent clears home and work, the remaining fences added with this intent.
        client.removeGeofences(intent, removed);
        List<String> many = new ArrayList<String>();
        // 101 ids; the service refuses the whole request with 1001 and stores none of them.
        for (int index = 0; index < 101; index++) {
            many.add("fence" + index);
        }
        client.addGeofences(new GeofencingRequest(many), intent, added);
        Host.idle();
        // Zero fences: the removal by intent emptied the set and the refused add put nothing in.
        assertEquals(0, service.geofenceIds().size());
        assertEquals(Arrays.asList("added 0 [home, work, gym]", "removed 0 [gym]", "removed 0 by intent",
                "added 1001 " + many), told);
    }

    @Test
    public void activityUpdatesNeedANonNegativeIntervalAndARemovalSomeIds() throws Exception {
        client.requestActivityUpdates(60000, intent);
        // The count changes without Host.idle, so this request reaches the service at once.
        assertEquals(1, service.activityUpdateCount());
        try {
            // A negative interval raises IllegalArgumentException instead of returning a status.
            client.requestActivityUpdates(-1, intent);
            fail();
        } catch (IllegalArgumentException expected) {
        }
        try {
            // An empty id list is refused the same way, so the removed listener is never called
            // for it.
            client.removeGeofences(new ArrayList<String>(), removed);
            fail();
        } catch (IllegalArgumentException expected) {
        }
        client.removeActivityUpdates(intent);
        assertEquals(0, service.activityUpdateCount());
    }

    @Test
    public void locationsReachListenersAndMockModeEndsWithTheClient() throws Exception {
        final List<Location> heard = new ArrayList<Location>();
        LocationListener listener = new LocationListener() {
            @Override
            public void onLocationChanged(Location location) {
                heard.add(location);
            }
        };
        // Updates for this listener are delivered on the main looper.
        client.requestLocationUpdates(LocationRequest.create().setInterval(1000), listener, context.getMainLooper());
        PendingIntent updates = PendingIntent.getBroadcast(context, 0, new Intent("location"),
                PendingIntent.FLAG_MUTABLE);
        // A request by intent, counted by the service apart from the listener request.
        client.requestLocationUpdates(LocationRequest.create(), updates);
        assertEquals(1, service.updateIntentCount());
        Location injected = new Location("gps");
        client.injectLocation(injected, 0);
        // a mock location counts only in mock mode
        Location mock = new Location("mock");
        // Set before mock mode is on, this location is dropped; the same object set after enabling
        // reaches both the listener and the intent, so heard holds it once.
        client.setMockLocation(mock);
        client.setMockMode(true);
        client.setMockLocation(mock);
        Host.idle();
        assertEquals(Arrays.asList(injected, mock), heard);
        // Each location sent to the update intent carries its provider, so gps then mock shows
        // both went out.
        assertEquals("[gps, mock]", sentProviders().toString());

        client.removeLocationUpdates(updates);
        assertEquals(0, service.updateIntentCount());
        // disconnect turns mock mode off in the service and drops the listener, so the later
        // injection reaches neither it nor the intent removed above.
        client.disconnect();
        assertFalse(service.isMockMode());
        service.injectLocation(injected, 0);
        Host.idle();
        assertEquals(2, heard.size());
        assertEquals(2, sentProviders().size());
    }

    /** The providers of the locations the update intent was sent. */
    private List<String> sentProviders() {
        List<String> providers = new ArrayList<String>();
        for (Intent sent : Shadows.shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents()) {
            // Assumes every broadcast the app sent is a location update carrying
            // KEY_LOCATION_CHANGED.
            providers.add(((Location) sent.getParcelableExtra(LocationManager.KEY_LOCATION_CHANGED)).getProvider());
        }
        return providers;
    }
}
