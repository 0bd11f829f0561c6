/*
 * Parcelable request carrying nothing but a version code; writeToParcel hands off to h.a, and
 * CREATOR holds an h.
 */
package com.google.android.gms.drive.realtime.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelable;

/** Ends the compound operation that a BeginCompoundOperationRequest began. */
public class EndCompoundOperationRequest implements SafeParcelable {
    public static final Parcelable.Creator<EndCompoundOperationRequest> CREATOR = new h();

    final int mVersionCode;

    EndCompoundOperationRequest(int versionCode) {
        this.mVersionCode = versionCode;
    }

    /**
     * The public constructor fixes the version code at 1, while the package-private one above
     * accepts any value and stores it as is.
     */
    public EndCompoundOperationRequest() {
        this(1);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        h.a(this, dest, flags);
    }
}
