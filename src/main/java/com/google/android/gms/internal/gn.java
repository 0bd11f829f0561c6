/*
 * Subclasses supply both the body of the work and how it ends early.
 */
package com.google.android.gms.internal;

/** A piece of ads work run in the background ({@link #cC}) that can be stopped. */
public abstract class gn {
    public abstract void cC();

    public abstract void onStop();
}
