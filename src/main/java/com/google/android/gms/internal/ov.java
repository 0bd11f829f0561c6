/*
 * Callers such as op run dY before each ji so that they fail early.
 */
package com.google.android.gms.internal;

/** Hands the connected service to the parts of a client that share it. */
public interface ov<T> {
    /** Throws IllegalStateException unless connected. */
    void dY();

    T ji();
}
