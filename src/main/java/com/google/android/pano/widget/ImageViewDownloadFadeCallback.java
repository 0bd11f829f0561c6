package com.google.android.pano.widget;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

/**
 * A {@link DrawableDownloader.BitmapCallback} which updates an {@link ImageView} with
 * the new drawable with a fade in transition.
 */
public class ImageViewDownloadFadeCallback extends DrawableDownloader.BitmapCallback {

    private ImageView mImageView;

    public ImageViewDownloadFadeCallback(ImageView imageView) {
        mImageView = imageView;
    }

    @Override
    public void onBitmapRetrieved(Drawable bitmap) {
        // Alpha is reset before the drawable is set, so the new image never appears at full
        // opacity ahead of the 400 ms fade.
        mImageView.setAlpha(0f);
        mImageView.setImageDrawable(bitmap);
        mImageView.animate().setDuration(400).alpha(1f).start();
    }

}
