/*
 * Writes an nm's id, isOptedIn flag and version code into a parcel as fields keyed by id: the id
 * under 1, the flag under 2 and the version code under 1000. The reader loops until the end
 * position, dispatches each field by its id and builds an nm from what it found, so both sides
 * must use the same ids.
 */
package com.google.android.gms.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.a;
import com.google.android.gms.common.internal.safeparcel.b;

public class OptInStateCreator implements Parcelable.Creator {
    static void writeToParcel(nm optInState, Parcel parcel, int flags) {
        int headerPosition = b.bX(parcel);
        b.a(parcel, 1, optInState.getId(), false);
        b.c(parcel, 1000, optInState.getVersionCode());
        b.a(parcel, 2, optInState.isOptedIn());
        b.J(parcel, headerPosition);
    }

    @Override
    public Object createFromParcel(Parcel parcel) {
        return createOptInState(parcel);
    }

    @Override
    public Object[] newArray(int size) {
        return newOptInStateArray(size);
    }

    public nm createOptInState(Parcel parcel) {
        // A field that never appears keeps its default here: optedIn false, versionCode 0, id
        // null.
        boolean optedIn = false;
        int end = a.bW(parcel);
        int versionCode = 0;
        String id = null;
        while (parcel.dataPosition() < end) {
            int header = a.bV(parcel);
            switch (a.dq(header)) {
                case 1:
                    id = a.p(parcel, header);
                    break;
                case 2:
                    optedIn = a.c(parcel, header);
                    break;
                case 1000:
                    versionCode = a.g(parcel, header);
                    break;
                default:
                    a.b(parcel, header);
                    break;
            }
        }
        // The loop must stop exactly at end; stopping anywhere else throws.
        if (parcel.dataPosition() != end) {
            throw new a.a_2("Overread allowed size end=" + end, parcel);
        }
        return new nm(versionCode, id, optedIn);
    }

    public nm[] newOptInStateArray(int size) {
        return new nm[size];
    }
}
