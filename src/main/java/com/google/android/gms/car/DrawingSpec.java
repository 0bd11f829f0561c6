/*
 * Carries the display's width, height, density and drawing surface across processes. writeToParcel
 * and CREATOR must keep the same order: width, height, dpi, then a surface presence flag and the
 * surface.
 */
package com.google.android.gms.car;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.Surface;

/** What the head unit's screen offers a projected activity: its size, density and surface. */
public class DrawingSpec implements Parcelable {
    public static final Parcelable.Creator<DrawingSpec> CREATOR = new Parcelable.Creator<DrawingSpec>() {
        @Override
        public DrawingSpec createFromParcel(Parcel in) {
            // The reads into locals fix the order to match writeToParcel, whatever order the
            // constructor takes them in.
            int width = in.readInt();
            int height = in.readInt();
            int dpi = in.readInt();
            // A 0 flag means no surface was written, which gives a null surface.
            Surface surface = in.readInt() != 0 ? Surface.CREATOR.createFromParcel(in) : null;
            return new DrawingSpec(width, height, dpi, surface);
        }

        @Override
        public DrawingSpec[] newArray(int size) {
            return new DrawingSpec[size];
        }
    };

    public final int width;
    public final int height;
    public final int dpi;
    public final Surface surface;

    public DrawingSpec(int width, int height, int dpi, Surface surface) {
        this.width = width;
        this.height = height;
        this.dpi = dpi;
        this.surface = surface;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeInt(width);
        out.writeInt(height);
        out.writeInt(dpi);
        // Writes 1 followed by the surface, or 0 alone when there is none.
        out.writeInt(surface != null ? 1 : 0);
        if (surface != null) {
            surface.writeToParcel(out, flags);
        }
    }
}
