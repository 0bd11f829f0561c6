/*
 * A Parcelable pair of two ints, the setting id and its state. CREATOR rebuilds it by reading the
 * ints back in the same order writeToParcel writes them.
 */
package com.google.android.gms.udc;

import android.os.Parcel;
import android.os.Parcelable;

/** The consent state of one UDC setting, as the consent status call reports it. */
public class SettingState implements Parcelable {
    public static final Parcelable.Creator<SettingState> CREATOR = new Parcelable.Creator<SettingState>() {
        @Override
        public SettingState createFromParcel(Parcel parcel) {
            // Reads the setting id first, then the state, matching the write order; Java evaluates
            // the arguments left to right.
            return new SettingState(parcel.readInt(), parcel.readInt());
        }

        @Override
        public SettingState[] newArray(int size) {
            return new SettingState[size];
        }
    };

    private final int settingId;
    private final int state;

    public SettingState(int settingId, int state) {
        this.settingId = settingId;
        this.state = state;
    }

    public int getSettingId() {
        return settingId;
    }

    public int getState() {
        return state;
    }

    @Override
    public int describeContents() {
        // Holds no file descriptors, so no content flags are set.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeInt(settingId);
        parcel.writeInt(state);
    }
}
