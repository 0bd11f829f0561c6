/*
 * Drives a deferred lifecycle wrapper both before and after its delegate is supplied, recording
 * the delegate's calls in a shared list, and then talks to a fragment through its binder with a
 * raw transaction. Deferred keeps the callback it is given, so each test decides when the delegate
 * arrives. Calls made before that point are expected to be replayed up to the lifecycle state
 * reached, or dropped entirely once the wrapper has stopped.
 */
package com.google.android.gms.dynamic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Fragment;
import android.os.Bundle;
import android.os.Parcel;
import android.os.RemoteException;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** The lifecycle queue of a deferred delegate, and a fragment seen through its binder. */
@RunWith(RobolectricTestRunner.class)
public class DynamicTest {
    /**
     * JUnit makes a new instance for every test method, so each test starts with an empty list.
     */
    private final List<String> calls = new ArrayList<String>();

    /** A delegate that notes each call. */
    private class Delegate implements LifecycleDelegate {
        public void onCreate(Bundle state) {
            // Records the "k" value of the state passed in, which shows whether the bundle given
            // before the delegate existed reaches it unchanged.
            calls.add("create " + state.getString("k"));
        }

        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle state) {
            calls.add("createView");
            return new TextView(inflater.getContext());
        }

        public void onDestroy() {
            calls.add("destroy");
        }

        public void onDestroyView() {
            calls.add("destroyView");
        }

        public void onInflate(Activity activity, Bundle attrs, Bundle state) {
            calls.add("inflate");
        }

        public void onLowMemory() {
            calls.add("lowMemory");
        }

        public void onPause() {
            calls.add("pause");
        }

        public void onResume() {
            calls.add("resume");
        }

        public void onSaveInstanceState(Bundle out) {
            calls.add("save");
        }

        public void onStart() {
            calls.add("start");
        }

        public void onStop() {
            calls.add("stop");
        }
    }

    /** A wrapper whose delegate comes when the test hands it over. */
    private static class Deferred extends a<LifecycleDelegate> {
        /**
         * Set by the overridden method below; the tests later invoke it to hand over the delegate.
         */
        f<LifecycleDelegate> listener;

        @Override
        protected void a(f<LifecycleDelegate> listener) {
            this.listener = listener;
        }
    }

    @Test
    public void callsWaitForTheDelegateAndAreReplayedInOrder() {
        Deferred wrapper = new Deferred();
        Bundle state = new Bundle();
        state.putString("k", "v");
        wrapper.onCreate(state);
        // The view returned before the delegate exists is a FrameLayout, and the delegate's own
        // view is later placed into it, as the check on child 0 shows.
        FrameLayout view = (FrameLayout) wrapper.onCreateView(LayoutInflater.from(RuntimeEnvironment.getApplication()), null, null);
        // until the delegate exists the view explains why (no Google Play services here)
        assertTrue(view.getChildCount() > 0);
        wrapper.onStart();
        wrapper.onResume();
        wrapper.onPause();
        wrapper.onLowMemory();
        Bundle saved = new Bundle();
        // Saving before the delegate exists still hands back the creation state, so the "k" entry
        // comes out of the saved bundle.
        wrapper.onSaveInstanceState(saved);
        assertEquals("v", saved.getString("k"));
        wrapper.listener.a(new Delegate());
        // Only create, createView and start are replayed. Resume was undone by pause before the
        // delegate came, and lowMemory and save are not among the replayed calls.
        assertEquals("[create v, createView, start]", calls.toString());
        assertTrue(view.getChildAt(0) instanceof TextView);
        wrapper.onStop();
        // Once the delegate is present, calls go straight to it, so stop lands at index 3, right
        // after the three replayed entries.
        assertEquals("stop", calls.get(3));
    }

    @Test
    public void stoppingBeforeTheDelegateDropsTheLaterCalls() {
        Deferred wrapper = new Deferred();
        wrapper.onCreate(new Bundle());
        wrapper.onStart();
        wrapper.onResume();
        wrapper.onStop();
        wrapper.onDestroy();
        wrapper.listener.a(new Delegate());
        // Stop and destroy came before the delegate, so nothing at all is replayed, not even
        // create.
        assertEquals("[]", calls.toString());
    }

    @Test
    public void aFragmentAnswersThroughItsBinder() throws RemoteException {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Fragment fragment = new Fragment();
        // commitNow adds the fragment synchronously, so the binder's answers below already see it
        // attached to the activity.
        activity.getFragmentManager().beginTransaction().add(fragment, "map").commitNow();
        c binder = b.a(fragment);
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        data.writeInterfaceToken("com.google.android.gms.dynamic.IFragmentWrapper");
        // The interface token goes first because the receiving stub checks it before reading any
        // arguments.
        binder.asBinder().transact(8, data, reply, 0);
        // A binder reply starts with the remote exception status, so readException must come
        // before the result; it rethrows if the call failed on the other side.
        reply.readException();
        // The expected string is the tag the fragment was added under.
        assertEquals("map", reply.readString());
        assertSame(activity, e.i(binder.lF()));
        assertTrue(binder.isAdded());
    }
}
