/*
 * Writes an no holding a name and an Audience of two member ids to a Parcel, then rewinds and
 * reads it back through its CREATOR. It checks the name, the member ids in their order, and the
 * version code.
 */
package com.google.android.gms.internal;

import static org.junit.Assert.assertEquals;

import android.os.Parcel;

import com.google.android.gms.common.people.data.Audience;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

/** A named access list travels through a Parcel as its creator reads it. */
@RunWith(RobolectricTestRunner.class)
public class NamedAclTest {
    @Test
    public void readsBackNameAudienceAndVersion() {
        Parcel parcel = Parcel.obtain();
        new no("family", new Audience(Arrays.asList("c1", "g2"))).writeToParcel(parcel, 0);
        // Without the rewind, the read would start after the written data.
        parcel.setDataPosition(0);
        no read = no.CREATOR.createNamedAcl(parcel);
        assertEquals("family", read.getName());
        assertEquals(Arrays.asList("c1", "g2"), read.getAcl().getMemberIds());
        assertEquals(1, read.getVersionCode());
        parcel.recycle();
    }
}
