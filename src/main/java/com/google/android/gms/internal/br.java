/*
 * Converts bq objects to and from an Android Parcel as a record of numbered fields. The static a
 * writes fifteen values under the numbers 1 to 15. d reads headers back until the end position,
 * sends each number to a local, and passes the locals to the bq constructor in that same order.
 * createFromParcel and newArray are the Parcelable.Creator entry points and just call d and i, so
 * any change to the field layout has to be made in a and d together.
 */
package com.google.android.gms.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.a;
import com.google.android.gms.common.internal.safeparcel.b;

public class br implements Parcelable.Creator {
    /**
     * The value from b.bX is handed to b.J only after field 15, so every b.c or b.a call belongs
     * between those two lines, and the numbers used here are the ones the switch cases in d must
     * match.
     */
    static void a(bq parcelable, Parcel parcel, int flags) {
        int start = b.bX(parcel);
        b.c(parcel, 1, parcelable.versionCode);
        b.c(parcel, 2, parcelable.pf);
        b.c(parcel, 3, parcelable.backgroundColor);
        b.c(parcel, 4, parcelable.pg);
        b.c(parcel, 5, parcelable.ph);
        b.c(parcel, 6, parcelable.pi);
        b.c(parcel, 7, parcelable.pj);
        b.c(parcel, 8, parcelable.pk);
        b.c(parcel, 9, parcelable.pl);
        b.a(parcel, 10, parcelable.pm, false);
        b.c(parcel, 11, parcelable.pn);
        b.a(parcel, 12, parcelable.po, false);
        b.c(parcel, 13, parcelable.pp);
        b.c(parcel, 14, parcelable.pq);
        b.a(parcel, 15, parcelable.query, false);
        b.J(parcel, start);
    }

    /**
     * Each local starts at 0 or null, so a number missing from the parcel leaves that bq argument
     * at 0 or null; if a number occurs twice, the later value overwrites the earlier one.
     */
    public bq d(Parcel parcel) {
        int end = a.bW(parcel);
        String query = null;
        int density = 0;
        String subtitle = null;
        int colorScheme = 0;
        String label = null;
        int mode = 0;
        int paddingRight = 0;
        int paddingLeft = 0;
        int paddingBottom = 0;
        int paddingTop = 0;
        int height = 0;
        int width = 0;
        int backgroundColor = 0;
        int type = 0;
        int versionCode = 0;
        while (parcel.dataPosition() < end) {
            int header = a.bV(parcel);
            switch (a.dq(header)) {
                case 1:
                    versionCode = a.g(parcel, header);
                    break;
                case 2:
                    type = a.g(parcel, header);
                    break;
                case 3:
                    backgroundColor = a.g(parcel, header);
                    break;
                case 4:
                    width = a.g(parcel, header);
                    break;
                case 5:
                    height = a.g(parcel, header);
                    break;
                case 6:
                    paddingTop = a.g(parcel, header);
                    break;
                case 7:
                    paddingBottom = a.g(parcel, header);
                    break;
                case 8:
                    paddingLeft = a.g(parcel, header);
                    break;
                case 9:
                    paddingRight = a.g(parcel, header);
                    break;
                case 10:
                    label = a.p(parcel, header);
                    break;
                case 11:
                    mode = a.g(parcel, header);
                    break;
                case 12:
                    subtitle = a.p(parcel, header);
                    break;
                case 13:
                    colorScheme = a.g(parcel, header);
                    break;
                case 14:
                    density = a.g(parcel, header);
                    break;
                case 15:
                    query = a.p(parcel, header);
                    break;
                // Any number outside 1 to 15 goes to a.b(parcel, header) and assigns no local.
                default:
                    a.b(parcel, header);
                    break;
            }
        }
        // The loop stops as soon as the position reaches or passes end, so any position other than
        // end here means the last field ran past it, and no bq is built.
        if (parcel.dataPosition() == end) {
            return new bq(versionCode, type, backgroundColor, width, height, paddingTop, paddingBottom, paddingLeft, paddingRight, label, mode, subtitle, colorScheme, density, query);
        }
        throw new a.a_2("Overread allowed size end=" + end, parcel);
    }

    public bq[] i(int size) {
        return new bq[size];
    }

    @Override // android.os.Parcelable.Creator
    public Object createFromParcel(Parcel parcel) {
        return d(parcel);
    }

    @Override // android.os.Parcelable.Creator
    public Object[] newArray(int size) {
        return i(size);
    }
}
