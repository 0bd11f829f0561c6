/*
 * These tests build a minimal API on top of GoogleApiClient and exercise it end to end.
 * EchoService is a local Binder under DESCRIPTOR, EchoClient extends uq and turns the binder back
 * into that service, and EchoCall extends ur to run echo("hi") against it; API ties these together
 * through a builder that creates EchoClient. registerBroker binds a ServiceBroker holding the
 * service under the icing bind action. client() records "connected" or the failure's error code
 * into events, so that list shows which callbacks fired and in what order. The tests cover a call
 * made after connecting, a call made before connecting, a client with no broker, a disconnect
 * while still connecting, and a service whose descriptor does not match.
 */
package com.google.android.gms.common.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;
import android.os.RemoteException;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtil;
import com.google.android.gms.common.internal.d;
import com.google.android.gms.common.internal.g;
import com.google.android.gms.common.internal.i;
import com.google.android.gms.common.internal.q;
import com.google.android.gms.internal.uq;
import com.google.android.gms.internal.ur;
import com.google.android.gms.stubs.ServiceBroker;

import host.Host;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * A client of the icing bind action (uq) reaches a service through the broker stand-in, and a call
 * (ur) runs against it through GoogleApiClient.
 */
@RunWith(RobolectricTestRunner.class)
public class GoogleApiClientTest {
    private static final String DESCRIPTOR = "test.IEchoService";

    /** The service: answers what it is sent. */
    static final class EchoService extends Binder implements IInterface {
        EchoService() {
            // Attaching under DESCRIPTOR makes queryLocalInterface(DESCRIPTOR) return this same
            // object, which is how EchoClient's q recovers the service without a proxy.
            attachInterface(this, DESCRIPTOR);
        }

        String echo(String text) {
            return "echo " + text;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }

    static final class EchoClient extends uq<EchoService> {
        EchoClient(Context context, GoogleApiClient.ConnectionCallbacks callbacks, GoogleApiClient.OnConnectionFailedListener listener) {
            super(context, callbacks, listener);
        }

        @Override
        protected String bP() {
            return DESCRIPTOR;
        }

        @Override
        protected EchoService q(IBinder binder) {
            // Binder.queryLocalInterface returns null when the binder was attached under a
            // different descriptor, which is the case serviceOfAnotherInterfaceFailsTheConnection
            // sets up.
            return (EchoService) binder.queryLocalInterface(DESCRIPTOR);
        }

        @Override
        protected void a(q broker, i.d callbacks) throws RemoteException {
            // The broker receives the callbacks and a g built from 32 and the app's package name;
            // 32 is also the key registerBroker files the service under.
            broker.a(callbacks, new g(32).bn(getContext().getPackageName()));
        }
    }

    static final class EchoResult implements Result {
        final Status status;
        final String text;

        EchoResult(Status status, String text) {
            this.status = status;
            this.text = text;
        }

        @Override
        public Status getStatus() {
            return status;
        }
    }

    static final class EchoCall extends ur<EchoResult, EchoClient> {
        @Override
        protected void a(EchoClient client) throws RemoteException {
            // The result carries Status.TO, and the tests expect its text to read "echo hi".
            f(new EchoResult(Status.TO, client.sM().echo("hi")));
        }

        @Override
        protected EchoResult createFailedResult(Status status) {
            // A failed result keeps the failure's status and a null text, which
            // callOnClientThatCannotConnectFailsWithItsStatus checks.
            return new EchoResult(status, null);
        }
    }

    /**
     * The builder ignores the looper, settings and options and passes only the context and the two
     * listeners to EchoClient.
     */
    static final Api<Api.ApiOptions.NoOptions> API = new Api<Api.ApiOptions.NoOptions>(new Api.b<EchoClient, Api.ApiOptions.NoOptions>() {
        @Override
        public EchoClient a(Context context, Looper looper, d settings, Api.ApiOptions.NoOptions options,
                GoogleApiClient.ConnectionCallbacks callbacks, GoogleApiClient.OnConnectionFailedListener listener) {
            return new EchoClient(context, callbacks, listener);
        }

        @Override
        public int getPriority() {
            return 0;
        }
    }, new Api.c<EchoClient>());

    /**
     * Both listeners in client() append to this list: the string "connected", or the integer error
     * code of a failed connection.
     */
    private final List<Object> events = new ArrayList<Object>();

