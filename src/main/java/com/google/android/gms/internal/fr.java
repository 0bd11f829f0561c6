/*
 * Immutable parcelable record of a version code, an error code and a set of strings, string lists,
 * longs, an int orientation and flags. Every public constructor funnels into the one full
 * constructor, which the parcel reader in fs also calls. Parceling is handed to fs, which writes
 * each field under a fixed numeric id and reads them back by that id.
 */
package com.google.android.gms.internal;

import android.os.Parcel;

import com.google.android.gms.common.internal.safeparcel.SafeParcelable;

import java.util.Collections;
import java.util.List;

@fg
public final class fr implements SafeParcelable {
    /**
     * Creator the platform uses to rebuild instances from a Parcel; its createFromParcel reads
     * through fs.i.
     */
    public static final fs CREATOR;
    public final String uI;
    public final String uK;
    public final String sL;
    public final List<String> re;
    public final String uD;
    public final boolean uF;
    public final boolean uL;
    public final String uN;
    public final List<String> rd;
    public final boolean uO;
    public final int errorCode;
    public final boolean uP;
    public final boolean uy;
    public final boolean uQ;
    public final long uG;
    public final int orientation;
    public final long uE;
    public final long rh;
    public final long uJ;
    public final int versionCode;
    public final String uM;
    public final List<String> uH;

    static {
        CREATOR = new fs();
    }

    /**
     * Error-only result: version 10, the given error code, null strings and lists, -1 for every
     * long and for orientation, and false for every flag except uQ, which is true.
     */
    public fr(int errorCode) {
        this(10, null, null, null, errorCode, null, -1, false, -1, null, -1, -1, null, -1, null, false, null, null, false, false, false, true);
    }

    /**
     * Same as the error-only constructor except that rh keeps the caller's value instead of -1.
     */
    public fr(int errorCode, long rh) {
        this(10, null, null, null, errorCode, null, -1, false, -1, null, rh, -1, null, -1, null, false, null, null, false, false, false, true);
    }

    /**
     * A null list stays null rather than becoming empty; a non-null list is wrapped as a view, not
     * copied, so later changes to the caller's list still show through these fields.
     */
    fr(int versionCode, String sL, String uD, List<String> rd, int errorCode, List<String> re, long uE, boolean uF,
                   long uG, List<String> uH, long rh, int orientation, String uI, long uJ, String uK, boolean uL,
                   String uM, String uN, boolean uO, boolean uP, boolean uy, boolean uQ) {
        this.versionCode = versionCode;
        this.sL = sL;
        this.uD = uD;
        // the string lists are exposed read-only
        this.rd = rd != null ? Collections.unmodifiableList(rd) : null;
        this.errorCode = errorCode;
        this.re = re != null ? Collections.unmodifiableList(re) : null;
        this.uE = uE;
        this.uF = uF;
        this.uG = uG;
        this.uH = uH != null ? Collections.unmodifiableList(uH) : null;
        this.rh = rh;
        this.orientation = orientation;
        this.uI = uI;
        this.uJ = uJ;
        this.uK = uK;
        this.uL = uL;
        this.uM = uM;
        this.uN = uN;
        this.uO = uO;
        this.uP = uP;
        this.uy = uy;
        this.uQ = uQ;
    }

    /**
     * Success-shaped result: version 10 and errorCode fixed at -2, with uL false and uM null.
     */
    public fr(String sL, String uD, List<String> rd, List<String> re, long uE, boolean uF, long uG,
                          List<String> uH, long rh, int orientation, String uI, long uJ, String uK, String uN, boolean uO,
                          boolean uP, boolean uy, boolean uQ) {
        this(10, sL, uD, rd, -2, re, uE, uF, uG, uH, rh, orientation, uI,
                uJ, uK, false, null, uN, uO, uP, uy, uQ);
    }

    /**
     * Like the previous constructor but takes uL and uM from the caller; errorCode is still -2.
     */
    public fr(String sL, String uD, List<String> rd, List<String> re, long uE, boolean uF, long uG,
                          List<String> uH, long rh, int orientation, String uI, long uJ, String uK, boolean uL, String uM, String uN,
                          boolean uO, boolean uP, boolean uy, boolean uQ) {
        this(10, sL, uD, rd, -2, re, uE, uF, uG, uH, rh, orientation, uI,
                uJ, uK, uL, uM, uN, uO, uP, uy, uQ);
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so the contents mask is 0.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // The field ids used here must match the cases in fs.i, or a value written here comes back
        // as its default.
        fs.a(this, out, flags);
    }
}
