package com.google.android.gms.internal;

import android.os.Parcel;

import com.google.android.gms.common.internal.safeparcel.SafeParcelable;

/** An opt-in state: an id and whether the user opted in. */
public class nm implements SafeParcelable {
    public static final OptInStateCreator CREATOR = new OptInStateCreator();
    private final int versionCode;
    private final String id;
    private final boolean optedIn;

    nm(int versionCode, String id, boolean optedIn) {
        this.versionCode = versionCode;
        this.id = id;
        this.optedIn = optedIn;
    }

    public String getId() {
        return id;
    }

    public int getVersionCode() {
        return versionCode;
    }

    public boolean isOptedIn() {
        return optedIn;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        OptInStateCreator.writeToParcel(this, parcel, flags);
    }
}
