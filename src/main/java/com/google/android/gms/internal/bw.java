/*
 * Wraps a bx session in the public doubleclick.a interface. Each method calls the matching bx
 * method and catches RemoteException, so no remote failure reaches the caller; recordClick maps to
 * av and recordImpression maps to aw.
 */
package com.google.android.gms.internal;

import android.os.RemoteException;
import android.view.View;

@fg
public class bw implements com.google.android.gms.ads.doubleclick.a {
    private final bx pU;

    public bw(bx session) {
        this.pU = session;
    }

    @Override
    public String getTemplateId() {
        try {
            return pU.bD();
        } catch (RemoteException e) {
            // On RemoteException the getters return null, so a caller cannot tell a failed call
            // from a session that really returned null.
            return null;
        }
    }

    @Override
    public String getTemplateName() {
        try {
            return pU.bE();
        } catch (RemoteException e) {
            return null;
        }
    }

    @Override
    public void onAdRendered(View view) {
        try {
            // A null view is passed on as null rather than being wrapped by e.s.
            pU.d(view == null ? null : com.google.android.gms.dynamic.e.s(view));
        } catch (RemoteException e) {
            // the session is gone: nothing to tell
        }
    }

    @Override
    public void recordClick() {
        try {
            pU.av();
        } catch (RemoteException e) {
            // the session is gone: nothing to tell
        }
    }

    @Override
    public void recordImpression() {
        try {
            pU.aw();
        } catch (RemoteException e) {
            // the session is gone: nothing to tell
        }
    }
}
