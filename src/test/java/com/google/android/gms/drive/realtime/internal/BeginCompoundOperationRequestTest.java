/*
 * Round-trips a BeginCompoundOperationRequest through an Android Parcel, and also builds a parcel
 * by hand with an extra field to see how reading copes with it. The value checks share the
 * roundTrip helper; the second test writes the parcel itself so it controls exactly which fields
 * are present.
 */
package com.google.android.gms.drive.realtime.internal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.Parcel;

import com.google.android.gms.common.internal.safeparcel.b;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The request's creator writes and reads it back through the safe-parcel writer and reader. */
@RunWith(RobolectricTestRunner.class)
public class BeginCompoundOperationRequestTest {
    /**
     * Writes, rewinds to position 0 so the creator reads from the start, and reads back. It then
     * asserts that reading stopped exactly at the end of the data, so a reader that consumes too
     * little or too much fails here.
     */
    private static BeginCompoundOperationRequest roundTrip(BeginCompoundOperationRequest request) {
        Parcel parcel = Parcel.obtain();
        request.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        BeginCompoundOperationRequest read = BeginCompoundOperationRequest.CREATOR.createFromParcel(parcel);
        assertEquals(parcel.dataSize(), parcel.dataPosition());
        parcel.recycle();
        return read;
    }

    @Test
    public void writesAndReadsBack() {
        BeginCompoundOperationRequest read = roundTrip(new BeginCompoundOperationRequest(true, "rename", false));
        // The version is not a constructor argument, so the 2 read back is a value the request
        // sets for itself.
        assertEquals(2, read.mVersionCode);
        assertTrue(read.aeF);
        assertEquals("rename", read.mName);
        assertFalse(read.aeG);
        // a null name is left out and read back as null
        assertNull(roundTrip(new BeginCompoundOperationRequest(false, null, true)).mName);
    }

    @Test
    public void skipsFieldsItDoesNotKnow() {
        Parcel parcel = Parcel.obtain();
        int start = b.bX(parcel);
        b.a(parcel, 3, "kept", false);
        // Field 99 sits between the two known fields, so field 2 after it is only found if reading
        // steps over it.
        b.a(parcel, 99, "from a newer writer", false);
        b.a(parcel, 2, true);
        b.J(parcel, start);
        parcel.setDataPosition(0);
        BeginCompoundOperationRequest read = BeginCompoundOperationRequest.CREATOR.createFromParcel(parcel);
        assertEquals("kept", read.mName);
        assertTrue(read.aeF);
        // aeG is never written here, yet it reads back true, so an absent field does not leave it
        // false.
        assertTrue(read.aeG);
        parcel.recycle();
    }
}
