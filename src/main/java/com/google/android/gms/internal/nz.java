/*
 * Holds five immutable Strategy settings plus a version code, and sends them through a Parcel by
 * way of oa, which its CREATOR also uses to rebuild an instance. equals compares all five settings
 * but not the version code, while hashCode uses only awn and awo.
 */
package com.google.android.gms.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelable;
import com.google.android.gms.location.copresence.Strategy;

public class nz extends Strategy
        implements SafeParcelable {


    public int describeContents() {
        return 0;
    }

    /**
     * getClass is compared rather than using instanceof, so an nz never equals an instance of a
     * subclass.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            boolean same = true;
            return same;
        }
        boolean result;
        if (obj == null) {
            result = false;
        } else {
            if (getClass() != obj.getClass()) {
                result = false;
            } else {
                nz copresencestrategy = (nz) obj;
                if (awn != copresencestrategy.awn || awo != copresencestrategy.awo || awp != copresencestrategy.awp || awq != copresencestrategy.awq || awr != copresencestrategy.awr)
                    result = false;
                else
                    result = true;
            }
        }
        return result;
    }

    int getVersionCode() {
        return mVersionCode;
    }

    /**
     * Only awn and awo feed the hash. Equal objects still hash alike, but two instances that
     * differ only in awp are unequal yet share a hash.
     */
    public int hashCode() {
        Object values[] = new Object[2];
        values[0] = Boolean.valueOf(awn);
        values[1] = Boolean.valueOf(awo);
        return com.google.android.gms.common.internal.s.hashCode(values);
    }

    public boolean isActive() {
        return awn;
    }

    public boolean pS() {
        return awo;
    }

    public int pT() {
        return awp;
    }

    public boolean pU() {
        return awq;
    }

    public boolean pV() {
        return awr;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        oa.a(this, parcel, flags);
    }

    /**
     * oa uses this package-level constructor when decoding, so a parcel without id 1 gives version
     * code 0.
     */
    nz(int versionCode, boolean active, boolean discoverable, int mode, boolean publishing,
                                boolean subscribing) {
        mVersionCode = versionCode;
        awn = active;
        awo = discoverable;
        awp = mode;
        awq = publishing;
        awr = subscribing;
    }

    public nz(boolean active, boolean discoverable, int mode, boolean publishing,
                                       boolean subscribing) {
        // Objects built through the public constructor always carry version code 1.
        this(1, active, discoverable, mode, publishing, subscribing);
    }

    private final int mVersionCode;
    private final boolean awn;
    private final boolean awo;
    private final int awp;
    private final boolean awq;
    private final boolean awr;

    public static final Parcelable.Creator<nz> CREATOR = new oa();

}
