/*
 * Parcels io values as two numbered fields, the version code as 1 and the string as 2, and
 * rebuilds them in bM.
 */
package com.google.android.gms.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.a;
import com.google.android.gms.common.internal.safeparcel.b;

public class ip implements Parcelable.Creator {
    static void a(io value, Parcel dest, int flags) {
        int bX = b.bX(dest);
        b.c(dest, 1, value.getVersionCode());
        b.a(dest, 2, value.hG(), false);
        b.J(dest, bX);
    }

    public io bM(Parcel parcel) {
        String str = null;
        int bW = a.bW(parcel);
        int i = 0;
        // The loop stops at bW and sends unknown field numbers to a.b. Fields that never appear
        // leave the version at 0 and the string null.
        while (parcel.dataPosition() < bW) {
            int bV = a.bV(parcel);
            switch (a.dq(bV)) {
                case 1:
                    i = a.g(parcel, bV);
                    break;
                case 2:
                    str = a.p(parcel, bV);
                    break;
                default:
                    a.b(parcel, bV);
                    break;
            }
        }
        // The read must end exactly at bW. Any other position raises a.a_2 with bW in its message
        // instead of returning a partial io.
        if (parcel.dataPosition() == bW) {
            return new io(i, str);
        }
        throw new a.a_2("Overread allowed size end=" + bW, parcel);
    }

    public io[] cM(int size) {
        return new io[size];
    }

    public Object createFromParcel(Parcel source) {
        return bM(source);
    }

    public Object[] newArray(int size) {
        return cM(size);
    }
}
