/*
 * Wraps a Bundle and parcels it whole; b builds an instance from the bundle that moment.toBundle()
 * returns.
 */
package com.google.android.gms.common.server.response;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.internal.te;

/** A server-response object sent to a service: its fields by name. */
public final class f implements Parcelable {
    public static final Parcelable.Creator<f> CREATOR = new Parcelable.Creator<f>() {
        @Override
        public f createFromParcel(Parcel parcel) {
            // The class loader lets Parcelable values inside the bundle be recreated when they are
            // read.
            return new f(parcel.readBundle(f.class.getClassLoader()));
        }

        @Override
        public f[] newArray(int size) {
            return new f[size];
        }
    };

    private final Bundle fields;

    private f(Bundle fields) {
        this.fields = fields;
    }

    /** The moment's fields. */
    public static f b(te moment) {
        return new f(moment.toBundle());
    }

    public Bundle getFields() {
        // Returns the bundle itself, not a copy, so changes made to it show in this object.
        return fields;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeBundle(fields);
    }
}
