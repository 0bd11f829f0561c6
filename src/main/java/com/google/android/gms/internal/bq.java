/*
 * Immutable, parcelable ad style with fifteen public final fields, each set once by the
 * constructor. CREATOR and writeToParcel both use br.
 */
package com.google.android.gms.internal;

import android.os.Parcel;

import com.google.android.gms.common.internal.safeparcel.SafeParcelable;

/** How an ad is styled: type, colours, size, padding, label and query (br writes and reads it). */
public final class bq implements SafeParcelable {
    public static final br CREATOR = new br();

    public final int versionCode;
    public final int pf;
    public final int backgroundColor;
    public final int pg;
    public final int ph;
    public final int pi;
    public final int pj;
    public final int pk;
    public final int pl;
    public final String pm;
    public final int pn;
    public final String po;
    public final int pp;
    public final int pq;
    public final String query;

    /**
     * The arguments map in order: type to pf, width and height to pg and ph, the top, bottom, left
     * and right paddings to pi through pl, label to pm, mode to pn, subtitle to po, colorScheme to
     * pp and density to pq.
     */
    public bq(int versionCode, int type, int backgroundColor, int width, int height, int paddingTop, int paddingBottom, int paddingLeft, int paddingRight, String label, int mode, String subtitle, int colorScheme, int density, String query) {
        this.versionCode = versionCode;
        this.pf = type;
        this.backgroundColor = backgroundColor;
        this.pg = width;
        this.ph = height;
        this.pi = paddingTop;
        this.pj = paddingBottom;
        this.pk = paddingLeft;
        this.pl = paddingRight;
        this.pm = label;
        this.pn = mode;
        this.po = subtitle;
        this.pp = colorScheme;
        this.pq = density;
        this.query = query;
    }

    @Override
    public int describeContents() {
        // Zero means no special objects, such as file descriptors, are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        br.a(this, parcel, flags);
    }
}
