/*
 * Converts BatchParcelable to and from a Parcel in the SafeParcelable field layout, with field 1
 * holding the version number and field 2 the nv list. writeBatch is reached through
 * BatchParcelable.writeToParcel, while createFromParcel and newArray simply forward to readBatch
 * and newBatchArray.
 */
package com.google.android.gms.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.a;
import com.google.android.gms.common.internal.safeparcel.b;

import java.util.ArrayList;

public class BatchParcelableCreator implements Parcelable.Creator {
    static void writeBatch(BatchParcelable batch, Parcel dest, int flags) {
        int begin = b.bX(dest);
        b.c(dest, 1, batch.getVersionCode());
        b.d(dest, 2, batch.batchItems, false);
        b.J(dest, begin);
    }

    public BatchParcelable readBatch(Parcel in) {
        int size = a.bW(in);
        // Holds the version from field 1; stays 0 if the parcel has no field 1.
        int spaceToken = 0;
        ArrayList batchItems = null;
        while (in.dataPosition() < size) {
            int token = a.bV(in);
            switch (a.dq(token)) {
                case 1:
                    spaceToken = a.g(in, token);
                    break;
                case 2:
                    batchItems = a.c(in, token, nv.CREATOR);
                    break;
                // Field numbers other than 1 and 2 are skipped, and if field 2 never appears
                // batchItems stays null and goes to the constructor as is.
                default:
                    a.b(in, token);
                    break;
            }
        }
        // Ending exactly at size is required; a position past it means a field ran beyond the
        // region, and an exception carrying the parcel is thrown instead of returning.
        if (in.dataPosition() == size) {
            return new BatchParcelable(spaceToken, batchItems);
        }
        throw new com.google.android.gms.common.internal.safeparcel.a.a_2("Overread allowed size end=" + size, in);
    }

    public BatchParcelable[] newBatchArray(int size) {
        return new BatchParcelable[size];
    }

    @Override
    public Object createFromParcel(Parcel in) {
        return readBatch(in);
    }

    @Override
    public Object[] newArray(int size) {
        return newBatchArray(size);
    }
}
