/*
 * Carries the uid and package name of one app across a parcel. The reader in CREATOR takes the int
 * and then the string, the same order writeToParcel writes them, so reordering either side
 * corrupts both fields.
 */
package com.google.android.gms.internal;

import android.os.Parcel;
import android.os.Parcelable;

/** An app a location request is made for: its uid and package. */
public class oj implements Parcelable {
    public static final Parcelable.Creator<oj> CREATOR = new Parcelable.Creator<oj>() {
        @Override
        public oj createFromParcel(Parcel parcel) {
            return new oj(parcel.readInt(), parcel.readString());
        }

        @Override
        public oj[] newArray(int size) {
            return new oj[size];
        }
    };

    /**
     * Lists of these go in or's axh, and or.a leaves that list empty.
     */
    public final int uid;
    public final String packageName;

    public oj(int uid, String packageName) {
        this.uid = uid;
        this.packageName = packageName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeInt(uid);
        out.writeString(packageName);
    }
}
