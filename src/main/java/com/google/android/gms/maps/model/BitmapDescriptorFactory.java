/*
 * Keeps a single process-wide delegate in a static field that initialize fills once; the class
 * itself cannot be instantiated from outside.
 */
package com.google.android.gms.maps.model;

public final class BitmapDescriptorFactory {
    private static com.google.android.gms.maps.model.internal.g delegate;

    private BitmapDescriptorFactory() {
    }

    // Only the first delegate handed in is kept.
    public static void initialize(com.google.android.gms.maps.model.internal.g factoryDelegate) {
        if (delegate == null) {
            delegate = com.google.android.gms.common.internal.u.m(factoryDelegate);
        }
    }
}
