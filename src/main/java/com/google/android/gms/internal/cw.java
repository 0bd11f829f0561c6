/*
 * Implements cv with no effect: init does nothing, and a returns null for every time value.
 */
package com.google.android.gms.internal;

import android.location.Location;

@fg
public final class cw implements cv {
    @Override // com.google.android.gms.internal.cv
    public Location a(long time) {
        return null;
    }

    @Override // com.google.android.gms.internal.cv
    public void init() {
    }
}
