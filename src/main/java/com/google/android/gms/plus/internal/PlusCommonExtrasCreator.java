/*
 * Writes and reads PlusCommonExtras in the safe-parcel layout, where every field is tagged with an
 * id. Field 1 carries sb() and is read back into the constructor's second argument, field 2
 * carries sc() into the third, and field 1000 carries getVersionCode() into the first.
 * createExtras reads tagged fields until it reaches the end position and skips any id it does not
 * know.
 */
package com.google.android.gms.plus.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.a;
import com.google.android.gms.common.internal.safeparcel.b;

public class PlusCommonExtrasCreator implements Parcelable.Creator {
    static void writeToParcel(PlusCommonExtras plusCommonExtras, Parcel parcel, int i) {
        int bX = b.bX(parcel);
        b.a(parcel, 1, plusCommonExtras.sb(), false);
        b.c(parcel, 1000, plusCommonExtras.getVersionCode());
        b.a(parcel, 2, plusCommonExtras.sc(), false);
        b.J(parcel, bX);
    }

    @Override
    public Object createFromParcel(Parcel parcel) {
        return createExtras(parcel);
    }

    @Override
    public Object[] newArray(int size) {
        return newExtrasArray(size);
    }

    public PlusCommonExtras[] newExtrasArray(int i) {
        return new PlusCommonExtras[i];
    }

    public PlusCommonExtras createExtras(Parcel parcel) {
        String str = null;
        int bW = a.bW(parcel);
        int i = 0;
        String str2 = null;
        while (parcel.dataPosition() < bW) {
            int bV = a.bV(parcel);
            // Fields may come in any order, and a field that is absent keeps its default: null for
            // the strings, 0 for the version.
            switch (a.dq(bV)) {
                case 1:
                    str2 = a.p(parcel, bV);
                    break;
                case 2:
                    str = a.p(parcel, bV);
                    break;
                case 1000:
                    i = a.g(parcel, bV);
                    break;
                default:
                    a.b(parcel, bV);
                    break;
            }
        }
        // Reading must stop exactly at the end; a position past it means a field ran beyond the
        // allowed size, and the parcel is rejected.
        if (parcel.dataPosition() == bW) {
            return new PlusCommonExtras(i, str2, str);
        }
        throw new a.a_2("Overread allowed size end=" + bW, parcel);
    }
}
