/*
 * Decodes images from a uri on one background thread and delivers them on the main thread to image
 * views or listeners, each wrapped as an ImageTarget. load runs on the main thread and tries four
 * cases in turn: no uri, a cached bitmap, a load already running for the same key, and finally a
 * new decode. The decode's result is posted back to the main thread, cached on success, and handed
 * to every target that waited for it. The cache and the waiting map are touched only on the main
 * thread, so they need no lock.
 */
package com.google.android.gms.common.images;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.LruCache;
import android.widget.ImageView;

import com.google.android.gms.internal.jy;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Loads images by uri (file, content or android.resource) off the main thread into image views or
 * listeners. A target shows its default image at once, then the loaded image, or its fallback
 * when the uri cannot be read. Loaded bitmaps stay in memory, so a uri already loaded is shown at
 * once; targets waiting for the same uri share one load.
 */
public final class ImageManager {
    /** Told of an image: the loaded one (isRequestedDrawable) or the fallback. */
    public interface OnImageLoadedListener {
        void onImageLoaded(Uri uri, Drawable drawable, boolean isRequestedDrawable);
    }

    /**
     * Single instance for the process, created by the first call to create; contexts passed to
     * later calls are ignored.
     */
    private static ImageManager instance;

    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * A single worker thread, so decodes run one at a time in the order they were requested.
     */
    private final ExecutorService executor = Executors.newSingleThreadExecutor();
    private final jy drawables = new jy(50);
    /**
     * LruCache counts entries here, so at most 50 decoded bitmaps are kept, and the least recently
     * used is dropped first.
     */
    private final LruCache<ImageTarget.UriKey, Bitmap> bitmaps = new LruCache<ImageTarget.UriKey, Bitmap>(50);
    /**
     * A key present here means a decode for that uri is running; its list holds every target to be
     * told when the decode ends.
     */
    private final Map<ImageTarget.UriKey, List<ImageTarget>> waiting = new HashMap<ImageTarget.UriKey, List<ImageTarget>>();

    private ImageManager(Context context) {
        // Keeps the application context, which lives as long as this singleton, instead of the
        // caller's context, which may be short-lived.
        this.context = context.getApplicationContext();
    }

    /** The app's image manager. */
    public static synchronized ImageManager create(Context context) {
        if (instance == null) {
            instance = new ImageManager(context);
        }
        return instance;
    }

    /** Loads the image into the view, showing the default resource (0 for none) meanwhile. Call on the main thread. */
    public void loadImage(ImageView view, Uri uri, int defaultResId) {
        load(new ImageTarget.ImageViewTarget(view, uri, defaultResId));
    }

    /** Loads the image and tells the listener. Call on the main thread. */
    public void loadImage(OnImageLoadedListener listener, Uri uri) {
        load(new ImageTarget.ListenerTarget(listener, uri));
    }

    private void load(final ImageTarget target) {
        // The default image goes up first, so the target shows something even when the result
        // arrives later.
        target.setDefaultDrawable(context, drawables);
        final ImageTarget.UriKey key = target.key;
        if (key.uri == null) {
            // A null uri goes straight to the fallback and passes true, as the cached path does;
            // the asynchronous results below pass false.
            target.setFallbackDrawable(context, drawables, true);
            return;
        }
        Bitmap cached = bitmaps.get(key);
        if (cached != null) {
            target.setBitmapResult(context, cached, true);
            return;
        }
        List<ImageTarget> targets = waiting.get(key);
        // A second request for a uri that is already loading joins the list instead of starting
        // another decode.
        if (targets != null) {
            targets.add(target);
            return;
        }
        targets = new ArrayList<ImageTarget>();
        targets.add(target);
        waiting.put(key, targets);
        executor.execute(new Runnable() {
            @Override
            public void run() {
                // Runs on the worker thread; only the result is passed on to the main thread.
                final Bitmap bitmap = decode(key.uri);
                // Handing the result back to the main-thread handler keeps bitmaps and waiting
                // confined to the main thread.
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (bitmap != null) {
                            bitmaps.put(key, bitmap);
                        }
                        // Removing the key ends the running state, so a request made after a
                        // failure starts a new decode; failed results are never cached.
                        for (ImageTarget waitingTarget : waiting.remove(key)) {
                            if (bitmap != null) {
                                waitingTarget.setBitmapResult(context, bitmap, false);
                            } else {
                                waitingTarget.setFallbackDrawable(context, drawables, false);
                            }
                        }
                    }
                });
            }
        });
    }

    private Bitmap decode(Uri uri) {
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            // A null stream gives null, and BitmapFactory.decodeStream also returns null for data
            // it cannot decode, so those uris take the fallback too.
            return in == null ? null : BitmapFactory.decodeStream(in);
        } catch (IOException | SecurityException e) {
            return null;
        }
    }
}
