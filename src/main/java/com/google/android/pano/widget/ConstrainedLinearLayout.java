package com.google.android.pano.widget;

import android.view.View;
import android.widget.LinearLayout;

public class ConstrainedLinearLayout extends LinearLayout {

    private int mMaxHeight;
    private int mMaxWidth;

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // A negative maximum leaves that axis unconstrained.
        int wSpec = (mMaxWidth >= 0) ? constrainSpec(widthMeasureSpec, mMaxWidth)
                : widthMeasureSpec;
        int hSpec = (mMaxHeight >= 0) ? constrainSpec(heightMeasureSpec, mMaxHeight)
                : heightMeasureSpec;
        super.onMeasure(wSpec, hSpec);
    }

    /**
     * UNSPECIFIED becomes AT_MOST maxSize. EXACTLY and AT_MOST keep their mode and are capped, so
     * EXACTLY 500 with a max of 300 gives EXACTLY 300.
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

    protected ConstrainedLinearLayout() {
        super(null);
    }
}
