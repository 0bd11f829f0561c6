/*
 * Holds one optional string, Qq, together with a version code, and parcels itself through ip. The
 * no-argument constructor sets version 1 and a null string.
 */
package com.google.android.gms.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.s;
import com.google.android.gms.common.internal.safeparcel.SafeParcelable;

public class io implements SafeParcelable {
    /**
     * ip rebuilds instances from parcels written by writeToParcel.
     */
    public static final Parcelable.Creator<io> CREATOR = new ip();
    private final int mVersionCode;
    private String Qq = null;

    public io() {
        this(1, null);
    }

    io(int versionCode, String value) {
        this.mVersionCode = versionCode;
        this.Qq = value;
    }

    public int describeContents() {
        return 0;
    }

    public boolean equals(Object object) {
        if (object == this) {
            return true;
        }
        if (!(object instanceof io)) {
            return false;
        }
        io other = (io) object;
        // Equality compares only Qq through is.a and ignores mVersionCode, matching hashCode,
        // which also depends on Qq alone.
        return is.a(this.Qq, other.Qq);
    }

    public int getVersionCode() {
        return this.mVersionCode;
    }

    public String hG() {
        return this.Qq;
    }

    public int hashCode() {
        return s.hashCode(this.Qq);
    }

    public void writeToParcel(Parcel out, int flags) {
        ip.a(this, out, flags);
    }
}
