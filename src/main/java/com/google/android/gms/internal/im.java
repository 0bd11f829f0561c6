/*
 * Writes and reads il objects as numbered fields in a parcel. The static a writes responseCode as
 * field 1, versionCode as 1000, Hc as 2 and Hd as 3. af walks the fields up to the end position
 * bW, keeping the ones it knows and handing any others to a.b.
 */
package com.google.android.gms.internal;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.a;
import com.google.android.gms.common.internal.safeparcel.b;

public class im implements Parcelable.Creator {
    static void a(il tokenResult, Parcel dest, int flags) {
        int bX = b.bX(dest);
        b.c(dest, 1, tokenResult.responseCode);
        b.c(dest, 1000, tokenResult.versionCode);
        b.a(dest, 2, tokenResult.Hc, false);
        b.a(dest, 3, tokenResult.Hd, false);
        b.J(dest, bX);
    }

    public il[] aJ(int size) {
        return new il[size];
    }

    public il af(Parcel parcel) {
        byte[] bArr = null;
        int bW = a.bW(parcel);
        int i = 0;
        int i2 = 0;
        Bundle bundle = null;
        while (parcel.dataPosition() < bW) {
            int bV = a.bV(parcel);
            switch (a.dq(bV)) {
                case 1:
                    i2 = a.g(parcel, bV);
                    break;
                case 2:
                    bundle = a.r(parcel, bV);
                    break;
                case 3:
                    bArr = a.s(parcel, bV);
                    break;
                case 1000:
                    i = a.g(parcel, bV);
                    break;
                default:
                    a.b(parcel, bV);
                    break;
            }
        }
        if (parcel.dataPosition() == bW) {
            // Fields map back by number, not by order: field 1000 fills i and field 1 fills i2. A
            // parcel written with versionCode 1 and responseCode 0 is rebuilt as il(1, 0, bundle,
            // bArr), and absent fields stay 0 or null.
            return new il(i, i2, bundle, bArr);
        }
        throw new a.a_2("Overread allowed size end=" + bW, parcel);
    }

    public Object createFromParcel(Parcel source) {
        return af(source);
    }

    public Object[] newArray(int size) {
        return aJ(size);
    }
}
