/*
 * Builds a Session, round-trips it through a Parcel, and checks equality, hash code and time
 * conversions on the copy.
 */
package com.google.android.gms.fitness.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.os.Parcel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.TimeUnit;

/** Sessions as a caller builds them and the service hands them back, and the derived data sources. */
@RunWith(RobolectricTestRunner.class)
public class SessionTest {
    private static Session parcelled(Session session) {
        Parcel parcel = Parcel.obtain();
        session.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        return Session.CREATOR.createFromParcel(parcel);
    }

    @Test
    public void aSessionComesBackFromItsParcelEqual() {
        Session run = new Session.Builder().setName("Morning run").setActivity(8)
                .setStartTime(1000, TimeUnit.SECONDS).setEndTime(1030, TimeUnit.SECONDS).build();
        Session received = parcelled(run);
        assertEquals(run, received);
        assertEquals(run.hashCode(), received.hashCode());
        // An end of 1030 seconds is stored as 1030 * 1000 = 1030000 milliseconds.
        assertEquals(1030000, received.getEndTimeMillis());
        // The end in seconds is 1030, and the start is 1000000 / 1000 = 1000 seconds, so the
        // difference is 30.
        assertEquals(30, received.getEndTime(TimeUnit.SECONDS) - received.getStartTimeMillis() / 1000);
        // These sessions differ only in activity, 7 instead of 8, and must compare unequal, so the
        // activity takes part in equality.
        assertNotEquals(run, new Session.Builder().setName("Morning run").setActivity(7)
                .setStartTime(1000, TimeUnit.SECONDS).setEndTime(1030, TimeUnit.SECONDS).build());
    }
}
