/*
 * These tests register a CastMirroringService behind a ServiceBroker under the cast mirroring
 * start action, connect a GoogleApiClient with CastMirroring.API, and then drive
 * setSessionCallbacks, startMirroring, isMirroring and stopMirroring. The service field is shared
 * between each test and its client, so a test can preset the device before a call and read back
 * afterwards what the calls delivered. Every call result goes through the result helper, which
 * runs queued host work before it takes the answer.
 */
package com.google.android.gms.cast_mirroring;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.PendingIntent;
import android.content.Intent;

import com.google.android.gms.cast.CastDevice;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.stubs.CastMirroringService;
import com.google.android.gms.stubs.ServiceBroker;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import host.Host;

/** An app mirroring its screen to a cast device through CastMirroring.API. */
@RunWith(RobolectricTestRunner.class)
public class CastMirroringTest {
    private final CastMirroringService service = new CastMirroringService();
    /**
     * The same PendingIntent object is passed to startMirroring and later compared with what the
     * service recorded.
     */
    private final PendingIntent intent = PendingIntent.getActivity(RuntimeEnvironment.getApplication(), 0,
            new Intent("mirroring.SETTINGS"), PendingIntent.FLAG_IMMUTABLE);
    private GoogleApiClient client;

    @Before
    public void setUp() {
        // The broker must be bound before connect, and Host.idle lets the connection finish before
        // any test makes a call.
        Host.bindBroker("com.google.android.gms.cast_mirroring.service.START", new ServiceBroker(service));
        client = new GoogleApiClient.Builder(RuntimeEnvironment.getApplication())
                .addApi(CastMirroring.API).build();
        client.connect();
        Host.idle();
    }

    /**
     * The await uses a zero timeout, so the helper depends on Host.idle having already produced
     * the result.
     */
    private static <R extends Result> R result(PendingResult<R> pending) {
        Host.idle();
        return pending.await(0, TimeUnit.SECONDS);
    }

    @Test
    public void startsMirroringReportsTheDeviceAndStops() {
        // A preset device lets startMirroring succeed and lets isMirroring report its id; the
        // error test leaves it unset and gets NO_DEVICE instead.
        service.setDevice(new CastDevice("living-room"));
        // onSessionEnded appends its status code here, so "[0]" after stopMirroring means exactly
        // one end was reported, with code 0.
        final List<Integer> ended = new ArrayList<Integer>();
        assertEquals(0, result(CastMirroring.CastMirroringApi.setSessionCallbacks(client,
                new CastMirroring.CastMirroringSessionCallbacks() {
                    @Override
                    public void onSessionEnded(int statusCode) {
                        ended.add(statusCode);
                    }
                })).getStatus().getStatusCode());
        assertEquals(0, result(CastMirroring.CastMirroringApi.startMirroring(client, "receiver-app", intent))
                .getStatus().getStatusCode());
        assertEquals("receiver-app", service.getReceiverAppId());
        assertEquals(intent, service.getIntent());
        CastMirroringApi.IsMirroringStatus status = result(CastMirroring.CastMirroringApi.isMirroring(client));
        assertEquals(0, status.getStatus().getStatusCode());
        assertEquals("living-room", status.getCastDevice().getDeviceId());

        assertEquals(0, result(CastMirroring.CastMirroringApi.stopMirroring(client)).getStatus().getStatusCode());
        assertEquals("[0]", ended.toString());
        status = result(CastMirroring.CastMirroringApi.isMirroring(client));
        // After the stop, isMirroring still returns a result, but with code 2005 and no device.
        assertEquals(2005, status.getStatus().getStatusCode());
        assertNull(status.getCastDevice());
    }

    @Test
    public void errorsOfTheServiceAndOfNoServiceBecomeTheResults() {
        // The service's own error constants come back unchanged as the status codes of the calls.
        assertEquals(CastMirroringService.NO_DEVICE,
                result(CastMirroring.CastMirroringApi.startMirroring(client, "receiver-app", intent))
                        .getStatus().getStatusCode());
        assertEquals(CastMirroringService.NOT_MIRRORING,
                result(CastMirroring.CastMirroringApi.stopMirroring(client)).getStatus().getStatusCode());

        // This client is built but never connected, and a call through it yields code 8 and a null
        // device.
        GoogleApiClient unbound = new GoogleApiClient.Builder(RuntimeEnvironment.getApplication())
                .addApi(CastMirroring.API).build();
        CastMirroringApi.IsMirroringStatus failed = result(CastMirroring.CastMirroringApi.isMirroring(unbound));
        assertEquals(8, failed.getStatus().getStatusCode());
        assertNull(failed.getCastDevice());
    }
}
