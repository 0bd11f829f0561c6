/*
 * Carries one unpublish across a parcel and writes its three fields itself, with no helper class.
 */
package com.google.android.gms.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelable;

/** An unpublish: type 1 removes the publication of the id, type 2 all of the app's publications. */
public class od implements SafeParcelable {
    public static final Parcelable.Creator<od> CREATOR = new Parcelable.Creator<od>() {
        @Override
        public od createFromParcel(Parcel parcel) {
            // Reads version, type and id in the same order that writeToParcel writes them.
            // Changing one order without the other misreads the parcel; for example, swapping the
            // two ints puts the version into type.
            return new od(parcel.readInt(), parcel.readInt(), parcel.readString());
        }

        @Override
        public od[] newArray(int size) {
            return new od[size];
        }
    };

    private final int versionCode;
    public final int type;
    public final String id;

    public od(int versionCode, int type, String id) {
        this.versionCode = versionCode;
        this.type = type;
        this.id = id;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeInt(versionCode);
        parcel.writeInt(type);
        // A null id is written by writeString and read back as null.
        parcel.writeString(id);
    }
}
