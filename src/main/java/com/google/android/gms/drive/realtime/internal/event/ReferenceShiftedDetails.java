/*
 * Parcel form of a reference move, holding a version code, old and new object ids in agh and agi,
 * and old and new indexes in agj and agk. CREATOR is an e, whose createFromParcel reads the values
 * back; writeToParcel hands off to e.a. Both sides use field numbers 1 to 5 in constructor order.
 */
package com.google.android.gms.drive.realtime.internal.event;

import android.os.Parcel;

import com.google.android.gms.common.internal.safeparcel.SafeParcelable;

/** An index reference moved: from which object and index to which. */
public class ReferenceShiftedDetails implements SafeParcelable {
    public static final Creator<ReferenceShiftedDetails> CREATOR = new e();

    final int mVersionCode;
    final String agh;
    final String agi;
    final int agj;
    final int agk;

    /**
     * Ids may be null and indexes are unchecked; when the value is read from a parcel, a field
     * that is missing arrives as null or 0.
     */
    ReferenceShiftedDetails(int versionCode, String oldObjectId, String newObjectId, int oldIndex, int newIndex) {
        this.mVersionCode = versionCode;
        this.agh = oldObjectId;
        this.agi = newObjectId;
        this.agj = oldIndex;
        this.agk = newIndex;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getOldObjectId() {
        return this.agh;
    }

    public String getNewObjectId() {
        return this.agi;
    }

    public int getOldIndex() {
        return this.agj;
    }

    public int getNewIndex() {
        return this.agk;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        e.a(this, dest, flags);
    }
}
