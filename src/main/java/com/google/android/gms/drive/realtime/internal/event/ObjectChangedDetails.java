/*
 * Carries the details of an object-changed event across processes as a SafeParcelable: a version
 * code plus two ints, which the constructor names a value index and a value count.
 */
package com.google.android.gms.drive.realtime.internal.event;

import android.os.Parcel;

import com.google.android.gms.common.internal.safeparcel.SafeParcelable;

public class ObjectChangedDetails implements SafeParcelable {
    public static final Creator<ObjectChangedDetails> CREATOR = new a();
    final int mVersionCode;
    final int afS;
    final int afR;

    /**
     * The arguments are not stored in declaration order: valueIndex goes into afR, which lk
     * returns, and valueCount goes into afS, which getValueCount returns, so swapping either pair
     * silently swaps the meanings.
     */
    ObjectChangedDetails(int versionCode, int valueIndex, int valueCount) {
        this.mVersionCode = versionCode;
        this.afR = valueIndex;
        this.afS = valueCount;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public int getValueCount() {
        return this.afS;
    }

    public int lk() {
        return this.afR;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        a.a(this, dest, flags);
    }
}
