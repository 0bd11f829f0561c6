/*
 * Opt-in options that hold only a version code, parcelled as one int; the public constructor
 * always uses version 1.
 */
package com.google.android.gms.lockbox;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelable;

/** The options an account is opted in with. */
public class LockboxOptInOptions implements SafeParcelable {
    public static final Creator CREATOR = new Creator();

    private final int versionCode;

    /**
     * Package-private, so code outside this package can only build version 1, while the creator
     * can restore any version read from a parcel.
     */
    LockboxOptInOptions(int versionCode) {
        this.versionCode = versionCode;
    }

    public LockboxOptInOptions() {
        this(1);
    }

    public int getVersionCode() {
        return versionCode;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeInt(versionCode);
    }

    /** Reads what {@link LockboxOptInOptions#writeToParcel} writes. */
    public static class Creator implements Parcelable.Creator<LockboxOptInOptions> {
        public LockboxOptInOptions go(Parcel parcel) {
            // Keeps the version read, e.g. a parcel holding 1 gives getVersionCode() 1, so the
            // value round-trips unchanged.
            return new LockboxOptInOptions(parcel.readInt());
        }

        @Override
        public LockboxOptInOptions createFromParcel(Parcel parcel) {
            // Delegates to go, so both entry points read a parcel the same way.
            return go(parcel);
        }

        @Override
        public LockboxOptInOptions[] newArray(int size) {
            return new LockboxOptInOptions[size];
        }
    }
}