    private GoogleApiClient client() {
        return new GoogleApiClient.Builder(RuntimeEnvironment.getApplication()).addApi(API)
                .addConnectionCallbacks(new GoogleApiClient.ConnectionCallbacks() {
                    @Override
                    public void onConnected(Bundle connectionHint) {
                        events.add("connected");
                    }

                    @Override
                    public void onConnectionSuspended(int cause) {
                    }
                })
                .addOnConnectionFailedListener(new GoogleApiClient.OnConnectionFailedListener() {
                    @Override
                    public void onConnectionFailed(ConnectionResult result) {
                        events.add(result.getErrorCode());
                    }
                }).build();
    }

    private static void registerBroker(IBinder service) {
        // The service is added under key 32 to match the g that EchoClient's a override builds.
        Host.bindBroker("com.google.android.gms.icing.INDEX_SERVICE", new ServiceBroker().add(32, service));
    }

    @Test
    public void connectsThroughTheBrokerAndReachesTheService() throws RemoteException {
        registerBroker(new EchoService());
        GoogleApiClient apiClient = client();
        apiClient.connect();
        // The connection is still pending right after connect and only completes once Host.idle
        // runs the queued work.
        assertTrue(apiClient.isConnecting());
        Host.idle();
        assertTrue(apiClient.isConnected());
        assertEquals("[connected]", events.toString());
        EchoCall call = apiClient.a(new EchoCall());
        assertEquals("echo hi", call.await().text);
        // Under this host, the availability check reports 0.
        assertEquals(0, GooglePlayServicesUtil.isGooglePlayServicesAvailable(RuntimeEnvironment.getApplication()));
        apiClient.disconnect();
        assertFalse(apiClient.isConnected());
    }

    @Test
    public void pendingResultDeliversToAwaitAndCallback() {
        registerBroker(new EchoService());
        GoogleApiClient apiClient = client();
        // queued until the connection is made
        PendingResult<EchoResult> result = apiClient.a(new EchoCall());
        apiClient.connect();
        Host.idle();
        // The queued call produced its result during the idle, so the bounded await returns it.
        assertEquals("echo hi", result.await(1, TimeUnit.SECONDS).text);
        result.setResultCallback(new ResultCallback<EchoResult>() {
            @Override
            public void onResult(EchoResult delivered) {
                events.add(delivered.text);
            }
        });
        // The callback is set after the result already exists, and Host.idle is needed before it
        // runs, so "echo hi" lands after "connected".
        Host.idle();
        assertEquals("[connected, echo hi]", events.toString());
    }

    @Test
    public void callOnClientThatCannotConnectFailsWithItsStatus() {
        // nothing serves the bind action: the bind gives no broker
        GoogleApiClient apiClient = client();
        PendingResult<EchoResult> result = apiClient.a(new EchoCall());
        apiClient.connect();
        Host.idle();
        assertFalse(apiClient.isConnected());
        // The failure listener fires once with code 1, and the call queued before connect fails
        // with that same code.
        assertEquals("[1]", events.toString());
        EchoResult failed = result.await();
        assertEquals(1, failed.getStatus().getStatusCode());
        assertNull(failed.text);
        // executing while disconnected fails at once with the connection's status
        assertEquals(1, apiClient.b(new EchoCall()).await().getStatus().getStatusCode());
    }

    @Test
    public void callQueuedWhileConnectingFailsWhenDisconnected() {
        registerBroker(new EchoService());
        GoogleApiClient apiClient = client();
        apiClient.connect();
        PendingResult<EchoResult> result = apiClient.a(new EchoCall());
        apiClient.disconnect();
        // The disconnect comes before any Host.idle, so the queued call never reaches the service
        // and fails with code 8.
        assertEquals(8, result.await(1, TimeUnit.SECONDS).getStatus().getStatusCode());
    }

    @Test
    public void serviceOfAnotherInterfaceFailsTheConnection() {
        Binder other = new Binder();
        // Attached under a descriptor other than DESCRIPTOR, this binder gives EchoClient's q a
        // null, and the connection is expected to fail with code 8.
        other.attachInterface(null, "test.IOtherService");
        registerBroker(other);
        GoogleApiClient apiClient = client();
        apiClient.connect();
        Host.idle();
        assertFalse(apiClient.isConnected());
        assertEquals("[8]", events.toString());
    }
}
