/*
 * Describes a values-set change as a SafeParcelable holding a target index, a start position and a
 * count for a run of values, and derives the end of that run from the start and count.
 */
package com.google.android.gms.drive.realtime.internal.event;

import android.os.Parcel;

import com.google.android.gms.common.internal.safeparcel.SafeParcelable;

public class ValuesSetDetails implements SafeParcelable {
    public static final Creator<ValuesSetDetails> CREATOR = new k();
    final int mIndex;
    final int mVersionCode;
    final int afS;
    final int afR;

    ValuesSetDetails(int versionCode, int index, int valueIndex, int valueCount) {
        this.mVersionCode = versionCode;
        this.mIndex = index;
        this.afR = valueIndex;
        this.afS = valueCount;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public int getIndex() {
        return this.mIndex;
    }

    public int getValueCount() {
        return this.afS;
    }

    /**
     * Computed as start plus count. With valueIndex 4 and valueCount 3, lz is 4 and lA is 7, so lz
     * up to but not including lA spans 3 positions. A count of 0 makes lA equal lz, and the sum is
     * not checked for int overflow.
     */
    public int lA() {
        return this.afR + this.afS;
    }

    public int lz() {
        return this.afR;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        k.a(this, dest, flags);
    }
}
