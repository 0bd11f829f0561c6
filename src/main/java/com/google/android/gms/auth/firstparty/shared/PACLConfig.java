/*
 * Holds two strings, the visible actions and a base64 list, fixed at construction and parcelled in
 * that order.
 */
package com.google.android.gms.auth.firstparty.shared;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The actions an app may make visible for the user, and the granted list in base64.
 */
public class PACLConfig implements Parcelable {
    public static final Creator<PACLConfig> CREATOR = new Creator<PACLConfig>() {
        public PACLConfig createFromParcel(Parcel in) {
            return new PACLConfig(in.readString(), in.readString());
        }

        public PACLConfig[] newArray(int size) {
            return new PACLConfig[size];
        }
    };

    private final String mVisibleActions;
    /**
     * Kept as the base64 string it was given, and nothing here decodes it. It has no getter, so it
     * only leaves through writeToParcel.
     */
    private final String mPacl;

    public PACLConfig(String visibleActions, String paclBase64) {
        mVisibleActions = visibleActions;
        mPacl = paclBase64;
    }

    public String getVisibleActions() {
        return mVisibleActions;
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel out, int flags) {
        out.writeString(mVisibleActions);
        out.writeString(mPacl);
    }
}
