/*
 * Tests whether one string starts with another, and is registered under the STARTS_WITH
 * identifier.
 */
package com.google.android.gms.tagmanager;

import java.util.Map;

class cy extends cz {
    private static final String ID = com.google.android.gms.internal.a.STARTS_WITH.toString();

    public cy() {
        super(ID);
    }

    @Override
    protected boolean a(String value, String prefix, Map<String, com.google.android.gms.internal.d.a> map) {
        // An empty prefix matches any value.
        return value.startsWith(prefix);
    }
}
