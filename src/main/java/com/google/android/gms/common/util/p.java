/*
 * Turns an array of scope strings into a set.
 */
package com.google.android.gms.common.util;

import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

/** Scope helpers. */
public final class p {
    private p() {
    }

    /** The scopes as a set in their order, without repeats; empty for null. */
    public static Set<String> e(String[] scopes) {
        // LinkedHashSet keeps the order in which values are first seen: {"b", "a", "b"} gives [b,
        // a].
        return scopes == null ? Collections.<String>emptySet() : new LinkedHashSet<String>(Arrays.asList(scopes));
    }
}
