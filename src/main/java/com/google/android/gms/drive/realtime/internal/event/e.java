/*
 * Serializes ReferenceShiftedDetails as five numbered fields: the version code, the old and new
 * object ids, then the old and new indexes. The static a, which writeToParcel of the details
 * calls, writes them in that order. createFromParcel, reached through the CREATOR that holds an e,
 * reads them back in any order and calls the constructor.
 */
package com.google.android.gms.drive.realtime.internal.event;

import android.os.Parcel;
import android.os.Parcelable;

/** Writes and reads a ReferenceShiftedDetails as safe-parcel fields 1 to 5, in the order of its constructor. */
public class e implements Parcelable.Creator<ReferenceShiftedDetails> {
    static void a(ReferenceShiftedDetails value, Parcel parcel, int flags) {
        int start = com.google.android.gms.common.internal.safeparcel.b.bX(parcel);
        com.google.android.gms.common.internal.safeparcel.b.c(parcel, 1, value.mVersionCode);
        // The ids go as strings in fields 2 and 3 and the indexes as ints in fields 4 and 5; the
        // reader's cases must use the same numbers.
        com.google.android.gms.common.internal.safeparcel.b.a(parcel, 2, value.agh, false);
        com.google.android.gms.common.internal.safeparcel.b.a(parcel, 3, value.agi, false);
        com.google.android.gms.common.internal.safeparcel.b.c(parcel, 4, value.agj);
        com.google.android.gms.common.internal.safeparcel.b.c(parcel, 5, value.agk);
        com.google.android.gms.common.internal.safeparcel.b.J(parcel, start);
    }

    @Override
    public ReferenceShiftedDetails createFromParcel(Parcel parcel) {
        int end = com.google.android.gms.common.internal.safeparcel.a.bW(parcel);
        // Absent fields keep these defaults; for example, a parcel with fields 1, 2 and 4 only
        // gives a null new id and a new index of 0.
        int versionCode = 0;
        String oldObjectId = null;
        String newObjectId = null;
        int oldIndex = 0;
        int newIndex = 0;
        while (parcel.dataPosition() < end) {
            int header = com.google.android.gms.common.internal.safeparcel.a.bV(parcel);
            switch (com.google.android.gms.common.internal.safeparcel.a.dq(header)) {
                case 1:
                    versionCode = com.google.android.gms.common.internal.safeparcel.a.g(parcel, header);
                    break;
                case 2:
                    oldObjectId = com.google.android.gms.common.internal.safeparcel.a.p(parcel, header);
                    break;
                case 3:
                    newObjectId = com.google.android.gms.common.internal.safeparcel.a.p(parcel, header);
                    break;
                case 4:
                    oldIndex = com.google.android.gms.common.internal.safeparcel.a.g(parcel, header);
                    break;
                case 5:
                    newIndex = com.google.android.gms.common.internal.safeparcel.a.g(parcel, header);
                    break;
                // Numbers outside 1 to 5 are handed to b.
                default:
                    com.google.android.gms.common.internal.safeparcel.a.b(parcel, header);
                    break;
            }
        }
        // Any final position other than end throws, carrying end in the message.
        if (parcel.dataPosition() != end) {
            throw new com.google.android.gms.common.internal.safeparcel.a.a_2("Overread allowed size end=" + end, parcel);
        }
        // The constructor order is version, old id, new id, old index, new index, the same as the
        // field numbers.
        return new ReferenceShiftedDetails(versionCode, oldObjectId, newObjectId, oldIndex, newIndex);
    }

    @Override
    public ReferenceShiftedDetails[] newArray(int size) {
        return new ReferenceShiftedDetails[size];
    }
}
