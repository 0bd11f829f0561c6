/*
 * A LinearLayout that reports child focus changes to one optional listener, once just before and
 * once just after the standard requestChildFocus handling, passing itself, the direct child and
 * the focused descendant.
 */
package com.google.android.pano.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

public class ChildFocusLinearLayout extends LinearLayout {

    public interface OnRequestChildFocusListener {
        /**
         * Called right before a child is focused.
         */
        void onBeforeRequestChildFocusListener(View parent, View child, View focused);

        /**
         * Called right after a child is focused.
         */
        void onRequestChildFocusListener(View parent, View child, View focused);
    }

    /**
     * At most one listener; setting a new one replaces the old, and null turns notifications off.
     */
    private OnRequestChildFocusListener mOnRequestChildFocusListener;

    @Override
    public void requestChildFocus(View child, View focused) {
        if (mOnRequestChildFocusListener != null) {
            mOnRequestChildFocusListener.onBeforeRequestChildFocusListener(this, child, focused);
        }

        // Runs between the two callbacks, so the before hook sees the old focus state and the
        // after hook sees the new one.
        super.requestChildFocus(child, focused);

        if (mOnRequestChildFocusListener != null) {
            mOnRequestChildFocusListener.onRequestChildFocusListener(this, child, focused);
        }
    }

    public ChildFocusLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnRequestChildFocusListener(OnRequestChildFocusListener listener) {
        mOnRequestChildFocusListener = listener;
    }
}
