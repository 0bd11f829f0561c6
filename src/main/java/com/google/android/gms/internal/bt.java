/*
 * Holds seven settings, each returned by its own getter: a base URL, data, a MIME type, an
 * encoding, a boolean flag, an extra string and an int priority. Every constructor ends in the
 * seven-argument one, which swaps an empty base URL for a fixed default.
 */
package com.google.android.gms.internal;

import android.text.TextUtils;

@fg
public final class bt {
    private String pr = null;
    private String ps = null;
    private String pt = null;
    private String pu = null;
    private int pv = -1;
    private boolean pw = false;
    private String px = null;

    public bt() {
        this("https://googleads.g.doubleclick.net/mads/static/mad/sdk/native/sdk-core-v40.html", null, null, null, false, null, -1);
    }

    /**
     * Priority defaults to -1 here, as it does in the no-argument constructor.
     */
    public bt(String baseUrl, String data, String mimeType, String encoding, boolean flag, String extra) {
        this(baseUrl, data, mimeType, encoding, flag, extra, -1);
    }

    public bt(String baseUrl, String data, String mimeType, String encoding, boolean flag, String extra, int priority) {
        // TextUtils.isEmpty is true for both null and "", so pr is never null or empty after
        // construction.
        if (!TextUtils.isEmpty(baseUrl)) {
            this.pr = baseUrl;
        } else {
            this.pr = "https://googleads.g.doubleclick.net/mads/static/mad/sdk/native/sdk-core-v40.html";
        }
        this.ps = data;
        this.pt = mimeType;
        this.pu = encoding;
        this.px = extra;
        this.pw = flag;
        this.pv = priority;
    }

    public boolean bA() {
        return this.pw;
    }

    public String bB() {
        return this.px;
    }

    public String bv() {
        return this.pr;
    }

    public String bw() {
        return this.ps;
    }

    public String by() {
        return this.pu;
    }

    public String bx() {
        return this.pt;
    }

    public int bz() {
        return this.pv;
    }
}
