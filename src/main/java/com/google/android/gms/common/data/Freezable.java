/*
 * Generic in T, so freeze can return the frozen copy's own type rather than the view's.
 */
package com.google.android.gms.common.data;

/** A view of data that can give a copy which no longer depends on the data it views. */
public interface Freezable<T> {
    T freeze();
}
