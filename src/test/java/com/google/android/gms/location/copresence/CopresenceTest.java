/*
 * Tests copresence through GoogleApiClient with Copresence.API, served by a CopresenceService
 * placed inside the LocationService that the broker serves under the location start action. Each
 * test connects a client for an account, sends batches of publish, subscribe and remove operations
 * or settings updates, and reads the service's per-package state to check them. The tests cover
 * delivery of matching messages to intents and listeners and settings that merge across updates.
 * They also cover status 10 for remove-all batches sent as the services' own package, and status 5
 * for every call when no account is set.
 */
package com.google.android.gms.location.copresence;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.PendingIntent;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.people.data.Audience;
import com.google.android.gms.stubs.CopresenceService;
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

/** The copresence jobs through Copresence.API, served by the copresence stand-in behind the location service. */
@RunWith(RobolectricTestRunner.class)
public class CopresenceTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final CopresenceService service = new CopresenceService(context);

    @Before
    public void serve() {
        // A new broker and service for each test; every client in a test reaches this one service,
        // which keeps its state per calling package.
        Host.bindBroker("com.google.android.gms.location.service.START", new ServiceBroker(new LocationService(context, service)));
    }

    /**
     * Builds and connects a client for the given account, which may be null; Host.idle lets the
     * connection finish before any call is made.
     */
    private GoogleApiClient connect(String account) {
        GoogleApiClient client = new GoogleApiClient.Builder(context).addApi(Copresence.API).setAccountName(account).build();
        client.connect();
        Host.idle();
        return client;
    }

    @Test
    public void batchesPublishAndSubscribeAndRemoveAgain() {
        GoogleApiClient client = connect("jane@gmail.com");
        PendingIntent intent = PendingIntent.getBroadcast(context, 0, new Intent("messages"), PendingIntent.FLAG_MUTABLE);
        Message hello = new Message("chat", "text", "hello".getBytes());
        // Two publications with the same message and one subscription by intent, all in one batch
        // answered by a single status.
        Copresence.Batch batch = new Copresence.BatchBuilder()
                .publish("a", hello, Strategy.DEFAULT, new AccessPolicy("friends", 60000))
                .publish("b", hello, Strategy.DEFAULT, new AccessPolicy("friends", 60000))
                .subscribe(new MessageFilter("chat", "text"), Strategy.DEFAULT, intent)
                .build();
        assertEquals(0, Copresence.CopresenceApi.batch(client, batch).await().getStatusCode());
        assertEquals(Arrays.asList("a", "b"), service.publicationIds(context.getPackageName()));
        assertEquals(1, service.subscriptionCount(context.getPackageName()));
        // the subscription's intent is sent each matching publication's message once
        List<Intent> sent = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents();
        assertEquals(1, sent.size());
        List<Message> messages = sent.get(0).getParcelableArrayListExtra(CopresenceService.EXTRA_MESSAGES);
        assertEquals(2, messages.size());
        // Index 1 is publication b's message; both carry the same content.
        assertEquals("hello", new String(messages.get(1).getContent()));

        // Removes one publication by id and the subscription by its intent in one batch.
        Copresence.CopresenceApi.batch(client, new Copresence.BatchBuilder().unpublish("a").unsubscribe(intent).build()).await();
        assertEquals(Arrays.asList("b"), service.publicationIds(context.getPackageName()));
        assertEquals(0, service.subscriptionCount(context.getPackageName()));
        // unpublishAll drops the remaining publication b.
        Copresence.CopresenceApi.batch(client, new Copresence.BatchBuilder().unpublishAll().build()).await();
        assertEquals(0, service.publicationIds(context.getPackageName()).size());
    }

    @Test
    public void aListenerHearsOfMatchingMessagesUntilItUnsubscribes() {
        GoogleApiClient client = connect("jane@gmail.com");
        final List<String> heard = new ArrayList<String>();
        MessageListener listener = new MessageListener() {
            @Override
            public void onStatusReceived(int status) {
            }

            @Override
            public void onMessagesReceived(List<SubscribedMessage> messages) {
                for (SubscribedMessage message : messages) {
                    heard.add(new String(message.getMessage().getContent()));
                }
            }
        };
        AccessPolicy policy = new AccessPolicy("friends", 60000);
        // a publication and its subscription in one batch: told once
        Copresence.CopresenceApi.batch(client, new Copresence.BatchBuilder()
                .publish("a", new Message("chat", "text", "early".getBytes()), Strategy.DEFAULT, policy)
                .subscribe(new MessageFilter("chat", "text"), Strategy.DEFAULT, listener).build()).await();
        // b has type image, so it fails the text filter; only c is heard.
        Copresence.CopresenceApi.batch(client, new Copresence.BatchBuilder()
                .publish("b", new Message("chat", "image", "other".getBytes()), Strategy.DEFAULT, policy)
                .publish("c", new Message("chat", "text", "late".getBytes()), Strategy.DEFAULT, policy).build()).await();
        Copresence.CopresenceApi.batch(client, new Copresence.BatchBuilder().unsubscribe(listener).build()).await();
        assertEquals(0, service.subscriptionCount(context.getPackageName()));
        // Published after the listener left, so "gone" never reaches heard.
        Copresence.CopresenceApi.batch(client, new Copresence.BatchBuilder()
                .publish("d", new Message("chat", "text", "gone".getBytes()), Strategy.DEFAULT, policy).build()).await();
        assertEquals("[early, late]", heard.toString());
    }

    @Test
    public void settingsAreWrittenAndReadBackNarrowed() {
        GoogleApiClient client = connect("jane@gmail.com");
        // Opt-in starts false for a fresh account.
        assertFalse(Copresence.SettingsApi.queryOptIn(client).await().isOptedIn());
        // The settings returned by this update are expected to be enabled at once.
        assertTrue(Copresence.SettingsApi.updateSettings(client, f.S(true)).await().pM().isEnabled());
        Copresence.SettingsApi.updateSettings(client, f.m("ann@gmail.com", true)).await();
        Audience friends = new Audience(Arrays.asList("g1", "g2"));
        Copresence.SettingsApi.updateSettings(client, f.a("friends", friends)).await();

        // each update kept what the others set
        assertTrue(Copresence.SettingsApi.queryOptIn(client).await().isOptedIn());
        assertTrue(Copresence.SettingsApi.queryOptInForAccount(client, "ann@gmail.com").await().isOptedIn());
        assertFalse(Copresence.SettingsApi.queryOptInForAccount(client, "bob@gmail.com").await().isOptedIn());
        assertEquals(friends, Copresence.SettingsApi.queryAcl(client, "friends").await().getAcl());
        // An unknown ACL name is a success with a null ACL, not an error status.
        CopresenceSettingsApi.AclResult unknown = Copresence.SettingsApi.queryAcl(client, "family").await();
        assertTrue(unknown.getStatus().isSuccess());
        assertNull(unknown.getAcl());
    }

    @Test
    public void googlePlayServicesItselfMayNotRemoveAll() {
        // Wraps the app context to report the services' own package name, so the client's calls
        // are made as that package.
        Context gms = new ContextWrapper(context) {
            @Override
            public String getPackageName() {
                return "com.google.android.gms";
            }
        };
        GoogleApiClient client = new GoogleApiClient.Builder(gms).addApi(Copresence.API).setAccountName("jane@gmail.com").build();
        client.connect();
        Host.idle();
        Message hello = new Message("chat", "text", "hello".getBytes());
        Copresence.CopresenceApi.batch(client, new Copresence.BatchBuilder()
                .publish("a", hello, Strategy.DEFAULT, new AccessPolicy("friends", 60000)).build()).await();
        // The batch pairs an allowed unpublish with unpublishAll, and the whole batch is refused
        // with 10.
        Status refused = Copresence.CopresenceApi.batch(client, new Copresence.BatchBuilder()
                .unpublish("a").unpublishAll().build()).await();
        assertEquals(10, refused.getStatusCode());
        // unsubscribeAll is refused with the same code.
        assertEquals(10, Copresence.CopresenceApi.batch(client, new Copresence.BatchBuilder().unsubscribeAll().build())
                .await().getStatusCode());
        // the refused batch changed nothing
        assertEquals(Arrays.asList("a"), service.publicationIds("com.google.android.gms"));
    }

    @Test
    public void withoutAnAccountCallsAnswerFive() {
        // A null account still connects; the refusal comes with each call instead.
        GoogleApiClient client = connect(null);
        assertTrue(client.isConnected());
        // Batches, settings reads and settings writes all answer 5.
        assertEquals(5, Copresence.CopresenceApi.batch(client, new Copresence.BatchBuilder().unpublishAll().build())
                .await().getStatusCode());
        assertEquals(5, Copresence.SettingsApi.queryOptIn(client).await().getStatus().getStatusCode());
        assertEquals(5, Copresence.SettingsApi.updateSettings(client, f.S(true)).await().getStatus().getStatusCode());
    }
}
