/*
 * Holds a person's id and display name, either given directly or read back by m from the bytes of
 * a marshalled Parcel.
 */
package com.google.android.gms.internal;

import android.os.Parcel;

import com.google.android.gms.plus.model.people.Person;

/** A person: id and display name; travels as bytes (see {@link #m}). */
public final class th implements Person {
    private final String id;
    private final String displayName;

    public th(String id, String displayName) {
        this.id = id;
        this.displayName = displayName;
    }

    /** The person the bytes hold: a parcel of the id, then the display name. */
    public static th m(byte[] bytes) {
        Parcel parcel = Parcel.obtain();
        try {
            // bytes must not be null, since its length is read before anything else.
            parcel.unmarshall(bytes, 0, bytes.length);
            // Resetting to 0 is required because unmarshall leaves the position after the copied
            // bytes, so reads would otherwise start at the end.
            parcel.setDataPosition(0);
            return new th(parcel.readString(), parcel.readString());
        } finally {
            // The recycle in finally returns the parcel to the pool even when a read throws.
            parcel.recycle();
        }
    }

    @Override
    public String getId() {
        return id;
    }

    @Override
    public String getDisplayName() {
        return displayName;
    }
}
