/*
 * Supplies the current time in milliseconds through a single method.
 */
package com.google.android.gms.common.util;

/** A clock. */
public interface e {
    long currentTimeMillis();
}
