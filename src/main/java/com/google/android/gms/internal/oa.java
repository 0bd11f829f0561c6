/*
 * Rebuilds an nz from a Parcel and writes one back as numbered fields: id 1 is the version code,
 * then 2 isActive, 3 pS, 4 pT, 5 pU and 6 pV. fJ collects values by id until the position reaches
 * end and passes them to nz's package constructor. a() writes the same ids through the getters.
 */
package com.google.android.gms.internal;

import android.os.Parcel;

import com.google.android.gms.common.internal.safeparcel.a;
import com.google.android.gms.common.internal.safeparcel.b;

public class oa
        implements android.os.Parcelable.Creator {


    public oa() {
    }

    public nz fJ(Parcel parcel) {
        boolean subscribing = false;
        int end = a.bW(parcel);
        boolean publishing = false;
        int mode = 0;
        boolean discoverable = false;
        boolean active = false;
        int mVersionCode = 0;
        // Because fields are matched by id, their order in the parcel is free. Ids 2, 3, 5 and 6
        // are read as booleans and ids 1 and 4 as ints. For example, a parcel holding only id 4
        // with value 2 gives version code 0, mode 2 and every flag false.
        do {
            if (parcel.dataPosition() >= end) {
                // Ending past end instead of exactly on it raises the overread error.
                if (parcel.dataPosition() != end)
                    throw new a.a_2((new StringBuilder()).append("Overread allowed size end=").append(end).toString(), parcel);
                else
                    return new nz(mVersionCode, active, discoverable, mode, publishing, subscribing);
            }
            int header = a.bV(parcel);
            switch (a.dq(header)) {
                default:
                    a.b(parcel, header);
                    break;

                case 1:
                    mVersionCode = a.g(parcel, header);
                    break;

                case 2:
                    active = a.c(parcel, header);
                    break;

                case 3:
                    discoverable = a.c(parcel, header);
                    break;

                case 4:
                    mode = a.g(parcel, header);
                    break;

                case 5:
                    publishing = a.c(parcel, header);
                    break;

                case 6:
                    subscribing = a.c(parcel, header);
                    break;
            }
        } while (true);
    }

    public nz[] ie(int size) {
        return new nz[size];
    }

    public Object[] newArray(int size) {
        return ie(size);
    }

    public Object createFromParcel(Parcel parcel) {
        return fJ(parcel);
    }

    static void a(nz copresencestrategy, Parcel parcel, int flags) {
        int start = b.bX(parcel);
        b.c(parcel, 1, copresencestrategy.getVersionCode());
        b.a(parcel, 2, copresencestrategy.isActive());
        b.a(parcel, 3, copresencestrategy.pS());
        b.c(parcel, 4, copresencestrategy.pT());
        b.a(parcel, 5, copresencestrategy.pU());
        b.a(parcel, 6, copresencestrategy.pV());
        b.J(parcel, start);
    }
}
