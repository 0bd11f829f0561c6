package com.google.android.gms.internal;

/**
 * Keeps the session it was built with; the final field is never reassigned.
 */
@fg
public class bw implements com.google.android.gms.ads.doubleclick.a {
    private final bx pU;

    public bw(bx session) {
        this.pU = session;
    }
}
