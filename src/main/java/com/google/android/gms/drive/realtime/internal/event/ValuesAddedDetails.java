/*
 * Parcel form of a list insertion. mIndex is where the values went, afR and afS give the start and
 * count among the event data's entries, and agh and agj give the id and index the values were
 * moved from. lk returns afR and lB returns agh; writeToParcel hands off to i.a.
 */
package com.google.android.gms.drive.realtime.internal.event;

import android.os.Parcel;

import com.google.android.gms.common.internal.safeparcel.SafeParcelable;

/** Values added to a list: where, which entries of the event data, and where they were moved from. */
public class ValuesAddedDetails implements SafeParcelable {
    public static final Creator<ValuesAddedDetails> CREATOR = new i();

    final int mVersionCode;
    final int mIndex;
    final int afR;
    final int afS;
    final String agh;
    final int agj;

    /**
     * Nothing is checked, so a negative count or a null moved-from id alongside a set index is
     * stored as given; keeping the fields consistent is up to the caller.
     */
    ValuesAddedDetails(int versionCode, int index, int valueIndex, int valueCount, String movedFromId, int movedFromIndex) {
        this.mVersionCode = versionCode;
        this.mIndex = index;
        this.afR = valueIndex;
        this.afS = valueCount;
        this.agh = movedFromId;
        this.agj = movedFromIndex;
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

    public String lB() {
        return this.agh;
    }

    public int getMovedFromIndex() {
        return this.agj;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        i.a(this, dest, flags);
    }
}
