/*
 * Describes one image source, either a URI or an application's icon resource, and serves as
 * BitmapDownloader's cache key, so equality and hashing go by the source alone. The Builder holds
 * one source at a time, clearing the other, and build() copies its current fields into an
 * immutable instance.
 */
package com.google.android.pano.widget;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * What {@link BitmapDownloader} loads: a URI (content, file, android.resource or http) or an
 * application's icon resource. It is the key of the downloader's cache.
 */
public class BitmapWorkerOptions {
    private final Context mContext;
    private final Uri mResourceUri;
    private final Intent.ShortcutIconResource mIconResource;

    private BitmapWorkerOptions(Context context, Uri resourceUri,
            Intent.ShortcutIconResource iconResource) {
        mContext = context;
        mResourceUri = resourceUri;
        mIconResource = iconResource;
    }

    public Context getContext() {
        return mContext;
    }

    public Uri getResourceUri() {
        return mResourceUri;
    }

    public Intent.ShortcutIconResource getIconResource() {
        return mIconResource;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof BitmapWorkerOptions)) {
            return false;
        }
        BitmapWorkerOptions that = (BitmapWorkerOptions) o;
        // Compares URIs by their string forms, where String.valueOf turns a null URI into "null",
        // and icons by package and resource name; the context is ignored, so the same source asked
        // for from two contexts hits one cache entry.
        return String.valueOf(mResourceUri).equals(String.valueOf(that.mResourceUri))
                && iconKey().equals(that.iconKey());
    }

    @Override
    public int hashCode() {
        // Hashes the same two strings that equals compares, so equal options hash alike.
        return 31 * String.valueOf(mResourceUri).hashCode() + iconKey().hashCode();
    }

    private String iconKey() {
        return mIconResource == null ? ""
                : mIconResource.packageName + "/" + mIconResource.resourceName;
    }

    @Override
    public String toString() {
        // Names the source in BitmapDownloader's log message when a load fails.
        return mResourceUri != null ? mResourceUri.toString() : iconKey();
    }

    /** Builds options; it may be reused after {@link #build()}. */
    public static class Builder {
        private final Context mContext;
        private Uri mResourceUri;
        private Intent.ShortcutIconResource mIconResource;

        public Builder(Context context) {
            mContext = context;
        }

        public Builder resource(Uri resourceUri) {
            mResourceUri = resourceUri;
            // Setting a URI clears any icon and the other overload does the reverse, so a built
            // instance carries at most one source.
            mIconResource = null;
            return this;
        }

        public Builder resource(Intent.ShortcutIconResource iconResource) {
            mIconResource = iconResource;
            mResourceUri = null;
            return this;
        }

        public BitmapWorkerOptions build() {
            return new BitmapWorkerOptions(mContext, mResourceUri, mIconResource);
        }
    }
}
