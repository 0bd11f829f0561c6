/*
 * Serializes ObjectChangedDetails. The static a writes the version code, afR and afS as numbered
 * fields 1, 2 and 3 between bX and J. createFromParcel reads them back by number, in whatever
 * order they arrive, into the package-private constructor, so both sides must keep the same
 * numbers.
 */
package com.google.android.gms.drive.realtime.internal.event;

import android.os.Parcel;
import android.os.Parcelable;

/** Writes and reads a ObjectChangedDetails as safe-parcel fields 1 to 3, in the order of its constructor. */
public class a implements Parcelable.Creator<ObjectChangedDetails> {
    static void a(ObjectChangedDetails value, Parcel parcel, int flags) {
        int start = com.google.android.gms.common.internal.safeparcel.b.bX(parcel);
        com.google.android.gms.common.internal.safeparcel.b.c(parcel, 1, value.mVersionCode);
        com.google.android.gms.common.internal.safeparcel.b.c(parcel, 2, value.afR);
        com.google.android.gms.common.internal.safeparcel.b.c(parcel, 3, value.afS);
        // J receives the start that bX returned, so every field write must sit between the two
        // calls.
        com.google.android.gms.common.internal.safeparcel.b.J(parcel, start);
    }

    @Override
    public ObjectChangedDetails createFromParcel(Parcel parcel) {
        // The loop runs one field per pass while the parcel position is before end.
        int end = com.google.android.gms.common.internal.safeparcel.a.bW(parcel);
        // These are the defaults for fields absent from the parcel; for example, a parcel holding
        // only field 1 gives valueIndex 0 and valueCount 0.
        int versionCode = 0;
        int valueIndex = 0;
        int valueCount = 0;
        while (parcel.dataPosition() < end) {
            int header = com.google.android.gms.common.internal.safeparcel.a.bV(parcel);
            switch (com.google.android.gms.common.internal.safeparcel.a.dq(header)) {
                case 1:
                    versionCode = com.google.android.gms.common.internal.safeparcel.a.g(parcel, header);
                    break;
                case 2:
                    valueIndex = com.google.android.gms.common.internal.safeparcel.a.g(parcel, header);
                    break;
                case 3:
                    valueCount = com.google.android.gms.common.internal.safeparcel.a.g(parcel, header);
                    break;
                // Any other field number is handed to b rather than matched to an argument.
                default:
                    com.google.android.gms.common.internal.safeparcel.a.b(parcel, header);
                    break;
            }
        }
        // Finishing anywhere but exactly at end throws, with end in the message, instead of
        // returning a value.
        if (parcel.dataPosition() != end) {
            throw new com.google.android.gms.common.internal.safeparcel.a.a_2("Overread allowed size end=" + end, parcel);
        }
        return new ObjectChangedDetails(versionCode, valueIndex, valueCount);
    }

    @Override
    public ObjectChangedDetails[] newArray(int size) {
        return new ObjectChangedDetails[size];
    }
}
