/*
 * Base for a sender tied to one senderId that sends text through an iz writer set with a(iz). Both
 * a(String, long, String) and hH dereference Qt, so a writer must be set first. Setting it to null
 * runs the hI hook, which does nothing here.
 */
package com.google.android.gms.internal;

import android.text.TextUtils;

import java.io.IOException;

public abstract class iq {

    protected final ix Qr;
    private final String Qs;

    private iz Qt;

    protected iq(String senderId, String audioClass, String name) {
        is.aQ(senderId);
        this.Qs = senderId;
        this.Qr = new ix(audioClass);
        if (!TextUtils.isEmpty(name)) {
            this.Qr.aV(name);
        }
    }

    public final void a(iz writer) {
        this.Qt = writer;
        if (this.Qt == null) {
            hI();
        }
    }

    public void hI() {
    }

    protected final void a(String text, long timestamp, String cacheKey) throws IOException {
        this.Qr.a("Sending text message: %s to: %s", text, cacheKey);
        this.Qt.a(this.Qs, text, timestamp, cacheKey);
    }

    protected final long hH() {
        return this.Qt.hF();
    }
}
