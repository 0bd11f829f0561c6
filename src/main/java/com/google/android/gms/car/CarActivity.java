/*
 * Records a projected activity's lifecycle state and holds the presentation's context, inflater
 * and window that attach hands in. The service drives it through the package-private perform
 * methods. Each runs the matching on-hook first and only then stores the new state, so getState
 * reports the last hook that returned normally. Intent lookups, config-change settings and the
 * default back press all go through the service stored by attach, so they need attach to have run.
 * dump prints the class name with the state's name.
 */
package com.google.android.gms.car;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Window;

import java.io.FileDescriptor;
import java.io.PrintWriter;

/**
 * An activity projected to the car's screen. Its CarActivityService creates it (through a public
 * no-argument constructor), attaches it to the presentation on the car's display and moves it
 * through the states below; subclasses override the hooks. The content is set through the
 * service.
 */
public class CarActivity {
    /** Names of the states: 0 none (destroyed), 1 created, 2 stopped, 3 started, 4 paused, 5 resumed. */
    public static final SparseArray<String> sStateNameMap = new SparseArray<String>();

    static {
        // Keys match the values the perform methods store in state; stateToString falls back for
        // any other key.
        sStateNameMap.put(0, "NONE");
        sStateNameMap.put(1, "CREATED");
        sStateNameMap.put(2, "STOPPED");
        sStateNameMap.put(3, "STARTED");
        sStateNameMap.put(4, "PAUSED");
        sStateNameMap.put(5, "RESUMED");
    }

    /**
     * Holds one of the keys of sStateNameMap, starting at 0 (NONE) until performCreate returns.
     */
    private int state;
    private Context context;
    private CarActivityService service;
    private LayoutInflater layoutInflater;
    private Window window;

    public static String stateToString(int state) {
        // An unmapped value shows its number in the text, e.g. 7 gives "UNKNOWN(7)".
        return sStateNameMap.get(state, "UNKNOWN(" + state + ")");
    }

    public int getState() {
        return state;
    }

    /** Binds the activity to the presentation's context and window; again for each new presentation. */
    public void attach(Context context, CarActivityService service, LayoutInflater layoutInflater, Window window) {
        // attach only stores the references and checks nothing, so a null argument shows up later,
        // when a method that uses it runs.
        this.context = context;
        this.service = service;
        this.layoutInflater = layoutInflater;
        this.window = window;
    }

    /** The presentation's context: views made with it show on the car's display. */
    public Context getContext() {
        return context;
    }

    public LayoutInflater getLayoutInflater() {
        return layoutInflater;
    }

    public Window getWindow() {
        return window;
    }

    public Resources getResources() {
        // Returns null instead of throwing while no context has been attached.
        return context != null ? context.getResources() : null;
    }

    /** The intent the host started this activity with. */
    public Intent getIntent() {
        // Throws NullPointerException if called before attach has set the service.
        return service.getIntent();
    }

    public CarActivityService getCarActivityService() {
        return service;
    }

    /** Config changes (ActivityInfo.CONFIG_* bits) applied in place instead of recreating the activity. */
    public void setIgnoreConfigChanges(int configChanges) {
        service.setIgnoreConfigChanges(configChanges);
    }

    void performCreate(Bundle savedInstanceState) {
        // The hook runs before the state changes: if onCreate throws, state keeps its old value, 0
        // for a new activity.
        onCreate(savedInstanceState);
        state = 1;
    }

    void performStart() {
        onStart();
        // Started (3) lies above stopped (2) and below paused (4), so state >= 3 means the
        // activity is at least started.
        state = 3;
    }

    void performResume() {
        onResume();
        state = 5;
    }

    void performPause() {
        onPause();
        state = 4;
    }

    void performStop() {
        onStop();
        state = 2;
    }

    void performDestroy() {
        onDestroy();
        // Back to 0, the same value a never-created activity has.
        state = 0;
    }

    protected void onCreate(Bundle savedInstanceState) {
    }

    protected void onStart() {
    }

    protected void onResume() {
    }

    protected void onPause() {
    }

    protected void onStop() {
    }

    protected void onDestroy() {
    }

    public void onRestoreInstanceState(Bundle savedInstanceState) {
    }

    public void onSaveInstanceState(Bundle outState) {
    }

    public void onNewIntent(Intent intent) {
    }

    public void onConfigurationChanged(Configuration newConfig) {
    }

    /** Back leaves the activity, as on a phone. */
    public void onBackPressed() {
        // A subclass that overrides this without calling super keeps the activity open.
        service.finish();
    }

    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // False reports the key as not handled; a subclass returns true to consume it.
        return false;
    }

    public boolean onKeyUp(int keyCode, KeyEvent event) {
        return false;
    }

    public boolean onKeyLongPress(int keyCode, KeyEvent event) {
        return false;
    }

    public void dump(FileDescriptor fd, PrintWriter writer, String[] args) {
        // For state 5 this prints e.g. "MyActivity state:RESUMED" with the full class name.
        writer.println(getClass().getName() + " state:" + stateToString(state));
    }
}
