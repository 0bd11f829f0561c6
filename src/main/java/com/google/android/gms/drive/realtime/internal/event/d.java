/*
 * Serializes ParcelableEventList as five numbered fields: the version code, a list of
 * ParcelableEvent, a DataHolder, a boolean and a list of strings. The static a writes them in that
 * order into mVersionCode, mx, agc, agd and age. createFromParcel reads them by number into
 * locals, then calls the five-argument constructor in the same order.
 */
package com.google.android.gms.drive.realtime.internal.event;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.data.DataHolder;

import java.util.List;

/** Writes and reads a ParcelableEventList as safe-parcel fields 1 to 5, in the order of its constructor. */
public class d implements Parcelable.Creator<ParcelableEventList> {
    static void a(ParcelableEventList value, Parcel parcel, int flags) {
        int start = com.google.android.gms.common.internal.safeparcel.b.bX(parcel);
        com.google.android.gms.common.internal.safeparcel.b.c(parcel, 1, value.mVersionCode);
        // Field 2 holds the ParcelableEvent values; on reading they are rebuilt through
        // ParcelableEvent.CREATOR.
        com.google.android.gms.common.internal.safeparcel.b.d(parcel, 2, value.mx, false);
        // Only field 3, the DataHolder, is given flags.
        com.google.android.gms.common.internal.safeparcel.b.a(parcel, 3, value.agc, flags, false);
        com.google.android.gms.common.internal.safeparcel.b.a(parcel, 4, value.agd);
        com.google.android.gms.common.internal.safeparcel.b.c(parcel, 5, value.age, false);
        com.google.android.gms.common.internal.safeparcel.b.J(parcel, start);
    }

    @Override
    public ParcelableEventList createFromParcel(Parcel parcel) {
        int end = com.google.android.gms.common.internal.safeparcel.a.bW(parcel);
        int versionCode = 0;
        // When a field is missing, the list stays null, the holder null, the flag false and the id
        // list null. A parcel with only field 1 thus gives null lists, not empty ones.
        List<ParcelableEvent> events = null;
        DataHolder eventData = null;
        boolean undoRedoStateChanged = false;
        List<String> affectedObjectIds = null;
        while (parcel.dataPosition() < end) {
            int header = com.google.android.gms.common.internal.safeparcel.a.bV(parcel);
            switch (com.google.android.gms.common.internal.safeparcel.a.dq(header)) {
                case 1:
                    versionCode = com.google.android.gms.common.internal.safeparcel.a.g(parcel, header);
                    break;
                case 2:
                    events = com.google.android.gms.common.internal.safeparcel.a.c(parcel, header, ParcelableEvent.CREATOR);
                    break;
                case 3:
                    eventData = com.google.android.gms.common.internal.safeparcel.a.a(parcel, header, DataHolder.CREATOR);
                    break;
                case 4:
                    undoRedoStateChanged = com.google.android.gms.common.internal.safeparcel.a.c(parcel, header);
                    break;
                case 5:
                    // Field 5 comes back as a list of strings through E, the same call that field
                    // 4 of an event uses.
                    affectedObjectIds = com.google.android.gms.common.internal.safeparcel.a.E(parcel, header);
                    break;
                // Field numbers other than 1 to 5 are handed to b.
                default:
                    com.google.android.gms.common.internal.safeparcel.a.b(parcel, header);
                    break;
            }
        }
        // A final position other than end throws, so no list is built from a parcel read past or
        // short of its bounds.
        if (parcel.dataPosition() != end) {
            throw new com.google.android.gms.common.internal.safeparcel.a.a_2("Overread allowed size end=" + end, parcel);
        }
        return new ParcelableEventList(versionCode, events, eventData, undoRedoStateChanged, affectedObjectIds);
    }

    @Override
    public ParcelableEventList[] newArray(int size) {
        return new ParcelableEventList[size];
    }
}
