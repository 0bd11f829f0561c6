/*
 * Holds shared zero-length arrays for repeated fields, and a helper that counts back-to-back
 * occurrences of one repeated field so that its array can be allocated at the right size before
 * reading.
 */
package com.google.android.gms.internal;

import java.io.IOException;

/**
 * Shared empty arrays for cleared repeated fields, and the count of a run of repeated fields.
 */
public final class xw {
    public static final int[] aZg = new int[0];
    public static final long[] EMPTY_LONG_ARRAY = new long[0];
    public static final float[] EMPTY_FLOAT_ARRAY = new float[0];
    public static final String[] aZl = new String[0];
    public static final byte[][] aZm = new byte[0][];
    public static final byte[] aZn = new byte[0];

    private xw() {
    }

    /**
     * Counts the fields with this tag that follow one another, the first of which has had its
     * tag read, then goes back to where that first value starts.
     */
    public static int b(xl reader, int tag) throws IOException {
        int count = 1;
        int start = reader.getPosition();
        reader.skipField(tag);
        // Stops at the first different tag or at the end. For example, three field-4 varints in a
        // row give a count of 3.
        while (reader.vW() == tag) {
            reader.skipField(tag);
            count++;
        }
        // Rewinds to just after the first tag, so the caller reads the first value next and meets
        // the later tags again as it goes.
        reader.mn(start);
        return count;
    }
}
