/*
 * Compares and hashes repeated-field arrays so that messages that would serialise alike compare
 * equal. Primitive arrays treat null and empty as the same. Object arrays are walked on both sides
 * while skipping nulls; byte arrays are compared by content and other elements with equals, and
 * only non-null elements are hashed.
 */
package com.google.android.gms.internal;

import java.util.Arrays;

/**
 * equals and hashCode of repeated fields. A null array equals an empty one, as neither is
 * written; null elements of message and byte arrays are skipped, as writeTo skips them.
 */
public final class xr {
    /** Lock for the messages' lazily created empty arrays. */
    public static final Object aZe = new Object();

    private xr() {
    }

    public static boolean equals(int[] a, int[] b) {
        return a == null || a.length == 0 ? b == null || b.length == 0 : Arrays.equals(a, b);
    }

    public static boolean equals(long[] a, long[] b) {
        return a == null || a.length == 0 ? b == null || b.length == 0 : Arrays.equals(a, b);
    }

    public static boolean equals(float[] a, float[] b) {
        return a == null || a.length == 0 ? b == null || b.length == 0 : Arrays.equals(a, b);
    }

    /**
     * Two cursors skip nulls on each side independently; for example, [x, null, y] equals [null,
     * x, y], since both reduce to x then y.
     */
    public static boolean equals(Object[] a, Object[] b) {
        int i = 0;
        int j = 0;
        int lengthA = a == null ? 0 : a.length;
        int lengthB = b == null ? 0 : b.length;
        while (true) {
            while (i < lengthA && a[i] == null) {
                i++;
            }
            while (j < lengthB && b[j] == null) {
                j++;
            }
            // Once either side runs out, the arrays are equal only if both did; for example, [x]
            // against [x, y] is false.
            if (i >= lengthA || j >= lengthB) {
                return i >= lengthA && j >= lengthB;
            }
            // A byte array is equal only to another byte array with the same content; any other
            // element is compared with its own equals.
            if (!(a[i] instanceof byte[] ? b[j] instanceof byte[] && Arrays.equals((byte[]) a[i], (byte[]) b[j]) : a[i].equals(b[j]))) {
                return false;
            }
            i++;
            j++;
        }
    }

    public static boolean a(byte[][] a, byte[][] b) {
        return equals(a, b);
    }

    public static int hashCode(int[] a) {
        // An empty array hashes to 0, as null does, keeping the hash in line with equals.
        return a == null || a.length == 0 ? 0 : Arrays.hashCode(a);
    }

    public static int hashCode(long[] a) {
        return a == null || a.length == 0 ? 0 : Arrays.hashCode(a);
    }

    public static int hashCode(float[] a) {
        return a == null || a.length == 0 ? 0 : Arrays.hashCode(a);
    }

    public static int hashCode(Object[] a) {
        int result = 0;
        if (a != null) {
            for (Object element : a) {
                if (element != null) {
                    // Null elements are left out, so [null, x] and [x] hash the same, as equals
                    // treats them.
                    result = 31 * result + (element instanceof byte[] ? Arrays.hashCode((byte[]) element) : element.hashCode());
                }
            }
        }
        return result;
    }

    public static int a(byte[][] a) {
        return hashCode(a);
    }
}
