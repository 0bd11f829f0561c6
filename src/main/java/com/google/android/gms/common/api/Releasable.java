/*
 * Declares the single release call of results that hold data until the caller is done with them.
 */
package com.google.android.gms.common.api;

/** A result that holds data to be freed once the caller is done with it. */
public interface Releasable {
    void release();
}
