/*
 * Runs the people API end to end against an in-process PeopleService fake, the way an app would.
 * Before each test, connect seeds owners and people, binds the fake through a ServiceBroker to the
 * people service start action, then builds and connects a GoogleApiClient with People.API. Tests
 * call the API's static methods and block on each PendingResult through get. Results are checked
 * through status codes, through DataHolder columns flattened to strings by column, and through
 * state the fake records.
 */
package com.google.android.gms.people;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.graphics.Bitmap;
import android.net.Uri;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.data.DataHolder;
import com.google.android.gms.internal.rl;
import com.google.android.gms.people.model.AggregatedPersonBuffer;
import com.google.android.gms.people.model.AutocompleteBuffer;
import com.google.android.gms.people.model.AvatarReference;
import com.google.android.gms.stubs.PeopleService;
import com.google.android.gms.stubs.ServiceBroker;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.concurrent.TimeUnit;

import host.Host;

/** The people API's jobs, called as an app calls them, through a GoogleApiClient with People.API. */
@RunWith(RobolectricTestRunner.class)
public class PeopleTest {
    /**
     * The account most tests use; setup gives it a personal owner, a page owner with id p1, an
     * avatar URL and three people g1, g2 and g3.
     */
    private static final String ANN = "ann@example.com";

    /**
     * Kept so tests can seed images and read what the fake recorded: last syncs, synced raw
     * contacts and contact-sync circles.
     */
    private PeopleService service;
    private GoogleApiClient client;

    /**
     * Runs before every test, so each one starts from a freshly seeded fake and a newly connected
     * client. The final assertTrue fails the test at once if idling did not complete the
     * connection.
     */
    @Before
    public void connect() {
        service = new PeopleService(RuntimeEnvironment.getApplication())
                .putOwner(ANN, null, "Ann", "http://images/ann").putOwner(ANN, "p1", "Ann's Shop", null)
                .putOwner("bob@example.com", null, "Bob", null)
                .putPerson(ANN, null, "g1", "Carol King", "carol@example.com")
                .putPerson(ANN, null, "g2", "Dave Smith", "dave@example.com")
                .putPerson(ANN, null, "g3", "Carla Diaz", "carla@example.com");
        Host.bindBroker("com.google.android.gms.people.service.START", new ServiceBroker(service));
        client = new GoogleApiClient.Builder(RuntimeEnvironment.getApplication()).addApi(People.API).build();
        client.connect();
        Host.idle();
        assertTrue(client.isConnected());
    }

    /**
     * Every call in these tests goes through here, so each result is awaited only after Host.idle.
     * The one-second cap keeps an unanswered call from hanging the test.
     */
    private static <R extends Result> R get(PendingResult<R> pending) {
        Host.idle();
        return pending.await(1, TimeUnit.SECONDS);
    }

    /**
     * Reads one string column from every row in row order and joins the values as a List's
     * toString. For example, rows holding A and B give "[A, B]", and zero rows give "[]".
     */
    private static String column(DataHolder rows, String column) {
        List<String> values = new ArrayList<String>();
        for (int row = 0; row < rows.getCount(); row++) {
            values.add(rows.getString(column, row));
        }
        return values.toString();
    }

    @Test
    public void loadsOwnersAndOneOwner() {
        // Default options leave out page owners, so only the two personal owners are listed.
        Graph.LoadOwnersResult all = get(People.GraphApi.loadOwners(client, new Graph.LoadOwnersOptions()));
        assertEquals("[Ann, Bob]", column(all.getOwners(), "display_name"));
        // With pages included and sorted by account, the page owner shares the first account's
        // name, so that name appears twice before the second account.
        Graph.LoadOwnersResult withPages = get(People.GraphApi.loadOwners(client,
                new Graph.LoadOwnersOptions().setIncludePlusPages(true).setSortOrder(Graph.SORT_ORDER_ACCOUNT)));
        assertEquals("[ann@example.com, ann@example.com, bob@example.com]", column(withPages.getOwners(), "account_name"));
        // Asking for one owner with a page id returns just that page's row.
        assertEquals("[Ann's Shop]", column(get(People.GraphApi.loadOwner(client, ANN, "p1")).getOwners(), "display_name"));
        // An account that was never seeded answers with status code 5 rather than an empty list.
        assertEquals(5, get(People.GraphApi.loadOwner(client, "eve@example.com", null)).getStatus().getStatusCode());
    }

