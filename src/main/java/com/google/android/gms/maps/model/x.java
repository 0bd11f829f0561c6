/*
 * Passes every write straight to w.a with the same options, parcel and flags.
 */
package com.google.android.gms.maps.model;

import android.os.Parcel;

/** Writes {@link TileOverlayOptions} for a map engine in this process: the same fields as {@link w}. */
public class x {
    static void a(TileOverlayOptions options, Parcel parcel, int flags) {
        w.a(options, parcel, flags);
    }
}
