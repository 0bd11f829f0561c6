/*
 * Registers a broker for each start action, each serving a Binder that reports one interface
 * descriptor, and connects a client with both APIs, which must succeed. A second client asks for
 * reminders alone. Its broker now hands out a Binder with the pseudonymous descriptor, and that
 * connection must fail. The client therefore checks the descriptor of the binder it receives and
 * does not take any binder it is given.
 */
package com.google.android.gms.pseudonymous;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Binder;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.reminders.Reminders;
import com.google.android.gms.stubs.ServiceBroker;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import host.Host;

/** An app connects the pseudonymous id and reminders APIs through the broker of each action. */
@RunWith(RobolectricTestRunner.class)
public class PseudonymousIdTest {
    /**
     * A null owner means the Binder only records the descriptor it reports, and a local interface
     * lookup finds nothing.
     */
    private static Binder service(String descriptor) {
        Binder service = new Binder();
        service.attachInterface(null, descriptor);
        return service;
    }

    @Test
    public void bothApisConnectToTheirServicesAndNotToAnotherOne() {
        Host.bindBroker("com.google.android.gms.pseudonymous.service.START",
                new ServiceBroker(service("com.google.android.gms.pseudonymous.internal.IPseudonymousIdService")));
        Host.bindBroker("com.google.android.gms.reminders.service.START",
                new ServiceBroker(service("com.google.android.gms.reminders.internal.IRemindersService")));
        GoogleApiClient client = new GoogleApiClient.Builder(RuntimeEnvironment.getApplication())
                .addApi(PseudonymousId.API).addApi(Reminders.API).setAccountName("jane@gmail.com").build();
        client.connect();
        // Host.idle lets the connection work finish before isConnected is checked.
        Host.idle();
        assertTrue(client.isConnected());

        // a service of another descriptor is refused
        Host.bindBroker("com.google.android.gms.reminders.service.START",
                new ServiceBroker(service("com.google.android.gms.pseudonymous.internal.IPseudonymousIdService")));
        // Binding the reminders action again replaces its earlier broker, so this client receives
        // the binder with the wrong descriptor.
        GoogleApiClient other = new GoogleApiClient.Builder(RuntimeEnvironment.getApplication())
                .addApi(Reminders.API).build();
        other.connect();
        Host.idle();
        assertFalse(other.isConnected());
    }
}
