/*
 * Sends each hit as an HTTP request to its URL, one at a time on the calling thread, and checks
 * connectivity on request. No failure reaches the caller: hits without a URL, non-2xx responses
 * and I/O errors are only logged, and the loop goes on to the next hit.
 */
package com.google.android.gms.tagmanager;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;

/**
 * Sends hits: one GET of each hit's URL.
 */
class HitSender implements ab {
    private final Context mContext;

    HitSender(Context context) {
        this.mContext = context;
    }

    /** Whether the network is up. */
    @Override
    public boolean ed() {
        ConnectivityManager connectivity = (ConnectivityManager) this.mContext.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing ConnectivityManager or no active network both count as offline.
        NetworkInfo network = connectivity == null ? null : connectivity.getActiveNetworkInfo();
        return network != null && network.isConnected();
    }

    @Override
    public void n(List<ap> hits) {
        for (ap hit : hits) {
            if (hit.tz() == null) {
                bg.w("Hit without a URL is dropped.");
                continue;
            }
            try {
                // A malformed URL throws MalformedURLException, an IOException, so it too is
                // logged below.
                HttpURLConnection connection = (HttpURLConnection) new URL(hit.tz()).openConnection();
                try {
                    // getResponseCode sends the request, a GET by default, and waits for the
                    // status.
                    int code = connection.getResponseCode();
                    if (code < 200 || code >= 300) {
                        bg.w("Bad response " + code + " sending " + hit.tz());
                    }
                } finally {
                    // Runs on success and on failure alike, so no connection is left open.
                    connection.disconnect();
                }
            } catch (IOException e) {
                bg.w("Error sending hit " + hit.tz() + ": " + e);
            }
        }
    }
}
