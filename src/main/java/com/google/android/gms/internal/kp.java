/*
 * A versioned, immutable record of a time, six strings and a second long, written and read by kq
 * through writeToParcel and CREATOR.
 */
package com.google.android.gms.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelable;

/** A timed record of six strings and a long, carried as a safe parcel (kq writes and reads it). */
public class kp implements SafeParcelable {
    @SuppressWarnings("unchecked")
    public static final Parcelable.Creator<kp> CREATOR = new kq();

    /**
     * The only package-private field, and it has no getter; the rest are private and read through
     * getters.
     */
    final int mVersionCode;
    private final long timeMillis;
    private final String field3;
    private final String field4;
    private final String field5;
    private final String field6;
    private final String field7;
    private final String field8;
    private final long field9;

    /**
     * Stores every argument as given, nulls included.
     */
    public kp(int versionCode, long timeMillis, String field3, String field4, String field5,
            String field6, String field7, String field8, long field9) {
        this.mVersionCode = versionCode;
        this.timeMillis = timeMillis;
        this.field3 = field3;
        this.field4 = field4;
        this.field5 = field5;
        this.field6 = field6;
        this.field7 = field7;
        this.field8 = field8;
        this.field9 = field9;
    }

    public long getTimeMillis() {
        return timeMillis;
    }

    /**
     * The getters jz through jE return field3 through field8 in order.
     */
    public String jz() {
        return field3;
    }

    public String jA() {
        return field4;
    }

    public String jB() {
        return field5;
    }

    public String jC() {
        return field6;
    }

    public String jD() {
        return field7;
    }

    public String jE() {
        return field8;
    }

    /**
     * jF returns field9, the long that follows the strings.
     */
    public long jF() {
        return field9;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        kq.a(this, parcel, flags);
    }
}
