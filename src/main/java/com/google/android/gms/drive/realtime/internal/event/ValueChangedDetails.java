/*
 * Holds a single int from the keyIndex argument and derives two positions from it. Callers can
 * therefore address three consecutive slots starting at that int.
 */
package com.google.android.gms.drive.realtime.internal.event;

import android.os.Parcel;

import com.google.android.gms.common.internal.safeparcel.SafeParcelable;

public class ValueChangedDetails implements SafeParcelable {
    public static final Creator<ValueChangedDetails> CREATOR = new h();
    final int agg;
    final int mVersionCode;

    ValueChangedDetails(int versionCode, int keyIndex) {
        this.mVersionCode = versionCode;
        this.agg = keyIndex;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public int ly() {
        return this.agg;
    }

    /**
     * lA is agg plus two and lz is agg plus one. With keyIndex 5, ly gives 5, lz gives 6 and lA
     * gives 7. There is no overflow check, so an agg of Integer.MAX_VALUE makes lz wrap to
     * Integer.MIN_VALUE.
     */
    public int lA() {
        return this.agg + 2;
    }

    public int lz() {
        return this.agg + 1;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        h.a(this, dest, flags);
    }
}
