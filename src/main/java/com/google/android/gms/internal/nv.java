/*
 * Holds one copresence operation so it can cross a parcel. The constructor stores the kind code
 * and one payload slot for each kind, and every field is final, so an operation cannot change once
 * built. writeToParcel passes the object to a static method of nw, and an nw instance is also
 * CREATOR.
 */
package com.google.android.gms.internal;

import android.os.Parcel;

import com.google.android.gms.common.internal.safeparcel.SafeParcelable;

/**
 * One operation of a copresence batch. awg is its kind: 1 publish (awh), 2 unpublish (awi),
 * 3 subscribe (awj), 4 unsubscribe (awk).
 */
public class nv implements SafeParcelable {
    @SuppressWarnings("unchecked")
    public static final android.os.Parcelable.Creator<nv> CREATOR = new nw();

    private final int versionCode;
    public final int awg;
    public final nx awh;
    public final od awi;
    public final ob awj;
    public final of awk;

    public nv(int versionCode, int awg, nx awh, od awi, ob awj, of awk) {
        this.versionCode = versionCode;
        this.awg = awg;
        this.awh = awh;
        this.awi = awi;
        this.awj = awj;
        this.awk = awk;
    }

    public int getVersionCode() {
        return versionCode;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        nw.a(this, parcel, flags);
    }
}
