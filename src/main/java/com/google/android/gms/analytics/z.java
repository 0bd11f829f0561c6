/*
 * Holds a host, a path and two intervals fixed at construction, plus a scheme that starts as
 * "https:". Only ak can change the scheme, and only to "http:".
 */
package com.google.android.gms.analytics;

import android.text.TextUtils;

public class z {
    private final long Cl;
    private final long Ck;
    private final String Cm;
    /**
     * Nothing switches this back to "https:" once ak has set "http:".
     */
    private String Co = "https:";
    private String Cj = null;
    private String Cn = null;

    public z(String defaultHost, long minInterval, long maxInterval, String path) {
        this.Cj = defaultHost;
        this.Ck = minInterval;
        this.Cl = maxInterval;
        this.Cm = path;
    }

    public void aj(String host) {
        this.Cj = host;
    }

    // Stores a non-blank URL and switches to plain http when the URL uses it.
    public void ak(String url) {
        if (url == null) {
            return;
        }
        // Whitespace-only input is ignored like null, so an earlier stored URL and scheme stay in
        // place.
        if (TextUtils.isEmpty(url.trim())) {
            return;
        }
        this.Cn = url;
        if (url.toLowerCase().startsWith("http:")) {
            this.Co = "http:";
        }
    }

    public String fc() {
        return this.Cj;
    }

    public long fd() {
        return this.Ck;
    }

    public long fe() {
        return this.Cl;
    }

    public String ff() {
        return this.Co;
    }
}