    @Test
    public void addsUpdatesAndRemovesCircles() {
        // addCircle returns the new circle's id, which the later calls in this test use.
        String friends = get(People.GraphUpdateApi.addCircle(client, ANN, null, "Friends", "circle")).getCircleId();
        String work = get(People.GraphUpdateApi.addCircle(client, ANN, null, "Work", "public")).getCircleId();
        // A circle type string the fake does not know fails with status code 10.
        assertEquals(10, get(People.GraphUpdateApi.addCircle(client, ANN, null, "Odd", "nosuchtype")).getStatus().getStatusCode());
        // updateCircle yields a bare Status, so its code is read directly; 0 is success.
        assertEquals(0, get(People.GraphUpdateApi.updateCircle(client, ANN, null, work, "Colleagues", null, null)).getStatusCode());
        assertTrue(get(People.GraphUpdateApi.setCircleVisibility(client, ANN, null, work, false)).isSuccess());
        // This call takes no page id. Together with the line above, both circles end up hidden,
        // which the visible column below confirms.
        assertTrue(get(People.GraphUpdateApi.setPersonCircleVisibility(client, ANN, friends, false)).isSuccess());

        // setGetVisibility(true) asks for the visible column that the next assertions read.
        DataHolder circles = get(People.GraphApi.loadCircles(client, ANN, null,
                new Graph.LoadCirclesOptions().setGetVisibility(true))).getCircles();
        // Rows come back in the order the circles were added, and the rename shows.
        assertEquals("[Friends, Colleagues]", column(circles, "name"));
        assertEquals("[false, false]", column(circles, "visible"));
        // Type filter 1 plus the prefix co keeps only the renamed public circle. The prefix
        // matches a name that starts with a capital C, so the match ignores case.
        Graph.LoadCirclesOptions publicCo = new Graph.LoadCirclesOptions().setFilterCircleType(1).setFilterCircleNamePrefix("co");
        assertEquals("[" + work + "]", column(get(People.GraphApi.loadCircles(client, ANN, null, publicCo)).getCircles(), "circle_id"));

        assertTrue(get(People.GraphUpdateApi.removeCircle(client, ANN, null, friends)).isSuccess());
        // Removal is not idempotent: removing the same id a second time answers with status code
        // 10.
        assertEquals(10, get(People.GraphUpdateApi.removeCircle(client, ANN, null, friends)).getStatusCode());
        assertEquals("[Colleagues]", column(get(People.GraphApi.loadCircles(client, ANN, null,
                new Graph.LoadCirclesOptions())).getCircles(), "name"));
    }

