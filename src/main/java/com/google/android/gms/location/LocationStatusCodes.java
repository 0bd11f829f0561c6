/*
 * Names the status codes of geofence results and folds any other code into ERROR.
 */
package com.google.android.gms.location;

/** The status codes of the geofence results a location client's listeners are told. */
public final class LocationStatusCodes {
    public static final int SUCCESS = 0;
    public static final int ERROR = 1;
    public static final int GEOFENCE_NOT_AVAILABLE = 1000;
    public static final int GEOFENCE_TOO_MANY_GEOFENCES = 1001;
    public static final int GEOFENCE_TOO_MANY_PENDING_INTENTS = 1002;

    /**
     * Holds only constants and is never instantiated.
     */
    private LocationStatusCodes() {
    }

    /** The service's code as one of these; a code it does not know is ERROR. */
    public static int hH(int statusCode) {
        // Two ranges pass unchanged, 0..1 and 1000..1002; e.g. 1001 stays 1001, while 2 or -1
        // become ERROR (1).
        if ((statusCode >= SUCCESS && statusCode <= ERROR)
                || (statusCode >= GEOFENCE_NOT_AVAILABLE && statusCode <= GEOFENCE_TOO_MANY_PENDING_INTENTS)) {
            return statusCode;
        }
        return ERROR;
    }
}
