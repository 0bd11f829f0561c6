/*
 * Static precondition checks: each throws when its check fails, and the reference and string
 * checks return their argument, so a value can be checked and assigned in one expression.
 */
package com.google.android.gms.common.internal;

import android.text.TextUtils;

/** Checks on arguments and state. */
public final class u {
    private u() {
    }

    /** Throws NullPointerException for null; returns the reference. */
    public static <T> T m(T reference) {
        if (reference == null) {
            throw new NullPointerException("null reference");
        }
        return reference;
    }

    /**
     * String.valueOf turns a null message into the text "null" instead of failing.
     */
    public static <T> T b(T reference, Object message) {
        if (reference == null) {
            throw new NullPointerException(String.valueOf(message));
        }
        return reference;
    }

    /** Throws IllegalArgumentException for a null or empty string. */
    public static String bt(String string) {
        if (TextUtils.isEmpty(string)) {
            throw new IllegalArgumentException("Given String is empty or null");
        }
        return string;
    }

    /**
     * Throws IllegalArgumentException with no message.
     */
    public static void K(boolean expression) {
        if (!expression) {
            throw new IllegalArgumentException();
        }
    }

    public static void b(boolean expression, Object message) {
        if (!expression) {
            throw new IllegalArgumentException(String.valueOf(message));
        }
    }
}
