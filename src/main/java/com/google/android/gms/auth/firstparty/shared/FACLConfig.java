/*
 * Holds an all-circles flag and a string of visible edges, fixed at construction. It has no
 * getters, so its values only leave through the parcel.
 */
package com.google.android.gms.auth.firstparty.shared;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Which of the user's circles an app that is granted a token may see.
 */
public class FACLConfig implements Parcelable {
    public static final Creator<FACLConfig> CREATOR = new Creator<FACLConfig>() {
        public FACLConfig createFromParcel(Parcel in) {
            // Any nonzero int reads as true. writeToParcel writes 1 or 0, and the flag comes
            // before the edges string.
            return new FACLConfig(in.readInt() != 0, in.readString());
        }

        public FACLConfig[] newArray(int size) {
            return new FACLConfig[size];
        }
    };

    private final boolean mAllCirclesVisible;
    private final String mVisibleEdges;

    public FACLConfig(boolean allCirclesVisible, String visibleEdges) {
        mAllCirclesVisible = allCirclesVisible;
        mVisibleEdges = visibleEdges;
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel out, int flags) {
        out.writeInt(mAllCirclesVisible ? 1 : 0);
        out.writeString(mVisibleEdges);
    }
}