    @Test
    public void putsPeopleInCirclesAndLoadsThem() {
        String friends = get(People.GraphUpdateApi.addCircle(client, ANN, null, "Friends", "circle")).getCircleId();
        // Returns the member ids after the change, here the two people just added.
        assertEquals(Arrays.asList("g1", "g2"), get(People.GraphUpdateApi.updateCircleMembers(client, ANN, null, friends,
                Arrays.asList("g1", "g2"))).getMemberIds());
        // Adds the first list and removes the second. Starting from g1,g2, adding g3 and removing
        // g2 leaves g1,g3.
        assertEquals(Arrays.asList("g1", "g3"), get(People.GraphUpdateApi.updatePersonCircle(client, ANN, null, friends,
                Arrays.asList("g3"), Arrays.asList("g2"))).getMemberIds());
        // An unknown person id makes the whole update fail with status code 10.
        assertEquals(10, get(People.GraphUpdateApi.updatePersonCircle(client, ANN, null, friends,
                Arrays.asList("nobody"), new ArrayList<String>())).getStatus().getStatusCode());

        DataHolder inCircle = get(People.GraphApi.loadPeople(client, ANN, null,
                new Graph.LoadPeopleOptions().setFilterCircleId(friends))).getPeople();
        // Members come back sorted by name, so g3's row precedes g1's.
        assertEquals("[Carla Diaz, Carol King]", column(inCircle, "name"));
        // The query matches part of a name, and smi finds one person.
        DataHolder smith = get(People.GraphApi.loadPeople(client, ANN, null, new Graph.LoadPeopleOptions().setQuery("smi")))
                .getPeople();
        assertEquals("[g2]", column(smith, "gaia_id"));
        // in_circle is false because g2 was removed from the circle above.
        assertEquals("[false]", column(smith, "in_circle"));
        // A gaia id filter narrows the aggregation load to that single person.
        assertEquals("[Carol King]", column(get(People.GraphApi.loadPeopleForAggregation(client, ANN, null,
                new Graph.LoadAggregatedPeopleOptions().setFilterGaiaId("g1"))).getPeople(), "name"));
        // Rows here carry the person's contact info, for g3 the email seeded in setup.
        assertEquals("[carla@example.com]", column(get(People.GraphApi.loadContactsGaiaIds(client,
                new Graph.LoadContactsGaiaIdsOptions().setFilterGaiaId("g3"))).getGaiaIds(), "contact_info"));
    }

    @Test
    public void aggregatedPeopleAreReadUntilReleased() {
        // The query car matches two names, listed g3 before g1, the same name order as the circle
        // listing.
        Graph.LoadAggregatedPeopleResult result = get(People.GraphApi.loadAggregatedPeople(client, ANN, null,
                new Graph.LoadAggregatedPeopleOptions().setQuery("car")));
        AggregatedPersonBuffer people = result.getAggregatedPeople();
        assertEquals(2, people.getCount());
        assertEquals("g3", people.get(0).getGaiaId());
        assertEquals("g1", people.get(1).getGaiaId());
        // After release the buffer built from the result must not be read; the test requires
        // getCount to throw IllegalStateException.
        result.release();
        try {
            people.getCount();
            fail();
        } catch (IllegalStateException expected) {
            // released
        }
    }

    @Test
    public void consentIsNeededUntilDismissed() {
        // Consent state lives in the fake, so every test starts with consent needed until it is
        // dismissed for that owner.
        assertTrue(get(People.GraphUpdateApi.loadAddToCircleConsent(client, ANN, null)).isConsentNeeded());
        assertTrue(get(People.GraphUpdateApi.dismissAddToCircleConsent(client, ANN, null)).isSuccess());
        assertFalse(get(People.GraphUpdateApi.loadAddToCircleConsent(client, ANN, null)).isConsentNeeded());
    }

    @Test
    public void loadsImagesAtTheSizeAsked() {
        // Stores a 100x80 bitmap under the owner's avatar URL and returns the avatar id that
        // loadByAvatarId takes below.
        long id = service.putImage("http://images/ann", Bitmap.createBitmap(100, 80, Bitmap.Config.ARGB_8888));
        assertEquals(100, get(People.ImageApi.loadByUrl(client, "http://images/ann")).getBitmap().getWidth());
        // With width and height both given, the bitmap comes back at exactly 50x20 instead of
        // keeping the 100x80 proportion.
        Bitmap sized = get(People.ImageApi.loadByUrl(client, "http://images/ann", 50, 20)).getBitmap();
        assertEquals("50x20", sized.getWidth() + "x" + sized.getHeight());
        assertEquals(80, get(People.ImageApi.loadByAvatarId(client, id)).getBitmap().getHeight());
        // The owner avatar is found through the URL seeded on the owner in setup, so it is the
        // same 100-wide bitmap.
        assertEquals(100, get(People.ImageApi.loadOwnerAvatar(client, ANN, null)).getBitmap().getWidth());
        Bitmap owner = get(People.ImageApi.loadOwnerAvatar(client, ANN, null, 40, 30)).getBitmap();
        assertEquals("40x30", owner.getWidth() + "x" + owner.getHeight());
        assertEquals(16, get(People.ImageApi.loadByReference(client, new AvatarReference("http://images/ann"),
                new Images.LoadImageOptions().setImageSize(16))).getBitmap().getWidth());
        // A URL with no stored image answers with status code 10 and a null bitmap rather than
        // throwing.
        Images.LoadImageResult missing = get(People.ImageApi.loadByUrl(client, "http://images/none"));
        assertEquals(10, missing.getStatus().getStatusCode());
        assertNull(missing.getBitmap());
    }

