/*
 * Holds one int given at construction; nothing here reads it.
 */
package com.google.android.gms.drive.internal;

public class i {
    private final int aap;

    public i(int val) {
        this.aap = val;
    }
}
