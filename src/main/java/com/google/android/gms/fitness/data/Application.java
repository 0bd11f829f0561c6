/*
 * Identifies an app by its package name and passes it through a Parcel as that one string.
 * Equality and hashing depend on the package name alone, so two instances for the same package
 * compare equal.
 */
package com.google.android.gms.fitness.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.s;

/** The app that records or owns fitness data, known by its package name. */
public final class Application implements Parcelable {
    /**
     * A shared instance for the services package itself.
     */
    public static final Application GOOGLE_PLAY_SERVICES = new Application("com.google.android.gms");

    public static final Parcelable.Creator<Application> CREATOR = new Parcelable.Creator<Application>() {
        @Override
        public Application createFromParcel(Parcel parcel) {
            // Reads the one string that writeToParcel writes. The parcel carries no field tags, so
            // the two methods must stay in step.
            return new Application(parcel.readString());
        }

        @Override
        public Application[] newArray(int size) {
            return new Application[size];
        }
    };

    private final String packageName;

    public Application(String packageName) {
        this.packageName = packageName;
    }

    public String getPackageName() {
        return packageName;
    }

    @Override
    public boolean equals(Object other) {
        // Only packageName counts. instanceof is false for null, so equals(null) is false.
        return other instanceof Application && s.equal(packageName, ((Application) other).packageName);
    }

    @Override
    public int hashCode() {
        return s.hashCode(packageName);
    }

    @Override
    public String toString() {
        return s.l(this).a("packageName", packageName).toString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(packageName);
    }
}
