/*
 * A versioned list of string–int pairs for a Parcel. The outer list is written by kn and each
 * pair, a, by ko, both reached through writeToParcel and CREATOR.
 */
package com.google.android.gms.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelable;

import java.util.ArrayList;
import java.util.List;

/** A list of string-to-int entries, carried as a safe parcel (kn writes and reads it). */
public class km implements SafeParcelable {
    @SuppressWarnings("unchecked")
    public static final Parcelable.Creator<km> CREATOR = new kn();

    private final int versionCode;
    /**
     * The constructor keeps the caller's list and js returns that same list, so changes made
     * through either are seen by both and by a later write.
     */
    private final ArrayList<a> entries;

    public km(int versionCode, ArrayList<a> entries) {
        this.versionCode = versionCode;
        this.entries = entries;
    }

    public int getVersionCode() {
        return versionCode;
    }

    public List<a> js() {
        return entries;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        kn.a(this, parcel, flags);
    }

    /** One entry: a string and its int (ko writes and reads it). */
    public static final class a implements SafeParcelable {
        @SuppressWarnings("unchecked")
        public static final Parcelable.Creator<a> CREATOR = new ko();

        /**
         * These fields are package-private, unlike the outer class's fields, so ko in this package
         * can read them; there are no getters.
         */
        final int versionCode;
        final String XB;
        final int XC;

        /**
         * string and value go to XB and XC unchanged, and a null string is stored as given.
         */
        public a(int versionCode, String string, int value) {
            this.versionCode = versionCode;
            this.XB = string;
            this.XC = value;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel parcel, int flags) {
            ko.a(this, parcel, flags);
        }
    }
}
