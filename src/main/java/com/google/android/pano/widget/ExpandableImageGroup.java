package com.google.android.pano.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

/**
 * LinearLayout which scales its first child, an ImageView, so that it fills
 * the space left over by the second child while keeping the aspect ratio of
 * the image's drawable. The layout can be horizontal or vertical.
 */
public class ExpandableImageGroup extends LinearLayout {
    @Override
    protected void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {

        // The first pass measures the children, so this view's size and the second child's size
        // are known below.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // assume that the image we're resizing is the first element in the
        // layout
        ImageView image = (ImageView) getChildAt(0);
        View secondView = (View) getChildAt(1);
        if (image == null) {
            return;
        }
        LinearLayout.LayoutParams imageParams = (LinearLayout.LayoutParams) image.getLayoutParams();

        Drawable drawable = image.getDrawable();
        if (drawable == null) {
            return;
        }

        boolean isVertical = (getOrientation() == VERTICAL);

        float spaceHeight = getMeasuredHeight() - getPaddingTop() - getPaddingBottom() -
                (isVertical ? secondView.getMeasuredHeight() : 0);

        float spaceWidth = getMeasuredWidth() - getPaddingRight() - getPaddingLeft() -
                (!isVertical ? secondView.getMeasuredWidth() : 0);

        float intHeight = drawable.getIntrinsicHeight();
        float intWidth = drawable.getIntrinsicWidth();

        // Uses the smaller scale so the drawable fits the remaining space on both axes. A 400×300
        // space with a 200×100 drawable gives scales 2 and 3, so the image is 400×200.
        float scaleByHeight = spaceHeight / intHeight;
        float scaleByWidth = spaceWidth / intWidth;

        float scale = Math.min(scaleByHeight, scaleByWidth);
        // Within 1% of the intrinsic size, the layout is left as it is.
        if (scale > 0.99 && scale < 1.01) {
            // no rescaling required
            return;
        }

        float tentativeWidth = intWidth * scale + getPaddingLeft() + getPaddingRight();
        float tentativeHeight = intHeight * scale + getPaddingTop() + getPaddingBottom();

        imageParams.width = (int) tentativeWidth;
        imageParams.height = (int) tentativeHeight;
        image.setLayoutParams(imageParams);
        image.setScaleType(ImageView.ScaleType.FIT_END);

        // Measures again so the new image layout params take effect.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

    }

    public ExpandableImageGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
