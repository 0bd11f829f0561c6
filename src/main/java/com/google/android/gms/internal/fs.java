/*
 * Converts fr to and from a Parcel, pairing each field with a fixed numeric id. The static writer
 * a brackets its field writes between b.bX and b.J, passing the value from the first to the
 * second. The reader i walks the parcel up to the end value from a.bW, switches on the id a.dq
 * takes from each header, and hands every value to fr's full constructor. The ids in a and the
 * cases in i must stay in step: a field whose id i has no case for falls to the default branch and
 * its variable keeps its initial value.
 */
package com.google.android.gms.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.a;
import com.google.android.gms.common.internal.safeparcel.b;

import java.util.ArrayList;

public class fs implements Parcelable.Creator {
    /**
     * Writes ids 1–15, 18, 19 and 21–25; ids 16, 17 and 20 are never written. The pairs 18/19,
     * 22/23 and 24/25 are emitted with the higher id first, which is harmless because i matches by
     * id, not by position.
     */
    static void a(fr nativeAdParcel, Parcel parcel, int flags) {
        int start = b.bX(parcel);
        b.c(parcel, 1, nativeAdParcel.versionCode);
        b.a(parcel, 2, nativeAdParcel.sL, false);
        b.a(parcel, 3, nativeAdParcel.uD, false);
        b.c(parcel, 4, nativeAdParcel.rd, false);
        b.c(parcel, 5, nativeAdParcel.errorCode);
        b.c(parcel, 6, nativeAdParcel.re, false);
        b.a(parcel, 7, nativeAdParcel.uE);
        b.a(parcel, 8, nativeAdParcel.uF);
        b.a(parcel, 9, nativeAdParcel.uG);
        b.c(parcel, 10, nativeAdParcel.uH, false);
        b.a(parcel, 11, nativeAdParcel.rh);
        b.c(parcel, 12, nativeAdParcel.orientation);
        b.a(parcel, 13, nativeAdParcel.uI, false);
        b.a(parcel, 14, nativeAdParcel.uJ);
        b.a(parcel, 15, nativeAdParcel.uK, false);
        b.a(parcel, 19, nativeAdParcel.uM, false);
        b.a(parcel, 18, nativeAdParcel.uL);
        b.a(parcel, 21, nativeAdParcel.uN, false);
        b.a(parcel, 23, nativeAdParcel.uP);
        b.a(parcel, 22, nativeAdParcel.uO);
        b.a(parcel, 25, nativeAdParcel.uQ);
        b.a(parcel, 24, nativeAdParcel.uy);
        // Takes the value from b.bX at the start, so every field write has to stay before this
        // call.
        b.J(parcel, start);
    }

    /**
     * Any id that never appears keeps the starting value below; for example a parcel without id 5
     * yields errorCode 0, not the -2 that fr's public success constructors set.
     */
    public fr i(Parcel parcel) {
        int end = a.bW(parcel);
        int versionCode = 0;
        String sL = null;
        String uD = null;
        ArrayList<String> rd = null;
        int errorCode = 0;
        ArrayList<String> re = null;
        long uE = 0L;
        boolean uF = false;
        long uG = 0L;
        ArrayList<String> uH = null;
        long rh = 0L;
        int orientation = 0;
        String uI = null;
        long uJ = 0L;
        String uK = null;
        boolean uL = false;
        String uM = null;
        String uN = null;
        boolean uO = false;
        boolean uP = false;
        boolean uy = false;
        boolean uQ = false;
        // One header per pass; each case reads its field using that header and continue goes back
        // to the position check.
        while (parcel.dataPosition() < end) {
            int header = a.bV(parcel);
            // unknown field ids are skipped
            switch (a.dq(header)) {
                case 1:
                    versionCode = a.g(parcel, header);
                    continue;
                case 2:
                    sL = a.p(parcel, header);
                    continue;
                case 3:
                    uD = a.p(parcel, header);
                    continue;
                case 4:
                    // String lists come back as ArrayList; fr's constructor then wraps them
                    // read-only.
                    rd = a.E(parcel, header);
                    continue;
                case 5:
                    errorCode = a.g(parcel, header);
                    continue;
                case 6:
                    re = a.E(parcel, header);
                    continue;
                case 7:
                    uE = a.i(parcel, header);
                    continue;
                case 8:
                    uF = a.c(parcel, header);
                    continue;
                case 9:
                    uG = a.i(parcel, header);
                    continue;
                case 10:
                    uH = a.E(parcel, header);
                    continue;
                case 11:
                    rh = a.i(parcel, header);
                    continue;
                case 12:
                    orientation = a.g(parcel, header);
                    continue;
                case 13:
                    uI = a.p(parcel, header);
                    continue;
                case 14:
                    uJ = a.i(parcel, header);
                    continue;
                case 15:
                    uK = a.p(parcel, header);
                    continue;
                case 18:
                    uL = a.c(parcel, header);
                    continue;
                case 19:
                    uM = a.p(parcel, header);
                    continue;
                case 21:
                    uN = a.p(parcel, header);
                    continue;
                case 22:
                    uO = a.c(parcel, header);
                    continue;
                case 23:
                    uP = a.c(parcel, header);
                    continue;
                case 24:
                    uy = a.c(parcel, header);
                    continue;
                case 25:
                    uQ = a.c(parcel, header);
                    continue;
                default:
                    a.b(parcel, header);
                    continue;
            }
        }
        // Stopping anywhere other than exactly at end means a read ran past the block, so parsing
        // fails with an exception instead of returning a partly read object.
        if (parcel.dataPosition() != end) {
            throw new a.a_2(new StringBuilder(37).append("Overread allowed size end=").append(end).toString(), parcel);
        }
        // Arguments go in ascending id order, which is the full constructor's order; swapping two
        // same-typed arguments such as the longs would still compile but mix the fields silently.
        return new fr(versionCode, sL, uD, rd, errorCode, re, uE, uF, uG, uH, rh, orientation, uI, uJ, uK, uL, uM, uN, uO, uP, uy, uQ);
    }

    /**
     * Returns an array of nulls of the requested size, used by newArray.
     */
    public fr[] r(int n2) {
        return new fr[n2];
    }

    @Override
    public Object createFromParcel(Parcel p1) {
        return this.i(p1);
    }

    @Override
    public Object[] newArray(int size) {
        return this.r(size);
    }
}
