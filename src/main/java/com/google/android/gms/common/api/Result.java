/*
 * Gives every API call's outcome a Status, which is where success or failure is read.
 */
package com.google.android.gms.common.api;

/** The outcome of an API call. */
public interface Result {
    Status getStatus();
}
