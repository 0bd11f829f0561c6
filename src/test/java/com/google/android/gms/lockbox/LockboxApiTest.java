/*
 * Tests the lockbox calls through GoogleApiClient with Lockbox.API against a LockboxService that
 * the broker serves under the lockbox start action. The shared listener appends account=optedIn to
 * changes for every opt-in change; notices arrive only after Host.idle, so each test idles before
 * reading changes. The tests cover opt-in read back, one notice per real change, clearing the
 * listener with null, disconnect unregistering it, writes failing after disconnect, signing in by
 * an account secret, and how calls fail when nothing is bound.
 */
package com.google.android.gms.lockbox;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.accounts.Account;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.stubs.LockboxService;
import com.google.android.gms.stubs.ServiceBroker;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import host.Host;

/** The lockbox jobs through Lockbox.API, served by the lockbox service stand-in through the broker. */
@RunWith(RobolectricTestRunner.class)
public class LockboxApiTest {
    private static final Account JANE = new Account("jane@gmail.com", "com.google");
    private static final Account ANN = new Account("ann@gmail.com", "com.google");
    private final List<String> changes = new ArrayList<String>();
    /**
     * An instance field, so every test starts with an empty changes list.
     */
    private final LockboxApi.OptInStatusChangedListener listener = new LockboxApi.OptInStatusChangedListener() {
        @Override
        public void onOptInStatusChanged(LockboxApi.OptInStatus status) {
            changes.add(status.getAccountName() + "=" + status.isOptedIn());
        }
    };

    /**
     * Returns even when nothing is bound; callers check isConnected where it matters.
     */
    private static GoogleApiClient connect() {
        GoogleApiClient client = new GoogleApiClient.Builder(RuntimeEnvironment.getApplication())
                .addApi(Lockbox.API).build();
        client.connect();
        Host.idle();
        return client;
    }

    @Test
    public void optInIsReadBackAndToldToTheListenerUntilItIsCleared() {
        // Each test binds a new service, so no opt-in or sign-in carries over between tests.
        Host.bindBroker("com.google.android.gms.lockbox.service.START", new ServiceBroker(new LockboxService()));
        GoogleApiClient client = connect();
        assertTrue(client.isConnected());
        assertEquals(0, Lockbox.LockboxApi.setOptInStatusChangedListener(client, listener).await().getStatusCode());
        assertFalse(Lockbox.LockboxApi.getOptInStatus(client, JANE).await().getOptInStatus().isOptedIn());
        // Null options are accepted just like a LockboxOptInOptions instance.
        assertTrue(Lockbox.LockboxApi.optIn(client, JANE, null).await().isSuccess());
        assertTrue(Lockbox.LockboxApi.optIn(client, JANE, new LockboxOptInOptions()).await().isSuccess());
        LockboxApi.OptInStatus status = Lockbox.LockboxApi.getOptInStatus(client, JANE).await().getOptInStatus();
        assertEquals("jane@gmail.com", status.getAccountName());
        assertTrue(status.isOptedIn());
        // The change notice is delivered only when the host runs its pending work.
        Host.idle();
        // told once: the second opt-in changed nothing
        assertEquals("[jane@gmail.com=true]", changes.toString());

        // Passing null clears the listener, so opting in the second account adds nothing.
        Lockbox.LockboxApi.setOptInStatusChangedListener(client, null).await();
        Lockbox.LockboxApi.optIn(client, ANN, null).await();
        Host.idle();
        assertEquals(1, changes.size());
    }

    @Test
    public void disconnectUnregistersTheListener() {
        Host.bindBroker("com.google.android.gms.lockbox.service.START", new ServiceBroker(new LockboxService()));
        GoogleApiClient first = connect();
        // The listener is set through the first client only; its disconnect is expected to remove
        // it from the service.
        Lockbox.LockboxApi.setOptInStatusChangedListener(first, listener).await();
        first.disconnect();
        GoogleApiClient second = connect();
        Lockbox.LockboxApi.optIn(second, ANN, null).await();
        Host.idle();
        assertEquals("[]", changes.toString());
        // The opt-in still took effect in the service even though nobody was told.
        assertTrue(Lockbox.LockboxApi.getOptInStatus(second, ANN).await().getOptInStatus().isOptedIn());
    }

    @Test
    public void anOptInAfterDisconnectFails() {
        Host.bindBroker("com.google.android.gms.lockbox.service.START", new ServiceBroker(new LockboxService()));
        GoogleApiClient client = connect();
        client.disconnect();
        // The write fails after disconnect, and a fresh client confirms the account was not opted
        // in.
        assertFalse(Lockbox.LockboxApi.optIn(client, JANE, null).await().isSuccess());
        assertFalse(Lockbox.LockboxApi.getOptInStatus(connect(), JANE).await().getOptInStatus().isOptedIn());
    }

    @Test
    public void anAccountSecretSignsTheDeviceIn() {
        Host.bindBroker("com.google.android.gms.lockbox.service.START", new ServiceBroker(new LockboxService()));
        GoogleApiClient client = connect();
        assertFalse(Lockbox.LockboxApi.getSignedInStatus(client).await().getSignedInStatus().isSignedIn());
        // A null account is accepted, and the secret alone signs the device in.
        assertTrue(Lockbox.LockboxApi.setAccountSecret(client, null, "s3cret").await().isSuccess());
        LockboxApi.SignedInStatusResult result = Lockbox.LockboxApi.getSignedInStatus(client).await();
        assertTrue(result.getStatus().isSuccess());
        assertTrue(result.getSignedInStatus().isSignedIn());
    }

    @Test
    public void withoutTheServiceCallsFailWithNoStatus() {
        // No broker is bound in this test, so the client never connects.
        GoogleApiClient client = connect();
        assertFalse(client.isConnected());
        // a read waits for a connection that does not come
        LockboxApi.OptInStatusResult optIn = Lockbox.LockboxApi.getOptInStatus(client, JANE).await(10, TimeUnit.MILLISECONDS);
        assertFalse(optIn.getStatus().isSuccess());
        assertNull(optIn.getOptInStatus());
        assertNull(Lockbox.LockboxApi.getSignedInStatus(client).await(10, TimeUnit.MILLISECONDS).getSignedInStatus());
        // a write fails at once with the connection's code
        assertEquals(1, Lockbox.LockboxApi.setAccountSecret(client, JANE, "s").await().getStatusCode());
    }
}
