/*
 * Wraps one km for passing through a Parcel; writeToParcel and CREATOR hand the work to kl, and
 * the version code travels with the entries.
 */
package com.google.android.gms.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelable;

/** Holds a {@link km} entry list, carried as a safe parcel (kl writes and reads it). */
public class kk implements SafeParcelable {
    @SuppressWarnings("unchecked")
    public static final Parcelable.Creator<kk> CREATOR = new kl();

    private final int versionCode;
    /**
     * Kept as given; jq returns the same object.
     */
    private final km entries;

    public kk(int versionCode, km entries) {
        this.versionCode = versionCode;
        this.entries = entries;
    }

    public int getVersionCode() {
        return versionCode;
    }

    public km jq() {
        return entries;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // All writing is done by kl.a.
        kl.a(this, parcel, flags);
    }
}
