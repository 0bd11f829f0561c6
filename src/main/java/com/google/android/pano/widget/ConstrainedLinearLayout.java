/*
 * A LinearLayout whose measured width and height are capped by the panoMaxWidth and panoMaxHeight
 * attributes, by tightening the measure specs before the normal LinearLayout measuring runs.
 */
package com.google.android.pano.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.google.android.pano.R;

public class ConstrainedLinearLayout extends LinearLayout {

    private int mMaxHeight;
    private int mMaxWidth;

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int wSpec = (mMaxWidth >= 0) ? constrainSpec(widthMeasureSpec, mMaxWidth)
                : widthMeasureSpec;
        int hSpec = (mMaxHeight >= 0) ? constrainSpec(heightMeasureSpec, mMaxHeight)
                : heightMeasureSpec;
        super.onMeasure(wSpec, hSpec);
    }

    /**
     * Keeps the mode and lowers only the size: EXACTLY 800 with max 600 becomes EXACTLY 600,
     * AT_MOST 400 stays as is, and UNSPECIFIED becomes AT_MOST 600 so an unbounded parent still
     * gets a limit.
     */
    private int constrainSpec(int measureSpec, int maxSize) {
        int mode = View.MeasureSpec.getMode(measureSpec);
        int size = View.MeasureSpec.getSize(measureSpec);
        if (mode == View.MeasureSpec.UNSPECIFIED) {
            mode = View.MeasureSpec.AT_MOST;
            size = maxSize;
        } else if (size > maxSize) {
            size = maxSize;
        }
        return View.MeasureSpec.makeMeasureSpec(size, mode);
    }

    public ConstrainedLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs,
                R.styleable.ConstrainedLinearLayout);
        // Missing attributes default to -1, which onMeasure treats as no limit on that axis.
        mMaxHeight = a.getDimensionPixelSize(
                R.styleable.ConstrainedLinearLayout_panoMaxHeight, -1);
        mMaxWidth = a.getDimensionPixelSize(
                R.styleable.ConstrainedLinearLayout_panoMaxWidth, -1);
        a.recycle();
    }
}
