/*
 * Function that returns the current wall-clock time in milliseconds, wrapped by de.C into a type-6
 * integer item.
 */
package com.google.android.gms.tagmanager;

import java.util.Map;

class da extends aj {
    private static final String ID = com.google.android.gms.internal.a.TIME.toString();

    public da() {
        super(ID);
    }

    @Override
    public com.google.android.gms.internal.d.a D(Map<String, com.google.android.gms.internal.d.a> map) {
        return de.C(Long.valueOf(System.currentTimeMillis()));
    }

    @Override
    public boolean sS() {
        return false;
    }
}
