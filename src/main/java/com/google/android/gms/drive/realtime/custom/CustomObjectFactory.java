/*
 * Declares an empty interface with no methods for implementers to satisfy.
 */
package com.google.android.gms.drive.realtime.custom;

public interface CustomObjectFactory {
}
