package com.google.android.gms.common.internal.safeparcel;

import android.os.Parcelable;

/**
 * A Parcelable whose fields are written by {@link b} and read back by {@link a}: each field carries
 * its id and size, so a reader skips the fields it does not know.
 */
public interface SafeParcelable extends Parcelable {
}
