/*
 * Stores ints in an array that starts with 8 slots and doubles when full, so the ninth add grows
 * it to 16.
 */
package com.google.android.gms.internal;

import java.util.Arrays;

/** A growing list of ints. */
public class qv {
    private int[] values = new int[8];
    private int size;

    public void add(int value) {
        if (size == values.length) {
            values = Arrays.copyOf(values, size * 2);
        }
        values[size++] = value;
    }

    public int get(int index) {
        // Only the upper bound is checked here; a negative index gets the array's own exception.
        if (index >= size) {
            throw new IndexOutOfBoundsException(index + " >= " + size);
        }
        return values[index];
    }

    public int size() {
        return size;
    }
}
