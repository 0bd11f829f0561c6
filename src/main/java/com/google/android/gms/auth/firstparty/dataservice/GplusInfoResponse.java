/*
 * A parcelable value holding an allowed flag, name strings, two enabled flags and three text
 * strings. It exposes an instance of v as CREATOR and passes itself to v.a in writeToParcel.
 */
package com.google.android.gms.auth.firstparty.dataservice;

import android.os.Parcel;

import com.google.android.gms.common.internal.safeparcel.SafeParcelable;

public class GplusInfoResponse implements SafeParcelable {
    public static final v CREATOR = new v();
    final int version;
    boolean allowed;
    String firstName;
    String lastName;
    String picasaUserName;
    boolean googlePlusEnabled;
    boolean esMobileEnabled;
    String ropText;
    String ropRevision;
    String wireCode;

    /**
     * Stores every argument unchanged; version is final, so this constructor is the only place it
     * is set.
     */
    GplusInfoResponse(int version, boolean allowed, String firstName, String lastName, String picasaUserName, boolean googlePlusEnabled, boolean esMobileEnabled, String ropText, String ropRevision, String wireCode) {
        this.version = version;
        this.allowed = allowed;
        this.firstName = firstName;
        this.lastName = lastName;
        this.picasaUserName = picasaUserName;
        this.googlePlusEnabled = googlePlusEnabled;
        this.esMobileEnabled = esMobileEnabled;
        this.ropText = ropText;
        this.ropRevision = ropRevision;
        this.wireCode = wireCode;
    }

    @Override
    public int describeContents() {
        // Returning 0 reports that the parcelled content holds no special objects such as file
        // descriptors.
        return 0;
    }

    public boolean isAllowed() {
        return allowed;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        v.a(this, out, flags);
    }
}
