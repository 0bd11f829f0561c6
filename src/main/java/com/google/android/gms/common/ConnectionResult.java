/*
 * Immutable pair of an error code and the PendingIntent that may resolve it, as handed to
 * connection listeners.
 */
package com.google.android.gms.common;

import android.app.PendingIntent;

/** The outcome of a connection: 0 for success, or an error code with an optional resolution. */
public final class ConnectionResult {
    private final int errorCode;
    private final PendingIntent resolution;

    public ConnectionResult(int errorCode, PendingIntent resolution) {
        this.errorCode = errorCode;
        this.resolution = resolution;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public PendingIntent getResolution() {
        return resolution;
    }

    public boolean hasResolution() {
        // A resolution is offered only on failure: code 0 still gives false even when an intent is
        // set.
        return errorCode != 0 && resolution != null;
    }

    public boolean isSuccess() {
        return errorCode == 0;
    }

    @Override
    public String toString() {
        // Prints the code's name, so code 3 shows as SERVICE_DISABLED and unlisted codes as
        // UNKNOWN_ERROR_CODE.
        return "ConnectionResult{statusCode=" + GooglePlayServicesUtil.getErrorString(errorCode) + ", resolution=" + resolution + "}";
    }
}
