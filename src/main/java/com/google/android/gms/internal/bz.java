/*
 * Receives a bx session through a and hands the doubleclick.b listener a new bw that wraps it, one
 * per call.
 */
package com.google.android.gms.internal;

@fg
public final class bz extends by.a {
    private final com.google.android.gms.ads.doubleclick.b pd;

    public bz(com.google.android.gms.ads.doubleclick.b listener) {
        this.pd = listener;
    }

    @Override
    public void a(bx session) {
        this.pd.a(new bw(session));
    }
}
