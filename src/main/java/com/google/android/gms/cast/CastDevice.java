/*
 * Makes a cast device id parcelable as a single string, so the device can be sent across processes
 * and rebuilt by CREATOR.
 */
package com.google.android.gms.cast;

import android.os.Parcel;
import android.os.Parcelable;

/** A cast device, known by its id on the network. */
public class CastDevice implements Parcelable {
    public static final Parcelable.Creator<CastDevice> CREATOR = new Parcelable.Creator<CastDevice>() {
        @Override
        public CastDevice createFromParcel(Parcel parcel) {
            return new CastDevice(parcel.readString());
        }

        @Override
        public CastDevice[] newArray(int size) {
            return new CastDevice[size];
        }
    };

    private final String deviceId;

    public CastDevice(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getDeviceId() {
        return deviceId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // This is the only value written; CREATOR reads exactly one string back, and a null id
        // comes back as null.
        parcel.writeString(deviceId);
    }
}
