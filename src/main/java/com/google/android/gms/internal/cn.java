/*
 * Callback that receives the transparent-background flag decoded by cm.
 */
package com.google.android.gms.internal;

public interface cn {
    void d(boolean transparentBackground);
}