    @Test
    public void setsAnAvatarFromAFileAndPutsBackTheDefault() throws Exception {
        // A real 12x12 PNG is written to the cache dir so setAvatar can read it through a file
        // Uri. The try block closes the stream before the read.
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "avatar.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(12, 12, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Images.SetAvatarResult set = get(People.ImageApi.setAvatar(client, ANN, null, Uri.fromFile(file), false));
        assertTrue(set.getStatus().isSuccess());
        // After the set, the owner avatar is the 12-pixel bitmap from the file.
        assertEquals(12, get(People.ImageApi.loadOwnerAvatar(client, ANN, null)).getBitmap().getWidth());
        // A null Uri with true brings back the owner's original avatar URL.
        assertEquals("http://images/ann", get(People.ImageApi.setAvatar(client, ANN, null, null, true)).getAvatarUrl());
        // A Uri to a file that does not exist answers with status code 10.
        assertEquals(10, get(People.ImageApi.setAvatar(client, ANN, null, Uri.fromFile(new File(file + ".none")), false))
                .getStatus().getStatusCode());
    }

    @Test
    public void listenerIsToldOfChangesUntilUnregistered() {
        // One account:scopes entry per notification the listener receives.
        final List<String> told = new ArrayList<String>();
        Notifications.OnDataChanged listener = new Notifications.OnDataChanged() {
            @Override
            public void onDataChanged(String accountName, String pageId, int scopes) {
                told.add(accountName + ":" + scopes);
            }
        };
        assertTrue(get(People.NotificationApi.registerOnDataChangedListener(client, listener, ANN, null,
                Notifications.TYPE_CIRCLES)).isSuccess());
        get(People.GraphUpdateApi.addCircle(client, ANN, null, "Friends", "circle"));
        get(People.GraphUpdateApi.addCircle(client, ANN, "p1", "Customers", "circle"));
        // Only one entry: the page owner's new circle is not reported to a listener registered for
        // the null page.
        assertEquals("[ann@example.com:1]", told.toString());
        // A requested sync is recorded by the fake and also notifies the listener once more, as
        // the next assertion shows.
        assertTrue(get(People.SyncApi.requestSync(client, ANN, null, 0, true, false)).isSuccess());
        assertTrue(service.getLastSyncs().containsKey(ANN));
        assertEquals("[ann@example.com:1, ann@example.com:1]", told.toString());
        assertTrue(get(People.NotificationApi.unregisterOnDataChangedListener(client, listener)).isSuccess());
        get(People.GraphUpdateApi.addCircle(client, ANN, null, "Family", "circle"));
        // After unregistering, a further circle change leaves the count at two.
        assertEquals(2, told.size());
    }

    @Test
    public void autocompleteRanksThePeopleInteractedWith() {
        // setMaxResults later changes this same object, which is why the last load returns one
        // entry.
        Autocomplete.AutocompleteOptions options = new Autocomplete.AutocompleteOptions().setAccountName(ANN);
        AutocompleteBuffer entries = get(People.AutocompleteApi.loadAutocompleteList(client, "car", options))
                .getAutocompleteEntries();
        // Before any feedback, g3's name ranks first for the prefix car.
        assertEquals("Carla Diaz", entries.getName(0));
        assertTrue(get(People.InteractionFeedbackApi.reportAutocompleteInteraction(client, entries, 1, 1, 5L)).isSuccess());
        assertTrue(get(People.InteractionFeedbackApi.reportAutocompleteInteraction(client, entries, 1, 6L)).isSuccess());
        // The two interactions reported on entry 1 move that person, g1, to the top.
        assertEquals("Carol King", get(People.AutocompleteApi.loadAutocompleteList(client, "car", options))
                .getAutocompleteEntries().getName(0));
        get(People.InteractionFeedbackApi.reportPersonInteraction(client, "g3", 1));
        get(People.InteractionFeedbackApi.reportContactInteraction(client, "g3", 1));
        // With the prefix c and a cap of one, g3 ranks first after the person and contact
        // interactions reported for it just above.
        AutocompleteBuffer ranked = get(People.AutocompleteApi.loadAutocompleteList(client, "c",
                options.setMaxResults(1))).getAutocompleteEntries();
        assertEquals(1, ranked.getCount());
        assertEquals("g3", ranked.getGaiaId(0));
        // Against the one-entry buffer, this report answers with status code 10.
        assertEquals(10, get(People.InteractionFeedbackApi.reportAutocompleteInteraction(client, ranked, 4, 1, 7L))
                .getStatusCode());
    }

