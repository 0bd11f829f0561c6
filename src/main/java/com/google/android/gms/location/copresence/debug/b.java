/*
 * Holds the text a debug poke returns and parcels it as a single string.
 */
package com.google.android.gms.location.copresence.debug;

import android.os.Parcel;
import android.os.Parcelable;

/** The debug state a poke returns, as text. */
public class b implements Parcelable {
    public static final Creator CREATOR = new Creator();

    private final String text;

    public b(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // The only field written; a null text is written as null and read back as null.
        out.writeString(text);
    }

    /** Reads what {@link b#writeToParcel} writes. */
    public static class Creator implements Parcelable.Creator<b> {
        public b fD(Parcel parcel) {
            // Reads the one string that writeToParcel writes, so the two must stay in step if
            // fields are added.
            return new b(parcel.readString());
        }

        @Override
        public b createFromParcel(Parcel parcel) {
            // Delegates to fD, so both entry points build the same object.
            return fD(parcel);
        }

        @Override
        public b[] newArray(int size) {
            return new b[size];
        }
    }
}
