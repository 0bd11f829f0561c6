package com.google.android.pano.widget;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

/**
 * Base class for Controller, used in conjunction with a {@link AbsControlsView}.
 * <p>
 * A given Controller returns its appropriate view when its
 * {@link #getView(LayoutInflater, View, ViewGroup)} is called (including inflating if necessary).
 */
public abstract class AbsControlsController {

    protected AbsControlsView mView;
    protected ArrayList<AbsControlsView.Listener> mListeners = new ArrayList<AbsControlsView.Listener>();
    
    /**
     * Each call replaces mView and adds every listener in mListeners to the new view. Listeners
     * added to the list later do not reach a view already returned.
     */
    public AbsControlsView getView(LayoutInflater inflater, View convertView, ViewGroup container) {
        mView = inflateView(inflater, convertView, container);
        for (AbsControlsView.Listener listener : mListeners) {
            mView.addListener(listener);
        }
        return mView;
    }
    
    /**
     * Only the reference is dropped; listeners already added to that view stay on it.
     */
    public void onViewUnselected() {
        mView = null;
    }
    
    /**
     * Get the view type
     */
    public abstract int getViewType();
    
    public abstract int getId();
    
    protected abstract AbsControlsView inflateView(LayoutInflater inflater, 
            View convertView, ViewGroup container);
}
