/*
 * Shows a success page without progress, then after SHOW_MILLIS hands the username to the
 * activity's Listener. The delayed Runnable is posted on resume and removed on pause. It therefore
 * never fires while the page is paused, and each resume restarts the full two-second wait.
 */
package com.google.android.gsf.notouch;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

/**
 * The page shown once an account is on the device; after a moment it tells the activity, a
 * {@link Listener}, to go on.
 */
public class SuccessAndSyncFragment extends MessageWizardFragment {
    public interface Listener {
        void onSuccessAndSyncCompleted(Intent result);
    }

    private static final long SHOW_MILLIS = 2000;

    /**
     * Posts to the looper of the thread that creates the fragment.
     */
    private final Handler mHandler = new Handler();
    private final Runnable mCompleted = new Runnable() {
        @Override
        public void run() {
            Intent result = new Intent();
            result.putExtra("username", getArguments().getString("username"));
            // signed_up is true exactly when a username was given; a null username gives false.
            result.putExtra("signed_up", getArguments().getString("username") != null);
            ((Listener) getActivity()).onSuccessAndSyncCompleted(result);
        }
    };

    static SuccessAndSyncFragment newInstance(String title, String username) {
        SuccessAndSyncFragment fragment = new SuccessAndSyncFragment();
        Bundle args = new Bundle();
        addArguments(args, title, false);
        args.putString("username", username);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onResume() {
        super.onResume();
        mHandler.postDelayed(mCompleted, SHOW_MILLIS);
    }

    @Override
    public void onPause() {
        super.onPause();
        mHandler.removeCallbacks(mCompleted);
    }
}
