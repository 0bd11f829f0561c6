/*
 * Same adapter as for framework fragments, but over the support-library
 * android.support.v4.app.Fragment: every c.a method forwards to the held fragment. e.s converts
 * the outgoing Activity, view and resources, and e.i converts incoming views. Related fragments go
 * back through the factory a.
 */
package com.google.android.gms.dynamic;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;

public final class h extends c.a {
    /**
     * The forward target. The private constructor is reached only through a, which rejects null.
     */
    private Fragment Wi;

    private h(Fragment fragment) {
        this.Wi = fragment;
    }

    /**
     * A null fragment gives null rather than an instance, which lets lG and lI report a missing
     * parent or target.
     */
    public static h a(Fragment fragment) {
        return fragment != null ? new h(fragment) : null;
    }

    @Override
    public void g(d wrapper) {
        // Casts e.i's result to View before registering; a non-View fails with ClassCastException.
        this.Wi.registerForContextMenu((View) e.i(wrapper));
    }

    @Override
    public Bundle getArguments() {
        return this.Wi.getArguments();
    }

    @Override
    public int getId() {
        return this.Wi.getId();
    }

    @Override
    public boolean getRetainInstance() {
        return this.Wi.getRetainInstance();
    }

    @Override
    public String getTag() {
        return this.Wi.getTag();
    }

    @Override
    public int getTargetRequestCode() {
        return this.Wi.getTargetRequestCode();
    }

    @Override
    public boolean getUserVisibleHint() {
        return this.Wi.getUserVisibleHint();
    }

    @Override
    public d getView() {
        return e.s(this.Wi.getView());
    }

    @Override
    public void h(d wrapper) {
        // Mirror of g for unregistering, with the same cast.
        this.Wi.unregisterForContextMenu((View) e.i(wrapper));
    }

    @Override
    public boolean isAdded() {
        return this.Wi.isAdded();
    }

    @Override
    public boolean isDetached() {
        return this.Wi.isDetached();
    }

    @Override
    public boolean isHidden() {
        return this.Wi.isHidden();
    }

    @Override
    public boolean isInLayout() {
        return this.Wi.isInLayout();
    }

    @Override
    public boolean isRemoving() {
        return this.Wi.isRemoving();
    }

    @Override
    public boolean isResumed() {
        return this.Wi.isResumed();
    }

    @Override
    public boolean isVisible() {
        return this.Wi.isVisible();
    }

    @Override
    public d lF() {
        // The Activity is converted through e.s, as are the view and the resources.
        return e.s(this.Wi.getActivity());
    }

    @Override
    public c lG() {
        // The parent fragment goes through a, so null passes straight through.
        return a(this.Wi.getParentFragment());
    }

    @Override
    public d lH() {
        return e.s(this.Wi.getResources());
    }

    @Override
    public c lI() {
        // The target fragment is handled the same way as the parent.
        return a(this.Wi.getTargetFragment());
    }

    @Override
    public void setHasOptionsMenu(boolean hasMenu) {
        this.Wi.setHasOptionsMenu(hasMenu);
    }

    @Override
    public void setMenuVisibility(boolean menuVisible) {
        this.Wi.setMenuVisibility(menuVisible);
    }

    @Override
    public void setRetainInstance(boolean retain) {
        this.Wi.setRetainInstance(retain);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        this.Wi.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    public void startActivity(Intent intent) {
        this.Wi.startActivity(intent);
    }

    @Override
    public void startActivityForResult(Intent intent, int requestCode) {
        this.Wi.startActivityForResult(intent, requestCode);
    }
}
