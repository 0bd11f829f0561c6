/*
 * Rebuilds an nx from a Parcel and writes one back as numbered fields: id 1 is the version code, 2
 * a string, 3 an nz, 4 a Message and 5 an AccessPolicy. fI collects values by id until the parcel
 * position reaches end, then passes them to nx's constructor. a() writes the same ids, so both
 * sides must change together.
 */
package com.google.android.gms.internal;

import android.os.Parcel;

import com.google.android.gms.common.internal.safeparcel.a;
import com.google.android.gms.common.internal.safeparcel.b;
import com.google.android.gms.location.copresence.AccessPolicy;
import com.google.android.gms.location.copresence.Message;

public class ny
        implements android.os.Parcelable.Creator {


    public ny() {
    }

    public nx fI(Parcel parcel) {
        AccessPolicy accesspolicy = null;
        int end = a.bW(parcel);
        int versionCode = 0;
        Message message = null;
        nz copresencestrategy = null;
        String id = null;
        // Fields are matched by id, not by position. Ids missing from the parcel leave versionCode
        // at 0 and the other values null, and unknown ids go to a.b.
        do {
            if (parcel.dataPosition() >= end) {
                // Stopping anywhere past end, rather than exactly on it, raises the overread
                // error.
                if (parcel.dataPosition() != end)
                    throw new a.a_2((new StringBuilder()).append("Overread allowed size end=").append(end).toString(), parcel);
                else
                    return new nx(versionCode, id, copresencestrategy, message, accesspolicy);
            }
            int header = a.bV(parcel);
            switch (a.dq(header)) {
                default:
                    a.b(parcel, header);
                    break;

                case 1:
                    versionCode = a.g(parcel, header);
                    break;

                case 2:
                    id = a.p(parcel, header);
                    break;

                case 3:
                    copresencestrategy = a.a(parcel, header, nz.CREATOR);
                    break;

                case 4:
                    message = a.a(parcel, header, Message.CREATOR);
                    break;

                case 5:
                    accesspolicy = a.a(parcel, header, AccessPolicy.CREATOR);
                    break;
            }
        } while (true);
    }

    public nx[] id(int size) {
        return new nx[size];
    }

    public Object[] newArray(int size) {
        return id(size);
    }

    public Object createFromParcel(Parcel parcel) {
        return fI(parcel);
    }

    static void a(nx policysubscription, Parcel parcel, int flags) {
        int start = b.bX(parcel);
        b.c(parcel, 1, policysubscription.getVersionCode());
        b.a(parcel, 2, policysubscription.getId(), false);
        // pQ is written as id 3 and comes back as the constructor's third argument, decoded by
        // nz.CREATOR. pR maps to id 5 in the same way and is decoded with AccessPolicy.CREATOR.
        b.a(parcel, 3, policysubscription.pQ(), flags, false);
        b.a(parcel, 4, policysubscription.getMessage(), flags, false);
        b.a(parcel, 5, policysubscription.pR(), flags, false);
        b.J(parcel, start);
    }
}
