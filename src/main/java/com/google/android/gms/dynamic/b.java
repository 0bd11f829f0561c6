/*
 * Exposes a framework android.app.Fragment through c.a by forwarding each call to the held
 * fragment. Activity, view and resources go out through e.s, and views for context-menu calls come
 * in through e.i. Parent and target fragments are wrapped again with the factory a, which accepts
 * null.
 */
package com.google.android.gms.dynamic;

import android.app.Fragment;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

public final class b extends c.a {
    /**
     * The fragment every call is forwarded to. It is never null, since only the factory constructs
     * instances.
     */
    private Fragment agO;

    private b(Fragment fragment) {
        this.agO = fragment;
    }

    /**
     * Returns null for a null fragment instead of an instance, so lG and lI yield null when there
     * is no parent or target.
     */
    public static b a(Fragment fragment) {
        return fragment != null ? new b(fragment) : null;
    }

    @Override
    public void g(d wrapper) {
        // The result of e.i is cast to View, and anything else throws ClassCastException.
        this.agO.registerForContextMenu((View) e.i(wrapper));
    }

    @Override
    public Bundle getArguments() {
        return this.agO.getArguments();
    }

    @Override
    public int getId() {
        return this.agO.getId();
    }

    @Override
    public boolean getRetainInstance() {
        return this.agO.getRetainInstance();
    }

    @Override
    public String getTag() {
        return this.agO.getTag();
    }

    @Override
    public int getTargetRequestCode() {
        return this.agO.getTargetRequestCode();
    }

    @Override
    public boolean getUserVisibleHint() {
        return this.agO.getUserVisibleHint();
    }

    @Override
    public d getView() {
        // Passes the fragment's view, which is null before one is created, through e.s.
        return e.s(this.agO.getView());
    }

    @Override
    public void h(d wrapper) {
        // Counterpart of g for unregistering, with the same cast.
        this.agO.unregisterForContextMenu((View) e.i(wrapper));
    }

    @Override
    public boolean isAdded() {
        return this.agO.isAdded();
    }

    @Override
    public boolean isDetached() {
        return this.agO.isDetached();
    }

    @Override
    public boolean isHidden() {
        return this.agO.isHidden();
    }

    @Override
    public boolean isInLayout() {
        return this.agO.isInLayout();
    }

    @Override
    public boolean isRemoving() {
        return this.agO.isRemoving();
    }

    @Override
    public boolean isResumed() {
        return this.agO.isResumed();
    }

    @Override
    public boolean isVisible() {
        return this.agO.isVisible();
    }

    @Override
    public d lF() {
        // lF passes getActivity() through e.s, and lH below does the same for getResources().
        return e.s(this.agO.getActivity());
    }

    @Override
    public c lG() {
        // The parent fragment is wrapped again by the same factory.
        return a(this.agO.getParentFragment());
    }

    @Override
    public d lH() {
        return e.s(this.agO.getResources());
    }

    @Override
    public c lI() {
        // The target fragment is handled the same way, so null passes through.
        return a(this.agO.getTargetFragment());
    }

    @Override
    public void setHasOptionsMenu(boolean hasMenu) {
        this.agO.setHasOptionsMenu(hasMenu);
    }

    @Override
    public void setMenuVisibility(boolean menuVisible) {
        this.agO.setMenuVisibility(menuVisible);
    }

    @Override
    public void setRetainInstance(boolean retain) {
        this.agO.setRetainInstance(retain);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        this.agO.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    public void startActivity(Intent intent) {
        this.agO.startActivity(intent);
    }

    @Override
    public void startActivityForResult(Intent intent, int requestCode) {
        this.agO.startActivityForResult(intent, requestCode);
    }
}
