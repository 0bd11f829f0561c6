/*
 * Adapts BitmapDownloader for callers that want drawables: each caller callback is wrapped in a
 * relay that turns the delivered bitmap into a BitmapDrawable on the application's resources.
 * mRelays maps each caller callback to its current relay, so cancelDownload can find the relay to
 * cancel in BitmapDownloader, and the relay removes its own entry when it delivers.
 */
package com.google.android.pano.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import java.util.HashMap;

/**
 * Loads images through {@link BitmapDownloader} and hands them on as drawables.
 */
public class DrawableDownloader {

    /** Receives a drawable, or null when the image could not be loaded. */
    public abstract static class BitmapCallback {
        public abstract void onBitmapRetrieved(Drawable bitmap);
    }

    private static DrawableDownloader sInstance;

    private final Context mContext;
    private final HashMap<BitmapCallback, BitmapDownloader.BitmapCallback> mRelays =
            new HashMap<BitmapCallback, BitmapDownloader.BitmapCallback>();

    private DrawableDownloader(Context context) {
        mContext = context;
    }

    public static synchronized DrawableDownloader getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new DrawableDownloader(context.getApplicationContext());
        }
        return sInstance;
    }

    /**
     * Loads the image of {@code options} and hands it to {@code callback} on the main thread.
     */
    public void getBitmap(BitmapWorkerOptions options, final BitmapCallback callback) {
        BitmapDownloader.BitmapCallback relay = new BitmapDownloader.BitmapCallback() {
            @Override
            public void onBitmapRetrieved(Bitmap bitmap) {
                // Runs on the main thread when BitmapDownloader delivers; dropping the entry makes
                // a later cancelDownload report nothing pending.
                mRelays.remove(callback);
                // A failed load stays null instead of becoming a drawable.
                callback.onBitmapRetrieved(bitmap == null ? null
                        : new BitmapDrawable(mContext.getResources(), bitmap));
            }
        };
        // Each call makes a new relay, so the earlier relay has to be cancelled in
        // BitmapDownloader here; BitmapDownloader only replaces requests of the same callback
        // object and would not see it.
        cancelDownload(callback);
        mRelays.put(callback, relay);
        BitmapDownloader.getInstance(mContext).getBitmap(options, relay);
    }

    /**
     * Drops the pending request of {@code callback}; returns whether there was one.
     */
    public boolean cancelDownload(BitmapCallback callback) {
        BitmapDownloader.BitmapCallback relay = mRelays.remove(callback);
        // False when there was no relay, or when BitmapDownloader had already delivered or dropped
        // that relay's request.
        return relay != null && BitmapDownloader.getInstance(mContext).cancelDownload(relay);
    }
}
