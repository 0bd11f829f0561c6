/*
 * Adds a copresence client to the location base. The constructor builds one CopresenceClient from
 * the account, the tag and GJ, and qd returns that same instance for the life of this object.
 */
package com.google.android.gms.internal;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.api.GoogleApiClient;

/** The copresence client: reaches the copresence service through the location service. */
public class oq extends oi {
    private final CopresenceClient copresenceClient;

    public oq(Context context, Looper looper, GoogleApiClient.ConnectionCallbacks callbacks,
            GoogleApiClient.OnConnectionFailedListener listener, String accountName, String clientTag) {
        super(context, looper, callbacks, listener, accountName);
        copresenceClient = CopresenceClient.create(context, accountName, clientTag, GJ);
    }

    public CopresenceClient qd() {
        return copresenceClient;
    }
}
