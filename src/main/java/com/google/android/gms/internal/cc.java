package com.google.android.gms.internal;

/** Native ads. */
public interface cc {
    /** A native ad, made from the ad server's JSON. */
    interface a {
    }
}
