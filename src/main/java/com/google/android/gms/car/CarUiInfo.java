/*
 * An immutable pair of flags describing the head unit's controls, which crosses processes as a
 * parcel of two ints. writeToParcel writes the touchscreen flag and then the rotary flag, and
 * CREATOR reads them back in that same order, so the two must change together.
 */
package com.google.android.gms.car;

import android.os.Parcel;
import android.os.Parcelable;

/** The head unit's input controls: a touchscreen, a rotary controller, or both. */
public class CarUiInfo implements Parcelable {
    public static final Parcelable.Creator<CarUiInfo> CREATOR = new Parcelable.Creator<CarUiInfo>() {
        @Override
        public CarUiInfo createFromParcel(Parcel in) {
            // Arguments are evaluated left to right, so the first int read becomes hasTouchscreen;
            // any nonzero value counts as true.
            return new CarUiInfo(in.readInt() != 0, in.readInt() != 0);
        }

        @Override
        public CarUiInfo[] newArray(int size) {
            return new CarUiInfo[size];
        }
    };

    private final boolean hasTouchscreen;
    private final boolean hasRotaryController;

    public CarUiInfo(boolean hasTouchscreen, boolean hasRotaryController) {
        this.hasTouchscreen = hasTouchscreen;
        this.hasRotaryController = hasRotaryController;
    }

    public boolean hasTouchscreen() {
        return hasTouchscreen;
    }

    public boolean hasRotaryController() {
        return hasRotaryController;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // Writes 1 or 0 per flag, touchscreen first, as createFromParcel expects.
        out.writeInt(hasTouchscreen ? 1 : 0);
        out.writeInt(hasRotaryController ? 1 : 0);
    }
}
