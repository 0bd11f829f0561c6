/*
 * Lifecycle steps that a host fragment or view forwards to a delegate, each with the framework's
 * own arguments. This lets the delegate create, save and tear down its state in step with the
 * host.
 */
package com.google.android.gms.dynamic;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/** What a fragment or view hands on of its lifecycle to the object that does its work. */
public interface LifecycleDelegate {
    void onCreate(Bundle savedInstanceState);

    View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

    void onDestroy();

    void onDestroyView();

    void onInflate(Activity activity, Bundle attrs, Bundle savedInstanceState);

    void onLowMemory();

    void onPause();

    void onResume();

    void onSaveInstanceState(Bundle outState);

    void onStart();

    void onStop();
}
