/*
 * Converts a ValuesSetDetails to and from a Parcel as four int fields numbered 1 to 4. The static
 * a writes them in order, and createFromParcel matches them by number and passes them to the
 * constructor. A field added later needs a new number on both sides.
 */
package com.google.android.gms.drive.realtime.internal.event;

import android.os.Parcel;
import android.os.Parcelable;

/** Writes and reads a ValuesSetDetails as safe-parcel fields 1 to 4, in the order of its constructor. */
public class k implements Parcelable.Creator<ValuesSetDetails> {
    static void a(ValuesSetDetails value, Parcel parcel, int flags) {
        // The value from bX goes to J once field 4 is written.
        int start = com.google.android.gms.common.internal.safeparcel.b.bX(parcel);
        com.google.android.gms.common.internal.safeparcel.b.c(parcel, 1, value.mVersionCode);
        com.google.android.gms.common.internal.safeparcel.b.c(parcel, 2, value.mIndex);
        // afR and afS travel as fields 3 and 4 and are read back into valueIndex and valueCount.
        com.google.android.gms.common.internal.safeparcel.b.c(parcel, 3, value.afR);
        com.google.android.gms.common.internal.safeparcel.b.c(parcel, 4, value.afS);
        com.google.android.gms.common.internal.safeparcel.b.J(parcel, start);
    }

    @Override
    public ValuesSetDetails createFromParcel(Parcel parcel) {
        // end is where this object's fields stop; both the loop and the later check use it.
        int end = com.google.android.gms.common.internal.safeparcel.a.bW(parcel);
        // Each local starts at 0, so a field left out of the parcel reaches the constructor as 0.
        int versionCode = 0;
        int index = 0;
        int valueIndex = 0;
        int valueCount = 0;
        while (parcel.dataPosition() < end) {
            int header = com.google.android.gms.common.internal.safeparcel.a.bV(parcel);
            // Fields are matched by number, so their order in the parcel is free. A number above 4
            // takes the default branch.
            switch (com.google.android.gms.common.internal.safeparcel.a.dq(header)) {
                case 1:
                    versionCode = com.google.android.gms.common.internal.safeparcel.a.g(parcel, header);
                    break;
                case 2:
                    index = com.google.android.gms.common.internal.safeparcel.a.g(parcel, header);
                    break;
                case 3:
                    valueIndex = com.google.android.gms.common.internal.safeparcel.a.g(parcel, header);
                    break;
                case 4:
                    valueCount = com.google.android.gms.common.internal.safeparcel.a.g(parcel, header);
                    break;
                default:
                    com.google.android.gms.common.internal.safeparcel.a.b(parcel, header);
                    break;
            }
        }
        // Stopping past end throws. With end 36 and a position of 40, nothing is returned.
        if (parcel.dataPosition() != end) {
            throw new com.google.android.gms.common.internal.safeparcel.a.a_2("Overread allowed size end=" + end, parcel);
        }
        return new ValuesSetDetails(versionCode, index, valueIndex, valueCount);
    }

    @Override
    public ValuesSetDetails[] newArray(int size) {
        return new ValuesSetDetails[size];
    }
}
