/*
 * Parcels a token request's result. Writing goes through im, and the CREATOR, also an im, is what
 * callers use to read it back.
 */
package com.google.android.gms.internal;

import android.os.Bundle;
import android.os.Parcel;

import com.google.android.gms.common.internal.safeparcel.SafeParcelable;

/** A token request's result: a response code, extras and the token's bytes (im writes and reads it). */
public class il implements SafeParcelable {
    public static final im CREATOR = new im();

    /**
     * versionCode travels with the parcel but, unlike the other fields, is not public.
     */
    final int versionCode;
    public final int responseCode;
    public final Bundle Hc;
    public final byte[] Hd;

    public il(int versionCode, int responseCode, Bundle extras, byte[] token) {
        this.versionCode = versionCode;
        this.responseCode = responseCode;
        this.Hc = extras;
        this.Hd = token;
    }

    @Override
    public int describeContents() {
        // 0 marks no file descriptors among the contents.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        im.a(this, dest, flags);
    }
}
