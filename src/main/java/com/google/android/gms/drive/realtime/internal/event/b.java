/*
 * Serializes ParcelableEvent as numbered fields. Field 1 is the version code, fields 2 and 3 the
 * session and user ids, 4 the compound operation names, 5 the local flag, 6 and 7 the object id
 * and type, and 8 to 15 one detail object per change kind. createFromParcel reads the fields by
 * number into locals and builds the event through its fifteen-argument constructor, so writer
 * numbers, reader cases and constructor order must stay in step.
 */
package com.google.android.gms.drive.realtime.internal.event;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/** Writes and reads a ParcelableEvent as safe-parcel fields 1 to 15, in the order of its constructor. */
public class b implements Parcelable.Creator<ParcelableEvent> {
    static void a(ParcelableEvent value, Parcel parcel, int flags) {
        // Each write carries its field number and the reader matches on those numbers, not on
        // position. Reordering writes therefore leaves reading intact, while renumbering one field
        // on a single side breaks it.
        int start = com.google.android.gms.common.internal.safeparcel.b.bX(parcel);
        com.google.android.gms.common.internal.safeparcel.b.c(parcel, 1, value.mVersionCode);
        com.google.android.gms.common.internal.safeparcel.b.a(parcel, 2, value.wL, false);
        com.google.android.gms.common.internal.safeparcel.b.a(parcel, 3, value.aeg, false);
        com.google.android.gms.common.internal.safeparcel.b.c(parcel, 4, value.aei, false);
        com.google.android.gms.common.internal.safeparcel.b.a(parcel, 5, value.aeh);
        com.google.android.gms.common.internal.safeparcel.b.a(parcel, 6, value.afr, false);
        com.google.android.gms.common.internal.safeparcel.b.a(parcel, 7, value.afT, false);
        // Fields 8 to 15 are nested parcelables and the only fields given flags. Each is written
        // whether it is null or not, and each is read back through its own type's CREATOR.
        com.google.android.gms.common.internal.safeparcel.b.a(parcel, 8, value.afU, flags, false);
        com.google.android.gms.common.internal.safeparcel.b.a(parcel, 9, value.afV, flags, false);
        com.google.android.gms.common.internal.safeparcel.b.a(parcel, 10, value.afW, flags, false);
        com.google.android.gms.common.internal.safeparcel.b.a(parcel, 11, value.afX, flags, false);
        com.google.android.gms.common.internal.safeparcel.b.a(parcel, 12, value.afY, flags, false);
        com.google.android.gms.common.internal.safeparcel.b.a(parcel, 13, value.afZ, flags, false);
        com.google.android.gms.common.internal.safeparcel.b.a(parcel, 14, value.aga, flags, false);
        com.google.android.gms.common.internal.safeparcel.b.a(parcel, 15, value.agb, flags, false);
        // J receives the start that bX returned, so all fifteen writes must stay between the two
        // calls.
        com.google.android.gms.common.internal.safeparcel.b.J(parcel, start);
    }

