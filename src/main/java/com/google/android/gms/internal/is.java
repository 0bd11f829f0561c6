/*
 * Static checks for cast code: aQ rejects a bad message namespace by throwing, and a compares two
 * values of any type, with null equal only to null.
 */
package com.google.android.gms.internal;

import android.text.TextUtils;

/** Cast helpers. */
public final class is {
    private is() {
    }

    /** Fails for a namespace that is empty, longer than 128 characters or not of the form urn:x-cast:NAME. */
    public static void aQ(String namespace) throws IllegalArgumentException {
        if (TextUtils.isEmpty(namespace)) {
            throw new IllegalArgumentException("Namespace cannot be null or empty");
        }
        if (namespace.length() > 128) {
            throw new IllegalArgumentException("Invalid namespace length");
        }
        // The second test rejects the bare prefix: "urn:x-cast:" (11 characters) fails, while
        // "urn:x-cast:com.example" passes.
        if (!namespace.startsWith("urn:x-cast:") || namespace.length() == "urn:x-cast:".length()) {
            throw new IllegalArgumentException("Namespace must begin with the prefix \"urn:x-cast:\"");
        }
    }

    /** Equality that holds for two nulls. */
    public static <T> boolean a(T a, T b) {
        // Worked cases: a(null, "x") is false and a("x", "x") is true.
        return (a == null && b == null) || (a != null && a.equals(b));
    }
}
