/*
 * Adapts an ab listener to the bx.a callbacks: av and aw are forwarded unchanged, d hands a View
 * to pR.b, and bD and bE return the id and name given at construction.
 */
package com.google.android.gms.internal;

import android.view.View;

@fg
public final class bv extends bx.a {
    private final ab pR;
    private final String pS;
    private final String pT;

    public bv(ab listener, String templateId, String templateName) {
        this.pR = listener;
        this.pS = templateId;
        this.pT = templateName;
    }

    @Override
    public void av() {
        this.pR.av();
    }

    @Override
    public void aw() {
        this.pR.aw();
    }

    @Override
    public void d(com.google.android.gms.dynamic.d wrapper) {
        // A null wrapper is dropped, so pR.b never receives null from here; a result of e.i that
        // is not a View throws ClassCastException at the cast.
        if (wrapper != null) {
            this.pR.b((View) com.google.android.gms.dynamic.e.i(wrapper));
        }
    }

    @Override
    public String bD() {
        return this.pS;
    }

    @Override
    public String bE() {
        return this.pT;
    }
}
