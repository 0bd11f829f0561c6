/*
 * Keeps a context and an ov service for fused location.
 */
package com.google.android.gms.internal;

import android.content.Context;

/** The fused location part of a location client. */
public class ib {
    private final Context context;
    private final ov<oo> service;

    /**
     * The constructor is private, so instances come only through the factory a.
     */
    private ib(Context context, ov<oo> service) {
        this.context = context;
        this.service = service;
    }

    public static ib a(Context context, ov<oo> service) {
        return new ib(context, service);
    }
}
