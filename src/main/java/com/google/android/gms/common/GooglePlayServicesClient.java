/*
 * Declares only the two listener types a client reports to: connect and disconnect events, and
 * failures that carry a ConnectionResult with its code and possible resolution.
 */
package com.google.android.gms.common;

import android.os.Bundle;

/** A client of a Google Play services API, with the listeners of its connection. */
public interface GooglePlayServicesClient {
    /** Told when the client connects and when it is disconnected. */
    interface ConnectionCallbacks {
        void onConnected(Bundle connectionHint);

        void onDisconnected();
    }

    /** Told when the connection fails. */
    interface OnConnectionFailedListener {
        void onConnectionFailed(ConnectionResult result);
    }
}
