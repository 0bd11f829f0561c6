package com.google.android.gms.maps.model.internal;

import android.os.IInterface;

/** The map engine's bitmap descriptor factory. */
public interface g extends IInterface {
}
