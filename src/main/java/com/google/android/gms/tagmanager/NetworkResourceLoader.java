/*
 * Fetches a container resource over HTTP on whatever thread runs it and parses the reply. Setters
 * fill in the callback, the preview path and the held version; tS() turns them into a URL, and
 * run() reports to the callback. run() first calls tg(), then reports one outcome: t with the
 * parsed resource, or a with NOT_AVAILABLE when offline, SERVER_ERROR on a non-200 status or an
 * unparsable body, and IO_ERROR on a connection or read failure. The two string fields are
 * volatile, so values set on another thread are seen by run().
 */
package com.google.android.gms.tagmanager;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;

import com.google.android.gms.internal.c;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * One network load of a container's resource: GET base URL + "/gtm/android?id=ID" (with "&pv=" the
 * version already held), or base URL + the preview's path and query when one is set. The reply
 * body is a serialized c.j.
 */
class NetworkResourceLoader implements Runnable {
    private final Context mContext;
    private final String aNF;
    private final BaseUrlProvider aPp;
    private bf<c.j> aPq;
    /**
     * When non-null this replaces the id and version part of the URL entirely; aPt is then
     * ignored.
     */
    private volatile String aPs;
    private volatile String aPt;

    NetworkResourceLoader(Context context, String containerId, BaseUrlProvider baseUrlProvider) {
        this.mContext = context;
        this.aNF = containerId;
        this.aPp = baseUrlProvider;
    }

    void setCallback(bf<c.j> callback) {
        this.aPq = callback;
    }

    void setCtfeUrlPathAndQuery(String ctfeUrlPathAndQuery) {
        this.aPs = ctfeUrlPathAndQuery;
    }

    /** The version of the resource held now ("" for none). */
    void setResourceUrl(String resourceVersion) {
        this.aPt = resourceVersion;
    }

    /**
     * With base B, id X and version 3 this gives B/gtm/android?id=X&pv=3, and a null or empty
     * version drops the pv part. Uri.encode percent-encodes the id and version, but the preview
     * path is appended as given.
     */
    String tS() {
        if (this.aPs != null) {
            return this.aPp.getBaseUrl() + this.aPs;
        }
        String url = this.aPp.getBaseUrl() + "/gtm/android?id=" + Uri.encode(this.aNF);
        return this.aPt == null || this.aPt.length() == 0 ? url : url + "&pv=" + Uri.encode(this.aPt);
    }

    @Override
    public void run() {
        // Checked before tg(), so a loader without a callback throws rather than reporting a start
        // with no outcome.
        if (this.aPq == null) {
            throw new IllegalStateException("callback must be set before execute");
        }
        this.aPq.tg();
        ConnectivityManager connectivity = (ConnectivityManager) this.mContext.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = connectivity == null ? null : connectivity.getActiveNetworkInfo();
        // A missing connectivity service counts the same as no connected active network, and no
        // request is made.
        if (network == null || !network.isConnected()) {
            bg.v("No network connectivity - Returning");
            this.aPq.a(bf.a.NOT_AVAILABLE);
            return;
        }
        String url = tS();
        byte[] body;
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            try {
                // Any status other than 200 is a server error, and the body is never read.
                if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                    bg.w("Bad response " + connection.getResponseCode() + " from " + url);
                    this.aPq.a(bf.a.SERVER_ERROR);
                    return;
                }
                InputStream in = connection.getInputStream();
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buffer = new byte[4096];
                // Copies the stream in 4096-byte chunks until read returns end of stream.
                for (int n; (n = in.read(buffer)) > 0;) {
                    out.write(buffer, 0, n);
                }
                body = out.toByteArray();
            } finally {
                // Runs on every path, including the early return on a bad status and a failed
                // read.
                connection.disconnect();
            }
        } catch (IOException e) {
            bg.w("Error when loading resource from " + url + ": " + e);
            this.aPq.a(bf.a.IO_ERROR);
            return;
        }
        c.j resource;
        try {
            // The bytes arrived, so a parse failure is reported as SERVER_ERROR rather than
            // IO_ERROR.
            resource = c.j.b(body);
        } catch (IOException e) {
            bg.w("Failed to parse the resource from " + url + ": " + e);
            this.aPq.a(bf.a.SERVER_ERROR);
            return;
        }
        bg.v("Successfully loaded resource from " + url);
        this.aPq.t(resource);
    }
}
