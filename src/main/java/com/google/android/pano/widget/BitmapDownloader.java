/*
 * Loads bitmaps for BitmapWorkerOptions on a two-thread pool and delivers each one on the main
 * thread through a Task. getBitmap records one Task per callback in mTasks and cancels any earlier
 * Task of that callback. On a cache hit the Task is posted straight to the main handler; otherwise
 * a worker loads the bitmap, stores it in the byte-sized LRU cache and then posts the Task.
 * Task.run drops its own entry from mTasks and calls back unless cancelDownload has set its flag
 * by then.
 */
package com.google.android.pano.widget;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.util.LruCache;

import java.io.FileInputStream;
import java.io.InputStream;
import java.net.URL;
import java.util.HashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Loads bitmaps off the main thread, keeps them in a memory cache and hands each one to its
 * callback on the main thread. A callback waits for one bitmap at a time.
 */
public class BitmapDownloader {
    private static final String TAG = "BitmapDownloader";
    /**
     * Cache limit in bytes, since sizeOf counts each bitmap's byte count: 16 MiB holds about two
     * 1920x1080 ARGB_8888 bitmaps, at 1920*1080*4 = 8,294,400 bytes each.
     */
    private static final int CACHE_BYTES = 16 * 1024 * 1024;

    /** Receives a bitmap, or null when it could not be loaded. */
    public abstract static class BitmapCallback {
        public abstract void onBitmapRetrieved(Bitmap bitmap);
    }

    private static BitmapDownloader sInstance;

    private final Context mContext;
    private final LruCache<BitmapWorkerOptions, Bitmap> mCache =
            new LruCache<BitmapWorkerOptions, Bitmap>(CACHE_BYTES) {
                @Override
                protected int sizeOf(BitmapWorkerOptions key, Bitmap value) {
                    return value.getByteCount();
                }
            };
    private final ExecutorService mExecutor = Executors.newFixedThreadPool(2);
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    /**
     * Pending request per callback, guarded by synchronizing on the map itself; an entry leaves
     * the map through cancelDownload or when its Task runs.
     */
    private final HashMap<BitmapCallback, Task> mTasks = new HashMap<BitmapCallback, Task>();

    /** One request: loaded on a worker thread, delivered on the main thread unless cancelled. */
    private class Task implements Runnable {
        final BitmapWorkerOptions options;
        final BitmapCallback callback;
        /**
         * Volatile because cancelDownload sets it on the caller's thread while the worker and the
         * main thread read it.
         */
        volatile boolean cancelled;
        /**
         * Set before the Task is posted, either from the cache or by the worker; null means the
         * load failed.
         */
        Bitmap bitmap;

        Task(BitmapWorkerOptions options, BitmapCallback callback) {
            this.options = options;
            this.callback = callback;
        }

        @Override
        public void run() {
            synchronized (mTasks) {
                // Removes the entry only if it is still this Task: a newer getBitmap for the same
                // callback may have replaced it, and that newer request must stay pending.
                if (mTasks.get(callback) == this) {
                    mTasks.remove(callback);
                }
            }
            if (!cancelled) {
                callback.onBitmapRetrieved(bitmap);
            }
        }
    }

    private BitmapDownloader(Context context) {
        mContext = context;
    }

    public static synchronized BitmapDownloader getInstance(Context context) {
        if (sInstance == null) {
            // Keeps the application context, so the long-lived singleton holds no activity or
            // service context.
            sInstance = new BitmapDownloader(context.getApplicationContext());
        }
        return sInstance;
    }

    /**
     * The cached bitmap of the same source, or null.
     */
    public Bitmap getLargestBitmapFromMemCache(BitmapWorkerOptions options) {
        return mCache.get(options);
    }

    /**
     * Loads the bitmap of {@code options}, from the cache if it is there, and hands it to
     * {@code callback} on the main thread. A request still pending for the callback is cancelled.
     */
    public void getBitmap(BitmapWorkerOptions options, BitmapCallback callback) {
        final Task task = new Task(options, callback);
        synchronized (mTasks) {
            // Flags any earlier Task of this callback as cancelled before replacing it, so only
            // the newest request is delivered; both steps run under the lock so no other getBitmap
            // or cancelDownload comes between them.
            cancelDownload(callback);
            mTasks.put(callback, task);
        }
        task.bitmap = mCache.get(options);
        if (task.bitmap != null) {
            // A cache hit is still posted rather than called directly, so the callback runs on the
            // main thread and after getBitmap has returned.
            mMainHandler.post(task);
            return;
        }
        mExecutor.execute(new Runnable() {
            @Override
            public void run() {
                // Skips the load when the request was cancelled while it waited behind other work
                // on the two threads.
                if (task.cancelled) {
                    return;
                }
                task.bitmap = load(task.options);
                if (task.bitmap != null) {
                    // A failed load (null) is not cached, so a later request tries again.
                    mCache.put(task.options, task.bitmap);
                }
                // Posted even when null, so the callback learns of the failure.
                mMainHandler.post(task);
            }
        });
    }

    /**
     * Drops the pending request of {@code callback}; returns whether there was one.
     */
    public boolean cancelDownload(BitmapCallback callback) {
        synchronized (mTasks) {
            Task task = mTasks.remove(callback);
            if (task == null) {
                return false;
            }
            task.cancelled = true;
            return true;
        }
    }

    /**
     * Returns null instead of throwing: every exception is logged and swallowed, and options with
     * neither an icon nor a URI also give null.
     */
    private Bitmap load(BitmapWorkerOptions options) {
        try {
            Intent.ShortcutIconResource icon = options.getIconResource();
            // An icon resource takes precedence over a URI; the Builder keeps only one of them set
            // anyway.
            if (icon != null) {
                Resources res = mContext.getPackageManager()
                        .getResourcesForApplication(icon.packageName);
                return BitmapFactory.decodeResource(res,
                        res.getIdentifier(icon.resourceName, null, null));
            }
            Uri uri = options.getResourceUri();
            if (uri == null) {
                return null;
            }
            String scheme = uri.getScheme();
            InputStream in;
            // http and https are read through java.net.URL, file URIs from their path, and every
            // other scheme, such as content or android.resource, through the ContentResolver.
            if ("http".equals(scheme) || "https".equals(scheme)) {
                in = new URL(uri.toString()).openStream();
            } else if ("file".equals(scheme)) {
                in = new FileInputStream(uri.getPath());
            } else {
                in = mContext.getContentResolver().openInputStream(uri);
            }
            try {
                return BitmapFactory.decodeStream(in);
            } finally {
                // Closed in finally, so the stream is released even if decoding throws.
                in.close();
            }
        } catch (Exception e) {
            Log.w(TAG, "cannot load " + options, e);
            return null;
        }
    }
}
