/*
 * Supplies ViewPager pages that each show an image fetched through BitmapDownloader, reusing page
 * views that have been removed. instantiateItem takes a spare view or inflates a new one with an
 * ImageLoader stored in its tag. It then tells the subclass the position, asks it for two URIs and
 * a fallback resource, and starts loading. destroyItem cancels that loader and keeps the view for
 * reuse. ImageLoader shows a low-resolution image first, then requests the high-resolution one
 * from its own callback.
 */
package com.google.android.pano.widget;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.google.android.pano.R;

import java.util.ArrayList;

/**
 * An adapter for {@link ImageViewPager} that loads images into recycled pages.
 * Subclasses may override {@link ImagePagerAdapter#bindContent} to bind additional content.
 */
public abstract class ImagePagerAdapter extends PagerAdapter {
    private static final String TAG = ImagePagerAdapter.class.getSimpleName();

    /**
     * Download callback for one page's ImageView; it stays tagged on the view, so it serves every
     * position that view is reused for.
     */
    private static class ImageLoader extends BitmapDownloader.BitmapCallback {
        private final ImageView mImage;
        /**
         * Second-stage request, set only while a low-resolution load is outstanding.
         */
        private BitmapWorkerOptions mHighResolutionOptions;

        public ImageLoader(ImageView image) {
            mImage = image;
        }

        public void startLoading(Uri lowRes, Uri highRes, Intent.ShortcutIconResource defaultRes) {
            // Hiding the image and clearing the second stage keeps a reused view from showing or
            // continuing the previous position's image.
            mImage.setVisibility(View.GONE);
            mHighResolutionOptions = null;

            BitmapWorkerOptions.Builder builder;
            Context context = mImage.getContext();
            builder = new BitmapWorkerOptions.Builder(context);
            // With no high-resolution URI, the default resource becomes the final image.
            if (highRes != null) {
                builder.resource(highRes);
            } else {
                builder.resource(defaultRes);
            }
            BitmapWorkerOptions highOptions = builder.build();
            BitmapDownloader downloader = BitmapDownloader.getInstance(context);
            if (lowRes != null) {
                // If we already have a high resolution image, use it instead of a blank
                // or a low resolution image to prevent a flash.
                Bitmap cachedBitmap = downloader.getLargestBitmapFromMemCache(highOptions);
                // When any cached copy of the final image exists, it is shown at once and both
                // downloads are skipped.
                if (cachedBitmap != null) {
                    onBitmapRetrieved(cachedBitmap);
                    return;
                }
                // Start loading the low resolution image, then load the high resolution one.
                builder.resource(lowRes);
                BitmapWorkerOptions lowOptions = builder.build();
                downloader.getBitmap(lowOptions, this);
                // onBitmapRetrieved reads this to request the final image after the low-resolution
                // one arrives.
                mHighResolutionOptions = highOptions;
            } else {
                downloader.getBitmap(highOptions, this);
            }
        }

        public void cancel() {
            BitmapDownloader downloader = BitmapDownloader.getInstance(mImage.getContext());
            downloader.cancelDownload(this);
        }

        @Override
        public void onBitmapRetrieved(Bitmap bitmap) {
            // A failed load returns here, so after a failed low-resolution load the
            // high-resolution request is never made.
            if (bitmap == null) {
                return;
            }
            mImage.setImageBitmap(bitmap);
            // The view was hidden in startLoading, so the first image fades in. The
            // high-resolution image replaces an already visible one without a fade.
            if (!mImage.isShown()) {
                mImage.setAlpha(0f);
                mImage.animate().alpha(1f).start();
            }
            mImage.setVisibility(View.VISIBLE);
            if (mHighResolutionOptions != null) {
                BitmapDownloader downloader = BitmapDownloader.getInstance(mImage.getContext());
                downloader.getBitmap(mHighResolutionOptions, this);
                // Cleared so the high-resolution result does not start another request.
                mHighResolutionOptions = null;
            }
        }
    }

    /**
     * Detached pages waiting for reuse; the last one added is taken first.
     */
    private ArrayList<View> mViews;
    private Context mContext;
    private int mImageViewId;
    private int mLayoutResourceId;

    /**
     * Pages are inflated from {@code layoutResourceId}; the image goes into its view
     * {@code imageViewId}.
     */
    public ImagePagerAdapter(Context context, int layoutResourceId, int imageViewId) {
        mViews = new ArrayList<View>();
        mContext = context;
        mLayoutResourceId = layoutResourceId;
        mImageViewId = imageViewId;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View v;
        ImageLoader loader;
        if (mViews.isEmpty()) {
            LayoutInflater inflater = (LayoutInflater) mContext
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            v = inflater.inflate(mLayoutResourceId, null);
            ImageView image = (ImageView) v.findViewById(mImageViewId);
            loader = new ImageLoader(image);
            // The tag lets a reused view bring back its own loader.
            v.setTag(R.id.LoaderTagId, loader);
        } else {
            v = mViews.remove(mViews.size() - 1);
            loader = (ImageLoader) v.getTag(R.id.LoaderTagId);
        }

        container.addView(v);
        int viewWidth = container.getWidth();
        int viewHeight = container.getHeight();
        // The URI and resource getters take no position, so setPosition must run before them.
        setPosition(position);
        Uri lowResolutionUri = getLowResolutionUri(viewWidth, viewHeight);
        Uri highResolutionUri = getHighResolutionUri(viewWidth, viewHeight);
        Intent.ShortcutIconResource imageResource = getImageResource();
        bindContent(v);
        loader.startLoading(lowResolutionUri, highResolutionUri, imageResource);
        return v;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        View v = (View) object;
        ImageLoader loader = (ImageLoader) v.getTag(R.id.LoaderTagId);
        // Cancelling first keeps a late result from landing in this view after it is reused for
        // another page.
        loader.cancel();
        container.removeView(v);
        mViews.add(v);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Each page object is the page view itself.
        return object == view;
    }

    protected abstract void setPosition(int position);
    /**
     * Runs before the image load starts; the default binds nothing.
     */
    protected void bindContent(View v) {}
    protected abstract Intent.ShortcutIconResource getImageResource();
    // Either URI may be null; without a high resolution URI the image resource is loaded instead.
    protected abstract Uri getLowResolutionUri(int width, int height);
    protected abstract Uri getHighResolutionUri(int width, int height);
}
