/*
 * Static checks that throw at once when a caller breaks a precondition: a null reference gives
 * IllegalArgumentException and a false condition gives IllegalStateException.
 */
package com.google.android.gms.common.internal;

/** Assertions on the code's own state. */
public final class b {
    private b() {
    }

    /** Fails when the object is null. */
    public static void j(Object object) {
        if (object == null) {
            throw new IllegalArgumentException("null reference");
        }
    }

    /** Fails when the condition does not hold. */
    public static void J(boolean condition) {
        if (!condition) {
            throw new IllegalStateException();
        }
    }
}
