/*
 * Writes and reads EndCompoundOperationRequest parcels, whose only field is the version code,
 * stored under field id 1. createFromParcel and newArray forward to the typed dw and fi, which
 * satisfies the Parcelable.Creator contract through the raw Object signatures this class declares.
 */
package com.google.android.gms.drive.realtime.internal;

import android.os.Parcel;
import android.os.Parcelable;

public class h implements Parcelable.Creator {
    /**
     * Field id 1 carries the version code, and dw reads the same id back, so the two ids must stay
     * in step.
     */
    static void a(EndCompoundOperationRequest target, Parcel dest, int flags) {
        int savePosition = com.google.android.gms.common.internal.safeparcel.b.bX(dest);
        com.google.android.gms.common.internal.safeparcel.b.c(dest, 1, target.mVersionCode);
        com.google.android.gms.common.internal.safeparcel.b.J(dest, savePosition);
    }

    @Override
    public Object createFromParcel(Parcel parcel) {
        return dw(parcel);
    }

    /**
     * Reads until the parcel position reaches end, the value bW returned. For each header from bV,
     * dq gives the field id: id 1 fills versionCode, and any other id is passed to b. If the
     * parcel has no field with id 1, versionCode stays 0 and the request is built with 0.
     */
    public EndCompoundOperationRequest dw(Parcel parcel) {
        int versionCode = 0;
        int end = com.google.android.gms.common.internal.safeparcel.a.bW(parcel);
        while (parcel.dataPosition() < end) {
            int parcelableSize = com.google.android.gms.common.internal.safeparcel.a.bV(parcel);
            switch (com.google.android.gms.common.internal.safeparcel.a.dq(parcelableSize)) {
                case 1:
                    versionCode = com.google.android.gms.common.internal.safeparcel.a.g(parcel, parcelableSize);
                    break;
                default:
                    // Skip fields this version does not know.
                    com.google.android.gms.common.internal.safeparcel.a.b(parcel, parcelableSize);
                    break;
            }
        }
        // The loop stops once the position is at or past end. Landing exactly on end builds the
        // request, while stopping past it means the last field read ran beyond the declared size,
        // which is reported by an a_2 exception that names end.
        if (parcel.dataPosition() == end) {
            return new EndCompoundOperationRequest(versionCode);
        }
        throw new com.google.android.gms.common.internal.safeparcel.a.a_2("Overread allowed size end=" + end, parcel);
    }

    @Override
    public Object[] newArray(int i) {
        return fi(i);
    }

    /**
     * Backs newArray, and every element of the returned array starts as null.
     */
    public EndCompoundOperationRequest[] fi(int size) {
        return new EndCompoundOperationRequest[size];
    }
}
