/*
 * Round-trips a two-row DataHolder through a Parcel, so the buffer reads a holder rebuilt the way
 * one arrives over IPC. It then checks the row count and that each get builds a new tg object
 * instead of caching one. Last, it checks that release closes the holder and leaves the buffer
 * reporting no rows.
 */
package com.google.android.gms.plus.model.moments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import android.os.Parcel;

import com.google.android.gms.common.data.DataHolder;
import com.google.android.gms.internal.tg;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A page of moments as the plus service sends it, read through MomentBuffer. */
@RunWith(RobolectricTestRunner.class)
public class MomentBufferTest {
    @Test
    public void readsEachRowAsAMomentUntilReleased() {
        DataHolder sent = new DataHolder(new String[] {"id"}, new Object[][] {{"m1"}, {"m2"}}, 0, null);
        Parcel parcel = Parcel.obtain();
        sent.writeToParcel(parcel, 0);
        // The read position must go back to 0 before createFromParcel, or reading would start past
        // the data just written.
        parcel.setDataPosition(0);
        DataHolder holder = DataHolder.CREATOR.createFromParcel(parcel);
        parcel.recycle();

        MomentBuffer buffer = new MomentBuffer(holder);
        assertEquals(2, buffer.getCount());
        Moment second = buffer.get(1);
        assertTrue(second instanceof tg);
        assertNotSame(second, buffer.get(1));

        buffer.release();
        assertTrue(holder.isClosed());
        assertEquals(0, buffer.getCount());
    }
}
