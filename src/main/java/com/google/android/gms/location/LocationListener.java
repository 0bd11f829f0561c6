/*
 * Declares the callback that receives each new Location from a location request.
 */
package com.google.android.gms.location;

import android.location.Location;

/** Told of each location a location request delivers. */
public interface LocationListener {
    void onLocationChanged(Location location);
}
