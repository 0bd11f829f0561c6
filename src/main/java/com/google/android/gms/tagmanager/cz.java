/*
 * Base for predicates that compare two operands as strings: both are converted through de.j, and
 * the subclass test runs only when both conversions succeed.
 */
package com.google.android.gms.tagmanager;

import java.util.Map;

abstract class cz extends cb {
    public cz(String id) {
        super(id);
    }

    @Override
    protected boolean a(com.google.android.gms.internal.d.a left, com.google.android.gms.internal.d.a right,
            Map<String, com.google.android.gms.internal.d.a> map) {
        // A failed conversion on either side makes the predicate false, so subclasses never
        // receive the marker string.
        String leftString = de.j(left);
        String rightString = de.j(right);
        // The shared empty-string instance marks a value that could not be converted.
        return (leftString == de.uM() || rightString == de.uM()) ? false : a(leftString, rightString, map);
    }

    protected abstract boolean a(String left, String right, Map<String, com.google.android.gms.internal.d.a> map);
}
