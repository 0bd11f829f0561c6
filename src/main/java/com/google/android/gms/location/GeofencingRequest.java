/*
 * Parcelable holder of geofence request ids. writeToParcel writes the list with writeStringList
 * and CREATOR reads it back with createStringArrayList, so the ids keep their order and the list
 * read back is a new ArrayList.
 */
package com.google.android.gms.location;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/** The geofences to add, by their request ids. */
public class GeofencingRequest implements Parcelable {
    public static final Parcelable.Creator<GeofencingRequest> CREATOR = new Parcelable.Creator<GeofencingRequest>() {
        @Override
        public GeofencingRequest createFromParcel(Parcel parcel) {
            return new GeofencingRequest(parcel.createStringArrayList());
        }

        @Override
        public GeofencingRequest[] newArray(int size) {
            return new GeofencingRequest[size];
        }
    };

    /**
     * Kept as passed in, not copied; getRequestIds returns this same list, so changes made through
     * either reference are seen by both.
     */
    private final List<String> requestIds;

    public GeofencingRequest(List<String> requestIds) {
        this.requestIds = requestIds;
    }

    public List<String> getRequestIds() {
        return requestIds;
    }

    @Override
    public int describeContents() {
        // 0: the parcel carries only strings and no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeStringList(requestIds);
    }
}
