/*
 * Converts TileOverlayOptions to and from a Parcel: a writes version, binder, visibility, z-index
 * and fade-in, and createFromParcel reads them back in any order, keeping defaults for absent
 * ones.
 */
package com.google.android.gms.maps.model;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.a;
import com.google.android.gms.common.internal.safeparcel.b;

/** Writes and reads {@link TileOverlayOptions} as a safe parcel, field ids 1 to 5. */
public class w implements Parcelable.Creator<TileOverlayOptions> {
    static void a(TileOverlayOptions options, Parcel parcel, int flags) {
        int start = b.bX(parcel);
        // These ids must match the case labels in createFromParcel, or a value is read into the
        // wrong field or dropped.
        b.c(parcel, 1, options.getVersionCode());
        b.a(parcel, 2, options.getBinder(), false);
        b.a(parcel, 3, options.isVisible());
        b.a(parcel, 4, options.getZIndex());
        b.a(parcel, 5, options.getFadeIn());
        b.J(parcel, start);
    }

    @Override
    public TileOverlayOptions createFromParcel(Parcel parcel) {
        int end = a.bW(parcel);
        int versionCode = 0;
        IBinder delegate = null;
        // Defaults for absent fields: a parcel without id 3 gives visible false, but one without
        // id 5 gives fadeIn true.
        boolean visible = false;
        float zIndex = 0;
        boolean fadeIn = true;
        // The switch runs inside this loop, so the fields may arrive in any order.
        while (parcel.dataPosition() < end) {
            int header = a.bV(parcel);
            switch (a.dq(header)) {
                case 1:
                    versionCode = a.g(parcel, header);
                    break;
                case 2:
                    delegate = a.q(parcel, header);
                    break;
                case 3:
                    visible = a.c(parcel, header);
                    break;
                case 4:
                    zIndex = a.l(parcel, header);
                    break;
                case 5:
                    fadeIn = a.c(parcel, header);
                    break;
                // Ids other than 1 to 5 land here and leave all five values unchanged.
                default:
                    a.b(parcel, header);
            }
        }
        // Any stopping point other than exactly end fails the read with a.a_2.
        if (parcel.dataPosition() != end) {
            throw new a.a_2("Overread allowed size end=" + end, parcel);
        }
        return new TileOverlayOptions(versionCode, delegate, visible, zIndex, fadeIn);
    }

    @Override
    public TileOverlayOptions[] newArray(int size) {
        return new TileOverlayOptions[size];
    }
}
