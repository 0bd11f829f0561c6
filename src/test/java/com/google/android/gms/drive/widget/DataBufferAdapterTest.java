/*
 * Checks that DataBufferAdapter treats several appended DataBuffers as one list whose positions
 * run through each buffer in turn, for both normal and drop-down views. The buffers are in-memory
 * lists, so release has nothing to free.
 */
package com.google.android.gms.drive.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import android.database.CursorIndexOutOfBoundsException;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.android.gms.common.data.DataBuffer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.List;

/** The adapter shows the items of its buffers one after another. */
@RunWith(RobolectricTestRunner.class)
public class DataBufferAdapterTest {
    private static DataBuffer<String> buffer(final String... items) {
        final List<String> list = Arrays.asList(items);
        return new DataBuffer<String>() {
            @Override
            public int getCount() {
                return list.size();
            }

            @Override
            public String get(int position) {
                return list.get(position);
            }

            @Override
            public void release() {
            }
        };
    }

    @Test
    public void positionsRunThroughTheBuffersInOrder() {
        // android.R.layout.simple_list_item_1 has a TextView as its root, which is why the
        // returned views can be cast straight to TextView.
        DataBufferAdapter<String> adapter = new DataBufferAdapter<String>(RuntimeEnvironment.getApplication(),
                android.R.layout.simple_list_item_1, android.R.layout.simple_list_item_1, 0);
        adapter.append(buffer("a", "b", "c"));
        adapter.append(buffer("d", "e"));
        assertEquals(5, adapter.getCount());
        FrameLayout parent = new FrameLayout(RuntimeEnvironment.getApplication());
        // Position 3 lies past the first buffer's 3 items, so it maps to index 3 - 3 = 0 of the
        // second buffer, "d"; position 4 maps to index 1, "e".
        assertEquals("d", ((TextView) adapter.getView(3, null, parent)).getText().toString());
        assertEquals("e", ((TextView) adapter.getDropDownView(4, null, parent)).getText().toString());
        // With 5 items in all, position 5 belongs to no buffer and must throw
        // CursorIndexOutOfBoundsException.
        try {
            adapter.getItem(5);
            fail("position past the last buffer");
        } catch (CursorIndexOutOfBoundsException expected) {
        }
    }
}
