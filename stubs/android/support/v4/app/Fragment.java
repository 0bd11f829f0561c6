/*
 * Getters and setters read and write the package fields directly; only the calls that need the
 * activity go through attached().
 */
package android.support.v4.app;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;

/**
 * Stand-in for the support library's Fragment (not served by a registry for this project): holds
 * the state that the wrapping code reads and sets, with only the members it calls. No fragment
 * manager drives it, so a fragment stays detached (no activity, no view) unless a subclass
 * attaches it.
 */
public class Fragment {
    Activity mActivity;
    Fragment mParentFragment;
    Fragment mTargetFragment;
    int mTargetRequestCode;
    View mView;
    Bundle mArguments;
    int mId;
    String mTag;
    boolean mRetainInstance;
    boolean mHasMenu;
    boolean mMenuVisible = true;
    boolean mUserVisibleHint = true;
    boolean mDetached;
    boolean mHidden;
    boolean mInLayout;
    boolean mRemoving;
    boolean mResumed;

    public final Activity getActivity() {
        return mActivity;
    }

    public final Fragment getParentFragment() {
        return mParentFragment;
    }

    public final Fragment getTargetFragment() {
        return mTargetFragment;
    }

    public final int getTargetRequestCode() {
        return mTargetRequestCode;
    }

    public View getView() {
        return mView;
    }

    public final Bundle getArguments() {
        return mArguments;
    }

    public final int getId() {
        return mId;
    }

    public final String getTag() {
        return mTag;
    }

    public final Resources getResources() {
        return attached().getResources();
    }

    public final boolean getRetainInstance() {
        return mRetainInstance;
    }

    public void setRetainInstance(boolean retain) {
        mRetainInstance = retain;
    }

    public void setHasOptionsMenu(boolean hasMenu) {
        mHasMenu = hasMenu;
    }

    public void setMenuVisibility(boolean menuVisible) {
        mMenuVisible = menuVisible;
    }

    public boolean getUserVisibleHint() {
        return mUserVisibleHint;
    }

    public void setUserVisibleHint(boolean isVisibleToUser) {
        mUserVisibleHint = isVisibleToUser;
    }

    public final boolean isAdded() {
        return mActivity != null && !mRemoving;
    }

    public final boolean isDetached() {
        return mDetached;
    }

    public final boolean isHidden() {
        return mHidden;
    }

    public final boolean isInLayout() {
        return mInLayout;
    }

    public final boolean isRemoving() {
        return mRemoving;
    }

    public final boolean isResumed() {
        return mResumed;
    }

    /** Added, shown and with a view in the window. */
    public final boolean isVisible() {
        return isAdded() && !mHidden && mView != null && mView.getWindowToken() != null
                && mView.getVisibility() == View.VISIBLE;
    }

    public void startActivity(Intent intent) {
        attached().startActivity(intent);
    }

    /**
     * The result reaches the activity's onActivityResult, not this fragment's as it would in the
     * support library.
     */
    public void startActivityForResult(Intent intent, int requestCode) {
        attached().startActivityForResult(intent, requestCode);
    }

    /**
     * The activity becomes the listener, unlike the support library, which registers the fragment
     * itself and needs no activity for this.
     */
    public void registerForContextMenu(View view) {
        view.setOnCreateContextMenuListener(attached());
    }

    public void unregisterForContextMenu(View view) {
        view.setOnCreateContextMenuListener(null);
    }

    private Activity attached() {
        if (mActivity == null) {
            throw new IllegalStateException("Fragment " + this + " not attached to Activity");
        }
        return mActivity;
    }
}
