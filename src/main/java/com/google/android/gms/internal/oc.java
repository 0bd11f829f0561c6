/*
 * Rebuilds an ob from a Parcel and writes one back as numbered fields: id 1 is the version code,
 * then 2 type, 3 an nz, 4 a MessageFilter, 5 an IBinder and 6 a PendingIntent. fK gathers values
 * by id until the parcel position reaches end and passes them to ob's constructor in that order.
 * a() writes the same ids, so both must change in step.
 */
package com.google.android.gms.internal;

import android.app.PendingIntent;
import android.os.IBinder;
import android.os.Parcel;

import com.google.android.gms.common.internal.safeparcel.a;
import com.google.android.gms.common.internal.safeparcel.b;
import com.google.android.gms.location.copresence.MessageFilter;

public class oc
        implements android.os.Parcelable.Creator {


    public oc() {
    }

    public ob fK(Parcel parcel) {
        PendingIntent pendingintent = null;
        int end = a.bW(parcel);
        IBinder binder = null;
        MessageFilter messagefilter = null;
        nz copresencestrategy = null;
        int versionCode = 0;
        int type = 0;
        // Ids absent from the parcel leave versionCode and type at 0 and the object fields null.
        // Ids with no case go to a.b.
        do {
            if (parcel.dataPosition() >= end) {
                // A position past end, rather than exactly on it, raises the overread error.
                if (parcel.dataPosition() != end)
                    throw new a.a_2((new StringBuilder()).append("Overread allowed size end=").append(end).toString(), parcel);
                else
                    return new ob(versionCode, type, copresencestrategy, messagefilter, binder, pendingintent);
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
                    type = a.g(parcel, header);
                    break;

                case 3:
                    copresencestrategy = a.a(parcel, header, nz.CREATOR);
                    break;

                case 4:
                    messagefilter = a.a(parcel, header, MessageFilter.CREATOR);
                    break;

                case 5:
                    // The binder is read with a.q rather than through a CREATOR, unlike ids 3, 4
                    // and 6.
                    binder = a.q(parcel, header);
                    break;

                case 6:
                    pendingintent = a.a(parcel, header, PendingIntent.CREATOR);
                    break;
            }
        } while (true);
    }

    public ob[] if__2(int size) {
        return new ob[size];
    }

    public Object[] newArray(int size) {
        return if__2(size);
    }

    public Object createFromParcel(Parcel parcel) {
        return fK(parcel);
    }

    static void a(ob messageevent, Parcel parcel, int flags) {
        int start = b.bX(parcel);
        b.c(parcel, 1, messageevent.getVersionCode());
        b.c(parcel, 2, messageevent.type);
        b.a(parcel, 3, messageevent.aws, flags, false);
        b.a(parcel, 4, messageevent.awt, flags, false);
        // pN supplies id 5, which fK reads back as the constructor's fifth argument.
        b.a(parcel, 5, messageevent.pN(), false);
        b.a(parcel, 6, messageevent.awu, flags, false);
        b.J(parcel, start);
    }
}
