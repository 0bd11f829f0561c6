/*
 * Rebuilds an nv from a Parcel and writes one back as numbered fields. fH stores each field by its
 * id until the parcel position reaches end. a() writes awg as id 2 and awh to awk as ids 3 to 6,
 * matching the order nv's constructor takes them.
 */
package com.google.android.gms.internal;

import android.os.Parcel;

import com.google.android.gms.common.internal.safeparcel.a;
import com.google.android.gms.common.internal.safeparcel.b;

public class nw
        implements android.os.Parcelable.Creator {


    public nw() {
    }

    public nv fH(Parcel parcel) {
        of messageextra = null;
        int end = a.bW(parcel);
        ob messageevent = null;
        od messageaction = null;
        nx policysubscription = null;
        int versionCode = 0;
        int value = 0;
        // Fields are matched by id, so their order in the parcel doesn't matter. A missing id
        // keeps its default and a repeated id keeps its last value. For example, a parcel holding
        // only ids 1 and 3 gives value 0 and null for ids 4 to 6.
        do {
            if (parcel.dataPosition() >= end) {
                // Ending past end, rather than exactly on it, is reported as an overread instead
                // of returning an object.
                if (parcel.dataPosition() != end)
                    throw new a.a_2((new StringBuilder()).append("Overread allowed size end=").append(end).toString(), parcel);
                else
                    return new nv(versionCode, value, policysubscription, messageaction, messageevent, messageextra);
            }
            int header = a.bV(parcel);
            switch (a.dq(header)) {
                default:
                    // Ids with no case are handed to a.b and not stored.
                    a.b(parcel, header);
                    break;

                case 1:
                    versionCode = a.g(parcel, header);
                    break;

                case 2:
                    value = a.g(parcel, header);
                    break;

                case 3:
                    policysubscription = a.a(parcel, header, nx.CREATOR);
                    break;

                case 4:
                    messageaction = a.a(parcel, header, od.CREATOR);
                    break;

                case 5:
                    messageevent = a.a(parcel, header, ob.CREATOR);
                    break;

                case 6:
                    messageextra = a.a(parcel, header, of.CREATOR);
                    break;
            }
        } while (true);
    }

    public nv[] ic(int size) {
        return new nv[size];
    }

    public Object[] newArray(int size) {
        return ic(size);
    }

    public Object createFromParcel(Parcel parcel) {
        return fH(parcel);
    }

    static void a(nv subscriptionset, Parcel parcel, int flags) {
        int start = b.bX(parcel);
        b.c(parcel, 1, subscriptionset.getVersionCode());
        b.c(parcel, 2, subscriptionset.awg);
        b.a(parcel, 3, subscriptionset.awh, flags, false);
        b.a(parcel, 4, subscriptionset.awi, flags, false);
        b.a(parcel, 5, subscriptionset.awj, flags, false);
        b.a(parcel, 6, subscriptionset.awk, flags, false);
        b.J(parcel, start);
    }
}
