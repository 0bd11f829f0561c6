/*
 * Turns the outcome of loading one image URI into a drawable handed to the abstract setDrawable.
 * There are three outcomes: a loaded bitmap, the default placeholder, or the fallback resource
 * after a failure. Each passes its own mix of booleans, and those booleans decide fading and
 * listener reporting. Resource drawables can be cached in a jy keyed by resource id and flags, and
 * flag bit 1 sends both resources and bitmaps through jw processing. ImageViewTarget pushes the
 * result into a weakly held ImageView, fading it in when allowed. ListenerTarget forwards the
 * result to a weakly held listener.
 */
package com.google.android.gms.common.images;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.widget.ImageView;

import com.google.android.gms.common.internal.s;
import com.google.android.gms.internal.jv;
import com.google.android.gms.internal.jw;
import com.google.android.gms.internal.jx;
import com.google.android.gms.internal.jy;

import java.lang.ref.WeakReference;

public abstract class ImageTarget {
    protected int defaultResId;
    protected int fallbackResId;
    protected int flags;
    private boolean fadeInEnabled;
    private boolean alwaysFadeIn;
    protected ImageManager.OnImageLoadedListener listener;
    
    protected boolean mutate;
    
    private boolean useDefaultDrawable;
    UriKey key;

    /** A target for the image at the uri, showing the default resource (0 for none) and fading the image in. */
    ImageTarget(Uri uri, int defaultResId) {
        this.key = new UriKey(uri);
        this.defaultResId = defaultResId;
        // Both start true, so shouldFadeIn depends only on its two arguments and alwaysFadeIn.
        this.useDefaultDrawable = true;
        this.fadeInEnabled = true;
    }

    /**
     * Lets a URI serve as an equality key; two keys match when s.equal holds for their URIs.
     */
    static final class UriKey {
        public final Uri uri;

        public UriKey(Uri uri) {
            this.uri = uri;
        }

        @Override
        public boolean equals(Object object) {
            // The type check runs first, so null and other types return false before the identity
            // shortcut.
            if (!(object instanceof UriKey)) {
                return false;
            } else if (this == object) {
                return true;
            } else {
                UriKey uriKey = (UriKey) object;
                return s.equal(uriKey.uri, this.uri);
            }
        }

        @Override
        public int hashCode() {
            return s.hashCode(this.uri);
        }
    }

    // Drawables loaded with flags set are cached by resource id and flags.
    private Drawable loadDrawable(Context context, jy lastDrawable, int resId) {
        Resources resources = context.getResources();
        // With flags zero or below, the resource is loaded fresh on every call and nothing is
        // cached.
        if (this.flags <= 0) {
            return resources.getDrawable(resId);
        } else {
            // The key pairs resource id with flags, so resource 7 under flags 1 and under flags 3
            // are cached apart; processing happens before put, so the cached copy is already
            // processed.
            jy.a key = new jy.a(resId, this.flags);
            Drawable drawable = lastDrawable.get(key);
            if (drawable == null) {
                drawable = resources.getDrawable(resId);
                if ((this.flags & 1) != 0) {
                    drawable = this.processDrawable(resources, drawable);
                }
                lastDrawable.put(key, drawable);
            }
            return drawable;
        }
    }

    protected Drawable processDrawable(Resources resources, Drawable drawable) {
        return jw.a(resources, drawable);
    }

    /**
     * A null current drawable stays null; a current jv is replaced by its iT() result, so that jv
     * itself is not passed into the new one.
     */
    protected jv makeTransitionDrawable(Drawable nullableDrawable, Drawable drawable) {
        if (nullableDrawable == null) {
            nullableDrawable = null;
        } else if (nullableDrawable instanceof jv) {
            nullableDrawable = ((jv) nullableDrawable).iT();
        }
        return new jv(nullableDrawable, drawable);
    }

    void setBitmapResult(Context context, Bitmap bitmap, boolean fillTarget) {
        com.google.android.gms.common.internal.b.j(bitmap);
        Bitmap nullableBitmap = bitmap;
        // With flag bit 1 set, jw.a's result is wrapped instead of the original bitmap.
        if ((this.flags & 1) != 0) {
            nullableBitmap = jw.a(bitmap);
        }
        BitmapDrawable drawable = new BitmapDrawable(context.getResources(), nullableBitmap);
        // The listener hears of success (true) before the target is updated.
        if (this.listener != null) {
            this.listener.onImageLoaded(this.key.uri, drawable, true);
        }
        this.setDrawable(drawable, fillTarget, false, true);
    }

    void setDefaultDrawable(Context context, jy lastDrawable) {
        // A defaultResId of 0 passes null, clearing the target; animationStart true makes
        // shouldFadeIn return false.
        if (this.useDefaultDrawable) {
            Drawable drawable = null;
            if (this.defaultResId != 0) {
                drawable = this.loadDrawable(context, lastDrawable, this.defaultResId);
            }
            this.setDrawable(drawable, false, true, false);
        }
    }

    /**
     * Unlike the default path, this reports failure (false) to the listener and passes clearFull
     * as fillTarget; a zero fallbackResId yields null.
     */
    void setFallbackDrawable(Context context, jy lastDrawable, boolean clearFull) {
        Drawable drawable = null;
        if (this.fallbackResId != 0) {
            drawable = this.loadDrawable(context, lastDrawable, this.fallbackResId);
        }
        if (this.listener != null) {
            this.listener.onImageLoaded(this.key.uri, drawable, false);
        }
        this.setDrawable(drawable, clearFull, false, false);
    }

