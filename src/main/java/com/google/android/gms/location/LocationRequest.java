/*
 * Holds one update interval in milliseconds and carries it across a Parcel as a single long;
 * create() and the chaining setInterval build requests.
 */
package com.google.android.gms.location;

import android.os.Parcel;
import android.os.Parcelable;

/** Asks for location updates at an interval. */
public class LocationRequest implements Parcelable {
    public static final Parcelable.Creator<LocationRequest> CREATOR = new Parcelable.Creator<LocationRequest>() {
        @Override
        public LocationRequest createFromParcel(Parcel parcel) {
            // Reads back the one long that writeToParcel wrote; any fields must be read in the
            // order they are written.
            return new LocationRequest().setInterval(parcel.readLong());
        }

        @Override
        public LocationRequest[] newArray(int size) {
            return new LocationRequest[size];
        }
    };

    /**
     * Defaults to 3600000 ms, one hour, when setInterval is never called.
     */
    private long interval = 3600000;

    public static LocationRequest create() {
        return new LocationRequest();
    }

    public LocationRequest setInterval(long millis) {
        interval = millis;
        // Returns this so calls chain, e.g. create().setInterval(5000).
        return this;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeLong(interval);
    }
}
