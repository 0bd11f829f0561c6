/*
 * An immutable pair of an access-list name and a time to live in milliseconds, parcelled as a
 * string followed by a long.
 */
package com.google.android.gms.location.copresence;

import android.os.Parcel;
import android.os.Parcelable;

/** Who may receive a publication, as the name of an access list, and for how long. */
public class AccessPolicy implements Parcelable {
    public static final Parcelable.Creator<AccessPolicy> CREATOR = new Parcelable.Creator<AccessPolicy>() {
        @Override
        public AccessPolicy createFromParcel(Parcel parcel) {
            // Reads the name and then the ttl, the same order writeToParcel writes them; swapping
            // either side would misread the parcel.
            return new AccessPolicy(parcel.readString(), parcel.readLong());
        }

        @Override
        public AccessPolicy[] newArray(int size) {
            return new AccessPolicy[size];
        }
    };

    private final String aclName;
    /**
     * Milliseconds; the constructor stores the value without checking its range.
     */
    private final long ttlMillis;

    public AccessPolicy(String aclName, long ttlMillis) {
        this.aclName = aclName;
        this.ttlMillis = ttlMillis;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(aclName);
        out.writeLong(ttlMillis);
    }
}
