/*
 * An immutable key-value map of custom properties that can cross process boundaries as a
 * Parcelable. Writing puts the map into the parcel. CREATOR reads it back into a fresh HashMap and
 * passes that through the constructor, which copies and freezes it again.
 */
package com.google.android.gms.drive.metadata.internal;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/** The custom properties of a file that the app can see: key to value. */
public final class AppVisibleCustomProperties implements Parcelable {
    /** No properties. */
    public static final AppVisibleCustomProperties acr =
            new AppVisibleCustomProperties(Collections.<String, String>emptyMap());

    public static final Parcelable.Creator<AppVisibleCustomProperties> CREATOR =
            new Parcelable.Creator<AppVisibleCustomProperties>() {
                @Override
                public AppVisibleCustomProperties createFromParcel(Parcel parcel) {
                    // readMap fills an existing map, so a new one is made first; the string keys
                    // and values load with String's class loader.
                    Map<String, String> properties = new HashMap<String, String>();
                    parcel.readMap(properties, String.class.getClassLoader());
                    return new AppVisibleCustomProperties(properties);
                }

                @Override
                public AppVisibleCustomProperties[] newArray(int size) {
                    return new AppVisibleCustomProperties[size];
                }
            };

    private final Map<String, String> properties;

    public AppVisibleCustomProperties(Map<String, String> properties) {
        // Copying before wrapping means later changes to the caller's map do not show here. A null
        // argument throws NullPointerException from the HashMap copy.
        this.properties = Collections.unmodifiableMap(new HashMap<String, String>(properties));
    }

    public Map<String, String> getProperties() {
        return properties;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeMap(properties);
    }
}
