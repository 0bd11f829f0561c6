/*
 * Parcelable value holding a version code, an object id in afr, an index in mIndex and a
 * can-be-deleted flag in afs, all final. writeToParcel hands off to ah.a, and CREATOR holds an ah.
 */
package com.google.android.gms.drive.realtime.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelable;

/** An index reference as the service sends it: the object it points into, the index, deletable. */
public class ParcelableIndexReference implements SafeParcelable {
    public static final Parcelable.Creator<ParcelableIndexReference> CREATOR = new ah();

    final int mVersionCode;
    final String afr;
    final int mIndex;
    final boolean afs;

    /**
     * Only package code can build one, and no check is made, so a null id or a negative index is
     * stored as given.
     */
    ParcelableIndexReference(int versionCode, String objectId, int index, boolean canBeDeleted) {
        this.mVersionCode = versionCode;
        this.afr = objectId;
        this.mIndex = index;
        this.afs = canBeDeleted;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        ah.a(this, dest, flags);
    }
}
