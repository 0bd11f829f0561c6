/*
 * Parcels an id and a display name as two plain strings with no field headers, so the writer and
 * the reader must keep the same order.
 */
package com.google.android.gms.common.people.data;

import android.os.Parcel;
import android.os.Parcelable;

/** A member of an audience: a person, known by id, with the name shown for them. */
public final class AudienceMember implements Parcelable {
    public static final Parcelable.Creator<AudienceMember> CREATOR = new Parcelable.Creator<AudienceMember>() {
        @Override
        public AudienceMember createFromParcel(Parcel parcel) {
            // Java evaluates arguments left to right, so the first readString becomes id and the
            // second becomes displayName, matching writeToParcel.
            return new AudienceMember(parcel.readString(), parcel.readString());
        }

        @Override
        public AudienceMember[] newArray(int size) {
            return new AudienceMember[size];
        }
    };

    private final String id;
    private final String displayName;

    public AudienceMember(String id, String displayName) {
        this.id = id;
        this.displayName = displayName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(id);
        parcel.writeString(displayName);
    }
}
