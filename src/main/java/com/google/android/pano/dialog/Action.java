/*
 * Holds a dialog action's key and title and lets it travel in a Bundle or Intent as a Parcelable.
 * writeToParcel writes the key and then the title, and CREATOR reads them back in that same order
 * into the constructor, so the two must change together.
 */
package com.google.android.pano.dialog;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * An action a dialog offers: a key that tells it apart and the title the user sees.
 */
public class Action implements Parcelable {
    public static final Creator<Action> CREATOR = new Creator<Action>() {
        public Action createFromParcel(Parcel in) {
            return new Action(in.readString(), in.readString());
        }

        public Action[] newArray(int size) {
            return new Action[size];
        }
    };

    private final String mKey;
    private final String mTitle;

    public Action(String key, String title) {
        mKey = key;
        mTitle = title;
    }

    public String getKey() {
        return mKey;
    }

    public String getTitle() {
        return mTitle;
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel out, int flags) {
        out.writeString(mKey);
        out.writeString(mTitle);
    }
}
