package com.google.android.pano.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import java.util.ArrayList;

/**
 * Base class for the UI view of a control group.
 * <p>
 * The view is provided by an {@link AbsControlsController}.
 * <p>
 * The implemented view can provide more interactions by overriding
 * {@link #onHorizontalFling}, {@link #onHorizontalScroll}, {@link #onHorizontalScrollEnd} and
 * {@link #handlesHorizontalGestures}.
 * <p>
 * To implement a view:
 * <ul>
 * <li/> Subclass {@link AbsControlsView}
 * <li/> Subclass {@link AbsControlsController}
 * </ul>
 */
public abstract class AbsControlsView extends FrameLayout {
    
    protected ArrayList<Listener> mListeners;
    
    /**
     * initDefaults and initFromAttributes run before mListeners is assigned, so subclass overrides
     * must not add listeners or send events. Attribute setup is skipped when attrs is null.
     */
    public AbsControlsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initDefaults();
        if (attrs != null) {
            initFromAttributes(context, attrs);
        }
        mListeners = new ArrayList<Listener>();
    }
    
    public void addListener(Listener listener) {
        mListeners.add(listener);
    }
    
    /**
     * Returns false by default, as do the horizontal gesture hooks below, meaning the gesture was
     * not handled.
     */
    public boolean handlesHorizontalGestures() {
        return false;
    }

    public boolean onHorizontalFling(MotionEvent e1, MotionEvent e2, float vX, float vY) {
        return false;
    }

    public boolean onHorizontalScroll(MotionEvent e1, MotionEvent e2, float dX, float dY) {
        return false;
    }
    
    public boolean onHorizontalScrollEnd(MotionEvent e2) {
        return false;
    }
    
    /**
     * Dispatches over a copy, so a listener may add listeners during its callback. Any listener
     * added this way is not called until the next event.
     */
    protected void sendOnClick(int id) {
        ArrayList<Listener> listeners = new ArrayList<Listener>(mListeners);
        for (Listener listener : listeners) {
            listener.onClick(id);
        }
    }

    /**
     * Uses the same copy-before-dispatch rule as sendOnClick.
     */
    protected void sendOnActiveChange(boolean active) {
        ArrayList<Listener> listeners = new ArrayList<Listener>(mListeners);
        for (Listener listener : listeners) {
            listener.onActiveChange(active);
        }
    }
    
    protected abstract void focusDefaultView();
    
    protected abstract void initDefaults();
    
    protected abstract void initFromAttributes(Context context, AttributeSet attrs);
    
    /** The common listener */
    public interface Listener {
        public void onClick(int id);
        public void onActiveChange(boolean active);
    }
}