    @Test
    public void syncsToContactsAsSet() {
        // A fresh fake starts with sync to contacts disabled, and the BooleanResult then reads
        // back the value set.
        assertFalse(get(People.ContactsSyncApi.isSyncToContactsEnabled(client)).getBoolean());
        assertTrue(get(People.ContactsSyncApi.setSyncToContactsEnabled(client, true)).isSuccess());
        assertTrue(get(People.ContactsSyncApi.isSyncToContactsEnabled(client)).getBoolean());
        Uri contact = Uri.parse("content://com.android.contacts/raw_contacts/7");
        assertTrue(get(People.ContactsSyncApi.syncRawContact(client, contact)).isSuccess());
        // The fake keeps every synced raw contact Uri in call order.
        assertEquals(Arrays.asList(contact), service.getSyncedRawContacts());
        String friends = get(People.GraphUpdateApi.addCircle(client, ANN, null, "Friends", "circle")).getCircleId();
        // The circle ids are stored per account. An id of a circle that does not exist is refused
        // with status code 10 below.
        assertTrue(get(People.ContactsSyncApi.setSyncToContactsSettings(client, ANN, false, new String[] {friends})).isSuccess());
        assertEquals(Arrays.asList(friends), Arrays.asList(service.getContactsSyncCircles(ANN)));
        assertEquals(10, get(People.ContactsSyncApi.setSyncToContactsSettings(client, ANN, false, new String[] {"c99"}))
                .getStatusCode());
    }

    @Test
    public void withoutTheServiceEachCallFailsWithItsOwnResultType() {
        GoogleApiClient unbound = new GoogleApiClient.Builder(RuntimeEnvironment.getApplication()).addApi(People.API).build();
        // The broker is rebound with no service before this second client connects.
        Host.bindBroker("com.google.android.gms.people.service.START", new ServiceBroker());
        // These calls are made before connect, and each is still answered after connect with
        // status code 1.
        PendingResult<Graph.LoadOwnersResult> owners = People.GraphApi.loadOwners(unbound, new Graph.LoadOwnersOptions());
        PendingResult<Images.LoadImageResult> image = People.ImageApi.loadByUrl(unbound, "http://images/ann");
        PendingResult<People.BooleanResult> enabled = People.ContactsSyncApi.isSyncToContactsEnabled(unbound);
        unbound.connect();
        assertEquals(1, get(owners).getStatus().getStatusCode());
        // await without a timeout returns at once because the result is already set. The failure
        // keeps the call's own result type, with null owners.
        assertNull(owners.await().getOwners());
        assertEquals(1, get(image).getStatus().getStatusCode());
        assertEquals(1, get(enabled).getStatus().getStatusCode());
        // A failed BooleanResult reads as false.
        assertFalse(enabled.await().getBoolean());
        // A call made after the failed connect does not succeed either.
        assertFalse(get(People.GraphUpdateApi.removeCircle(unbound, ANN, null, "c1")).isSuccess());
    }

    @Test
    public void equalEmailAddressesAreOneInASet() {
        // The set keeps one element only if the two freshly built instances are equal and share a
        // hash code.
        assertEquals(1, new HashSet<rl>(Arrays.asList(new rl(), new rl())).size());
    }
}
