/*
 * Declares a, which returns a Location for a long time argument, together with init.
 */
package com.google.android.gms.internal;

import android.location.Location;

public interface cv {
    Location a(long time);

    void init();
}
