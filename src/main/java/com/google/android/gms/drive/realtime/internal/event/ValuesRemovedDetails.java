/*
 * Parcel form of a list removal, mirroring the insertion details. mIndex is where the values left,
 * afR and afS give the start and count among the event data's entries, and agi and agk give the id
 * and index they were moved to. lk returns afR and lC returns agi; writeToParcel hands off to j.a.
 */
package com.google.android.gms.drive.realtime.internal.event;

import android.os.Parcel;

import com.google.android.gms.common.internal.safeparcel.SafeParcelable;

/** Values removed from a list: where, which entries of the event data, and where they were moved to. */
public class ValuesRemovedDetails implements SafeParcelable {
    public static final Creator<ValuesRemovedDetails> CREATOR = new j();

    final int mVersionCode;
    final int mIndex;
    final int afR;
    final int afS;
    final String agi;
    final int agk;

    /**
     * The constructor checks nothing, so any index, count or null moved-to id is stored as given;
     * only package code can call it.
     */
    ValuesRemovedDetails(int versionCode, int index, int valueIndex, int valueCount, String movedToId, int movedToIndex) {
        this.mVersionCode = versionCode;
        this.mIndex = index;
        this.afR = valueIndex;
        this.afS = valueCount;
        this.agi = movedToId;
        this.agk = movedToIndex;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public int getIndex() {
        return this.mIndex;
    }

    public int lk() {
        return this.afR;
    }

    public int getValueCount() {
        return this.afS;
    }

    public String lC() {
        return this.agi;
    }

    public int getMovedToIndex() {
        return this.agk;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        j.a(this, dest, flags);
    }
}
