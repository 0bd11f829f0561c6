/*
 * Implementers receive each such ad through a, typed by this package's interface a.
 */
package com.google.android.gms.ads.doubleclick;

/** Told of each ad that the app is to render itself. */
public interface b {
    void a(a ad);
}