    @Override
    public ParcelableEvent createFromParcel(Parcel parcel) {
        // The loop runs one field per pass while the parcel position is before end.
        int end = com.google.android.gms.common.internal.safeparcel.a.bW(parcel);
        // Absent fields keep 0, false or null; for example, a parcel holding only fields 1 and 6
        // yields an event with every details object null and local false.
        int versionCode = 0;
        String sessionId = null;
        String userId = null;
        List<String> compoundOperationNames = null;
        boolean local = false;
        String objectId = null;
        String objectType = null;
        TextInsertedDetails textInsertedDetails = null;
        TextDeletedDetails textDeletedDetails = null;
        ValuesAddedDetails valuesAddedDetails = null;
        ValuesRemovedDetails valuesRemovedDetails = null;
        ValuesSetDetails valuesSetDetails = null;
        ValueChangedDetails valueChangedDetails = null;
        ReferenceShiftedDetails referenceShiftedDetails = null;
        ObjectChangedDetails objectChangedDetails = null;
        while (parcel.dataPosition() < end) {
            int header = com.google.android.gms.common.internal.safeparcel.a.bV(parcel);
            switch (com.google.android.gms.common.internal.safeparcel.a.dq(header)) {
                case 1:
                    versionCode = com.google.android.gms.common.internal.safeparcel.a.g(parcel, header);
                    break;
                case 2:
                    sessionId = com.google.android.gms.common.internal.safeparcel.a.p(parcel, header);
                    break;
                case 3:
                    userId = com.google.android.gms.common.internal.safeparcel.a.p(parcel, header);
                    break;
                case 4:
                    // The compound operation names come back as a list of strings read with E, or
                    // stay null when field 4 is absent.
                    compoundOperationNames = com.google.android.gms.common.internal.safeparcel.a.E(parcel, header);
                    break;
                case 5:
                    // Field 5 is the local flag, which stays false unless the field is present.
                    local = com.google.android.gms.common.internal.safeparcel.a.c(parcel, header);
                    break;
                case 6:
                    objectId = com.google.android.gms.common.internal.safeparcel.a.p(parcel, header);
                    break;
                case 7:
                    objectType = com.google.android.gms.common.internal.safeparcel.a.p(parcel, header);
                    break;
                case 8:
                    // Each details field goes through its own type's CREATOR; if a parcel carries
                    // several of them, all are kept.
                    textInsertedDetails = com.google.android.gms.common.internal.safeparcel.a.a(parcel, header, TextInsertedDetails.CREATOR);
                    break;
                case 9:
                    textDeletedDetails = com.google.android.gms.common.internal.safeparcel.a.a(parcel, header, TextDeletedDetails.CREATOR);
                    break;
                case 10:
                    valuesAddedDetails = com.google.android.gms.common.internal.safeparcel.a.a(parcel, header, ValuesAddedDetails.CREATOR);
                    break;
                case 11:
                    valuesRemovedDetails = com.google.android.gms.common.internal.safeparcel.a.a(parcel, header, ValuesRemovedDetails.CREATOR);
                    break;
                case 12:
                    valuesSetDetails = com.google.android.gms.common.internal.safeparcel.a.a(parcel, header, ValuesSetDetails.CREATOR);
                    break;
                case 13:
                    valueChangedDetails = com.google.android.gms.common.internal.safeparcel.a.a(parcel, header, ValueChangedDetails.CREATOR);
                    break;
                case 14:
                    // ReferenceShiftedDetails.CREATOR is an e, which reads its own fields 1 to 5
                    // with the same loop and end check.
                    referenceShiftedDetails = com.google.android.gms.common.internal.safeparcel.a.a(parcel, header, ReferenceShiftedDetails.CREATOR);
                    break;
                case 15:
                    objectChangedDetails = com.google.android.gms.common.internal.safeparcel.a.a(parcel, header, ObjectChangedDetails.CREATOR);
                    break;
                // Numbers outside 1 to 15, such as a field numbered 16, are handed to b instead of
                // matching a case.
                default:
                    com.google.android.gms.common.internal.safeparcel.a.b(parcel, header);
                    break;
            }
        }
        // If the position is not exactly end after the loop, this throws instead of returning a
        // partly read event.
        if (parcel.dataPosition() != end) {
            throw new com.google.android.gms.common.internal.safeparcel.a.a_2("Overread allowed size end=" + end, parcel);
        }
        // The argument order must match the constructor: version, session, user, operation names,
        // local, object id, type, then the eight details in field order 8 to 15.
        return new ParcelableEvent(versionCode, sessionId, userId, compoundOperationNames, local, objectId, objectType, textInsertedDetails, textDeletedDetails, valuesAddedDetails, valuesRemovedDetails, valuesSetDetails, valueChangedDetails, referenceShiftedDetails, objectChangedDetails);
    }

    @Override
    public ParcelableEvent[] newArray(int size) {
        return new ParcelableEvent[size];
    }
}