    /**
     * Callers pass bitmap results as (fillTarget, false, true), the default as (false, true,
     * false) and the fallback as (clearFull, false, false).
     */
    protected abstract void setDrawable(Drawable drawable, boolean fillTarget, boolean animationStart, boolean buttonBoolean5);

    /**
     * For example, fadeInEnabled true, animationStart false, fillTarget true and alwaysFadeIn
     * false give false: an image that filled the target fades only when alwaysFadeIn is set.
     */
    protected boolean shouldFadeIn(boolean fillTarget, boolean animationStart) {
        return this.fadeInEnabled && !animationStart && (!fillTarget || this.alwaysFadeIn);
    }

    public static final class ImageViewTarget extends ImageTarget {
        /**
         * Held weakly so a pending load does not keep the view reachable; once it is cleared,
         * setDrawable does nothing.
         */
        private WeakReference<ImageView> imageViewRef;

        public ImageViewTarget(ImageView view, Uri uri, int defaultResId) {
            super(uri, defaultResId);
            this.imageViewRef = new WeakReference<ImageView>(view);
        }

        private void applyToView(ImageView view, Drawable drawable, boolean fillTarget, boolean animationStart, boolean fromCdn) {
            // isNull is true for the placeholder and for loaded bitmaps, so only the fallback path
            // can take the early return below.
            boolean isNull = animationStart || fromCdn;
            // The fallback image is already shown; nothing to replace.
            if (!isNull && view instanceof jx) {
                int resourceId = ((jx) view).iV();
                if (this.fallbackResId != 0 && resourceId == this.fallbackResId) {
                    return;
                }
            }
            boolean fadeIn = this.shouldFadeIn(fillTarget, animationStart);
            // With mutate set, a new instance from the constant state is shown instead of the
            // shared, possibly cached drawable.
            if (this.mutate && drawable != null) {
                drawable = drawable.getConstantState().newDrawable();
            }

            if (fadeIn) {
                // The view's current drawable becomes the transition's start, so it must be read
                // before setImageDrawable replaces it.
                drawable = this.makeTransitionDrawable(view.getDrawable(), drawable);
            }
            view.setImageDrawable(drawable);
            if (view instanceof jx) {
                jx imageView = (jx) view;
                // A jx view records the URI only for loaded bitmaps, and the fallback id only on
                // the fallback path (0 otherwise); the early return above compares against that
                // id.
                imageView.h(fromCdn ? this.key.uri : null);
                imageView.dk(isNull ? 0 : this.fallbackResId);
            }
            // fadeIn means drawable came from makeTransitionDrawable, so the cast to jv holds.
            if (fadeIn) {
                ((jv) drawable).startTransition(250);
            }

        }

        @Override
        protected void setDrawable(Drawable drawable, boolean fillTarget, boolean animationStart, boolean fromCdn) {
            ImageView imageView = this.imageViewRef.get();
            if (imageView != null) {
                applyToView(imageView, drawable, fillTarget, animationStart, fromCdn);
            }

        }

        @Override
        public boolean equals(Object object) {
            if (!(object instanceof ImageViewTarget)) {
                return false;
            } else if (this == object) {
                return true;
            } else {
                ImageViewTarget target = (ImageViewTarget) object;
                ImageView imageView = this.imageViewRef.get();
                ImageView otherView = target.imageViewRef.get();
                // Equality needs both views still reachable; once either is collected, only the
                // same instance is equal.
                return otherView != null && imageView != null && s.equal(otherView, imageView);
            }
        }

        @Override
        public int hashCode() {
            // A constant hash keeps equal targets in one bucket however their views change; equals
            // alone tells them apart.
            return 0;
        }
    }

    public static final class ListenerTarget extends ImageTarget {
        private WeakReference<ImageManager.OnImageLoadedListener> listenerRef;

        public ListenerTarget(ImageManager.OnImageLoadedListener listener, Uri uri) {
            super(uri, 0);
            this.listenerRef = new WeakReference<ImageManager.OnImageLoadedListener>(listener);
        }

        @Override
        protected void setDrawable(Drawable drawable, boolean fillTarget, boolean animationStart, boolean fromCdn) {
            // The placeholder call is dropped, so the listener hears only the final result, with
            // fromCdn as the success flag.
            if (!animationStart) {
                ImageManager.OnImageLoadedListener listener = this.listenerRef.get();
                if (listener != null) {
                    listener.onImageLoaded(this.key.uri, drawable, fromCdn);
                }
            }
        }

        @Override
        public boolean equals(Object object) {
            if (!(object instanceof ListenerTarget)) {
                return false;
            } else if (this == object) {
                return true;
            } else {
                ListenerTarget target = (ListenerTarget) object;
                ImageManager.OnImageLoadedListener listener = this.listenerRef.get();
                ImageManager.OnImageLoadedListener otherListener = target.listenerRef.get();
                // Both listener and URI key must match, so one listener can own targets for
                // several URIs; hashCode uses only the key, which stays consistent with this.
                return otherListener != null && listener != null && s.equal(otherListener, listener) && s.equal(target.key, this.key);
            }
        }

        @Override
        public int hashCode() {
            return s.hashCode(this.key);
        }
    }
}
