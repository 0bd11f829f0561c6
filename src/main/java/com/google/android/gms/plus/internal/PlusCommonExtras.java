/*
 * Carries two strings and a version code as a parcelable value for request bundles. The public
 * constructor fixes the version code at 1, while the package-private one takes any code. equals,
 * hashCode and toString all use the same three fields, and parceling is handed to
 * PlusCommonExtrasCreator.
 */
package com.google.android.gms.plus.internal;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.s;
import com.google.android.gms.common.internal.safeparcel.SafeParcelable;

/** Extras every plus request carries: where the request comes from (sb) and the client's version (sc). */
public class PlusCommonExtras implements SafeParcelable {
    @SuppressWarnings("unchecked")
    public static final Parcelable.Creator<PlusCommonExtras> CREATOR = new PlusCommonExtrasCreator();

    private final int versionCode;
    private final String source;
    private final String clientVersion;

    PlusCommonExtras(int versionCode, String source, String clientVersion) {
        this.versionCode = versionCode;
        this.source = source;
        this.clientVersion = clientVersion;
    }

    public PlusCommonExtras(String source, String clientVersion) {
        this(1, source, clientVersion);
    }

    public int getVersionCode() {
        return versionCode;
    }

    public String sb() {
        return source;
    }

    public String sc() {
        return clientVersion;
    }

    /** Puts these extras into the bundle of a request. */
    public void x(Bundle bundle) {
        // Stored under "plus_common_extras"; a second call on the same bundle replaces the earlier
        // entry.
        bundle.putParcelable("plus_common_extras", this);
    }

    @Override
    public boolean equals(Object other) {
        // A null argument, or an object of another class, fails the instanceof test and gives
        // false.
        if (!(other instanceof PlusCommonExtras)) {
            return false;
        }
        PlusCommonExtras extras = (PlusCommonExtras) other;
        // Two extras are equal only when the version code and both strings all match.
        return versionCode == extras.versionCode && s.equal(source, extras.source)
                && s.equal(clientVersion, extras.clientVersion);
    }

    @Override
    public int hashCode() {
        // Hashes the same three fields that equals compares, so equal extras hash alike.
        return s.hashCode(versionCode, source, clientVersion);
    }

    @Override
    public String toString() {
        return s.l(this).a("versionCode", versionCode).a("source", source).a("clientVersion", clientVersion).toString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // The field order on the parcel is left to PlusCommonExtrasCreator, which must read back
        // exactly what it writes.
        PlusCommonExtrasCreator.writeToParcel(this, parcel, flags);
    }
}
