/*
 * Turns a Throwable into its printed stack trace so that a crash can travel between processes as a
 * single string. Only the text survives the trip, not the exception object or its type.
 */
package com.google.android.gms.car;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

/** A crash of the projected app, sent to the host as its stack trace text. */
public class ExceptionParcel implements Parcelable {
    public static final Parcelable.Creator<ExceptionParcel> CREATOR = new Parcelable.Creator<ExceptionParcel>() {
        @Override
        public ExceptionParcel createFromParcel(Parcel in) {
            return new ExceptionParcel(in.readString());
        }

        @Override
        public ExceptionParcel[] newArray(int size) {
            return new ExceptionParcel[size];
        }
    };

    /** The exception's class, message and stack, as Log prints them. */
    public final String stackTrace;

    public ExceptionParcel(Throwable throwable) {
        // The text follows Log's format, including the chain of causes.
        this(Log.getStackTraceString(throwable));
    }

    /**
     * Private, so a string form is built only from a throwable or by CREATOR.
     */
    private ExceptionParcel(String stackTrace) {
        this.stackTrace = stackTrace;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // The only field written; createFromParcel reads the same single string back.
        out.writeString(stackTrace);
    }
}
