/*
 * Exercises a PagedCursor subclass that serves 45 generated rows in pages of ten, recording every
 * page offset requested and every page cursor returned. Pages arrive in the background, so the
 * test polls with waitFor and rereads a row by moving off it and back on. It checks several things
 * in turn: the count starts at one page and grows to the estimated length, a move near a page end
 * prefetches the next page, rows on unloaded pages read as null or zero, and closing releases the
 * page cursors.
 */
package com.google.android.pano.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
public class PagedCursorTest {

    /** 45 rows, "row 0" to "row 44", served ten at a time. */
    static class Rows extends PagedCursor {
        /**
         * Both lists are synchronized because the test thread reads them while pages are fetched
         * in the background.
         */
        final List<Integer> queries = Collections.synchronizedList(new ArrayList<Integer>());
        final List<Cursor> pages = Collections.synchronizedList(new ArrayList<Cursor>());

        Rows() {
            super(Uri.parse("content://rows"), 10, true);
        }

        @Override
        protected Cursor query(int offset, int length) {
            queries.add(offset);
            MatrixCursor page = new MatrixCursor(new String[] {"_id", "name"});
            // The last page is clamped at row 45, so a query at offset 40 yields only rows 40 to
            // 44.
            for (int i = offset; i < Math.min(offset + length, 45); i++) {
                page.addRow(new Object[] {i, "row " + i});
            }
            pages.add(page);
            return page;
        }

        @Override
        protected int getEstimatedLength(Cursor c) {
            // Reporting 45 is what lets getCount grow from the first page's 10 to 45 once a page
            // has loaded.
            return 45;
        }
    }

    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Polls up to 1000 times at 20 ms, about 20 seconds in all, then asserts, so a condition
        // that never holds fails the test instead of hanging it.
        for (int i = 0; i < 1000 && !condition.getAsBoolean(); i++) {
            Thread.sleep(20);
        }
        assertTrue(condition.getAsBoolean());
    }

    /**
     * Reads the row as a host does once told the page arrived: by moving onto it again. A page
     * that lands before moveToPosition has set the position is not switched to by the fetch.
     */
    private static String reread(Rows rows, int position) {
        // Moving to -1 first forces a real move back onto the row, so the cursor switches to a
        // page that arrived after the earlier move.
        rows.moveToPosition(-1);
        rows.moveToPosition(position);
        return rows.getString(1);
    }

    @Test
    public void fetchesPagesAsTheCursorMovesAndPrefetchesNearPageEnds() throws Exception {
        final Rows rows = new Rows();
        // Before any page has loaded, the count is just the page size.
        assertEquals(10, rows.getCount());
        assertTrue(rows.moveToPosition(3));
        waitFor(() -> "row 3".equals(reread(rows, 3)));
        assertEquals(45, rows.getCount());
        assertEquals("[0]", rows.queries.toString());

        // past the last quarter of the page, the next page is fetched ahead
        rows.moveToPosition(8);
        // Row 8 is on the loaded first page. It lies in the last quarter of the page (rows 7.5 to
        // 9), so it triggers a request at offset 10.
        assertEquals("row 8", rows.getString(1));
        waitFor(() -> rows.queries.contains(10));

        // a row whose page is not loaded reads as empty until the page arrives
        rows.moveToPosition(42);
        // Row 42 belongs to the page at offset 40, which nothing has requested yet.
        assertNull(rows.getString(1));
        assertEquals(0, rows.getInt(0));
        waitFor(() -> "row 42".equals(reread(rows, 42)));
        assertEquals(45, rows.getCount());

        rows.close();
        // Closing the paged cursor closes the page cursors it holds, possibly on another thread,
        // hence the wait.
        waitFor(() -> rows.pages.get(0).isClosed());
    }
}
