/*
 * A request that carries only a version code, parcelled as one int; the public constructor always
 * uses version 1.
 */
package com.google.android.gms.location.copresence.debug;

import android.os.Parcel;
import android.os.Parcelable;

/** Asks the copresence service for its debug state of the account. */
public class CopresenceDebugPokeRequest implements Parcelable {
    public static final Creator CREATOR = new Creator();

    private final int versionCode;

    /**
     * Package-private, so code outside this package can only build version 1, while the creator
     * can restore any version from a parcel.
     */
    CopresenceDebugPokeRequest(int versionCode) {
        this.versionCode = versionCode;
    }

    public CopresenceDebugPokeRequest() {
        this(1);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeInt(versionCode);
    }

    /** Reads what {@link CopresenceDebugPokeRequest#writeToParcel} writes. */
    public static class Creator implements Parcelable.Creator<CopresenceDebugPokeRequest> {
        public CopresenceDebugPokeRequest fC(Parcel parcel) {
            // Keeps whatever version the parcel holds, so a request with another version passes
            // through unchanged, e.g. a parcel holding 2 gives a request of version 2.
            return new CopresenceDebugPokeRequest(parcel.readInt());
        }

        @Override
        public CopresenceDebugPokeRequest createFromParcel(Parcel parcel) {
            // Delegates to fC, so both entry points read a parcel the same way.
            return fC(parcel);
        }

        @Override
        public CopresenceDebugPokeRequest[] newArray(int size) {
            return new CopresenceDebugPokeRequest[size];
        }
    }
}
