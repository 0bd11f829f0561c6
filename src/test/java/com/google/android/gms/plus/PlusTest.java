package com.google.android.gms.plus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.Parcel;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.plus.internal.PlusCommonExtras;
import com.google.android.gms.plus.internal.PlusOptions;
import com.google.android.gms.plus.model.moments.Moment;
import com.google.android.gms.plus.model.people.PersonBuffer;
import com.google.android.gms.stubs.PlusService;
import com.google.android.gms.stubs.ServiceBroker;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.TimeUnit;

import host.Host;

/** A caller app using moments, people and the account through the plus API. */
@RunWith(RobolectricTestRunner.class)
public class PlusTest {
    /**
     * The third argument marks Ann and Cy, the two people loadConnected returns.
     */
    private final PlusService service = new PlusService().putPerson("1", "Ann", true).putPerson("2", "Bob", false)
            .putPerson("3", "Cy", true);
    private GoogleApiClient client;

    @Before
    public void connect() {
        Host.bindBroker("com.google.android.gms.plus.service.START", new ServiceBroker().add(2, service));
        client = new GoogleApiClient.Builder(RuntimeEnvironment.getApplication()).addApi(Plus.API)
                .setAccountName("jane@gmail.com").build();
        client.connect();
        Host.idle();
        assertTrue(client.isConnected());
    }

    private static <R extends Result> R result(PendingResult<R> pending) {
        Host.idle();
        // A zero wait works only because idling has already delivered the reply.
        return pending.await(0, TimeUnit.SECONDS);
    }

    /**
     * Joins display names with single spaces, and an empty buffer gives "".
     */
    private static String names(PersonBuffer buffer) {
        StringBuilder names = new StringBuilder();
        for (int i = 0; i < buffer.getCount(); i++) {
            names.append(buffer.get(i).getDisplayName()).append(' ');
        }
        return names.toString().trim();
    }

    @Test
    public void writesAndLoadsMomentsAndPeople() {
        Moment moment = new Moment.Builder().setId("m1").setType("http://schema.org/AddAction").build();
        assertEquals(0, result(Plus.MomentsApi.write(client, moment)).getStatusCode());
        Moments.LoadMomentsResult moments = result(Plus.MomentsApi.load(client));
        assertEquals(1, moments.getMomentBuffer().getCount());
        moments.release();
        // Ids are looked up one by one, and the unknown "9" is skipped.
        assertEquals("Ann Cy", names(result(Plus.PeopleApi.load(client, "1", "3", "9")).getPersonBuffer()));
        assertEquals("Ann Cy", names(result(Plus.PeopleApi.loadConnected(client)).getPersonBuffer()));
        People.LoadPeopleResult visible = result(Plus.PeopleApi.loadVisible(client, "1"));
        assertEquals("Bob Cy", names(visible.getPersonBuffer()));
        // A null token means this one page is all there is.
        assertNull(visible.getNextPageToken());
        assertEquals("Bob", result(Plus.FirstPartyPeopleApi.loadPerson(client, "2")).getPerson().getDisplayName());
    }

    @Test
    public void optionsComeBackFromTheirParcel() {
        // Fills every field, so the equality check covers each one.
        PlusOptions options = new PlusOptions("jane@gmail.com", new String[] {Plus.SCOPE_PLUS_LOGIN}, new String[] {"a"},
                new String[0], "auth.pkg", "calling.pkg", "App", new PlusCommonExtras("sdk", "2"));
        Parcel parcel = Parcel.obtain();
        options.writeToParcel(parcel, 0);
        // Rewinds the parcel so reading starts where writing began.
        parcel.setDataPosition(0);
        assertEquals(options, PlusOptions.CREATOR.createFromParcel(parcel));
    }

    @Test
    public void anUnknownPersonAndARevokedAppGetFailures() {
        FirstPartyPeople.LoadPersonResult unknown = result(Plus.FirstPartyPeopleApi.loadPerson(client, "9"));
        // An unknown person fails with 8 and no person.
        assertEquals(8, unknown.getStatus().getStatusCode());
        assertNull(unknown.getPerson());
        assertEquals(0, result(Plus.AccountApi.revokeAccess(client)).getStatusCode());
        // Revoking clears the service's default account.
        assertTrue(service.isDefaultAccountCleared());
        People.LoadPeopleResult people = result(Plus.PeopleApi.loadConnected(client));
        // From then on, people loads fail with 4 and no buffer, and moment loads return no buffer.
        assertEquals(4, people.getStatus().getStatusCode());
        assertNull(people.getPersonBuffer());
        assertNull(result(Plus.MomentsApi.load(client)).getMomentBuffer());
    }
}
