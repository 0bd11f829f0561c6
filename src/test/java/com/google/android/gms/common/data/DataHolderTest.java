/*
 * A DataHolder with columns id and name, three rows and a metadata bundle is written to a Parcel
 * and rebuilt through CREATOR. It is then read through GroupBuffer, an f subclass that names "id"
 * as its grouping column, so rows sharing an id make up one item. Rows 0 and 1 share "a" and row 2
 * holds "b", which gives two items.
 */
package com.google.android.gms.common.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.os.Parcel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A DataHolder sent through a parcel and read through a buffer whose items span rows. */
@RunWith(RobolectricTestRunner.class)
public class DataHolderTest {
    /** Items of the rows that share an id: "id:first row+row count". */
    static final class GroupBuffer extends f<String> {
        GroupBuffer(DataHolder dataHolder) {
            super(dataHolder);
        }

        @Override
        protected String iM() {
            return "id";
        }

        @Override
        protected String k(int row, int rowCount) {
            // An item reports its id, first row and row count, so rows 0 and 1 give "a:0+2".
            return mDataHolder.getString("id", row) + ":" + row + "+" + rowCount;
        }
    }

    @Test
    public void readsRowsThroughABufferAfterAParcel() {
        Bundle metadata = new Bundle();
        metadata.putString("next", "page2");
        DataHolder sent = new DataHolder(new String[] {"id", "name"},
                new Object[][] {{"a", "x"}, {"a", "y"}, {"b", "z"}}, 0, metadata);
        Parcel parcel = Parcel.obtain();
        sent.writeToParcel(parcel, 0);
        // The position must go back to 0 before the read; otherwise CREATOR would start reading at
        // the end of the written data.
        parcel.setDataPosition(0);
        DataHolder holder = DataHolder.CREATOR.createFromParcel(parcel);
        parcel.recycle();

        assertEquals("page2", holder.getMetadata().getString("next"));
        GroupBuffer buffer = new GroupBuffer(holder);
        assertEquals(2, buffer.getCount());
        assertEquals("a:0+2", buffer.get(0));
        assertEquals("b:2+1", buffer.get(1));
        assertEquals("z", holder.getString("name", 2));
        buffer.release();
        // Releasing the buffer closes the holder it wraps.
        assertTrue(holder.isClosed());
    }
}
