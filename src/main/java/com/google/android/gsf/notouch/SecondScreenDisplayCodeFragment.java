/*
 * Shows a progress page while it binds to the second-screen setup service and asks it for a
 * display code. Binding happens on each resume and unbinding on each pause, so the activity may
 * hear a code once per resume. Every outcome ends in report: a code, a remote failure, or a
 * refused bind. report wraps the code, which may be null, in an Intent for the activity.
 */
package com.google.android.gsf.notouch;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;
import android.os.RemoteException;
import android.util.Log;

import com.google.android.sss.ISecondScreenSetupService;

/**
 * The page shown while the code for setting up on another device is fetched from the second-screen
 * setup service; the activity, a {@link Listener}, gets it under "display_code" (none when the
 * service can't be reached).
 */
public class SecondScreenDisplayCodeFragment extends MessageWizardFragment {
    private static final String TAG = "SecondScreenDisplayCodeFragment";

    public interface Listener {
        void onSecondScreenDisplayCodeRetrieved(Intent result);
    }

    /**
     * True only between a successful bindService and the matching unbindService, so onPause never
     * unbinds a connection it does not hold.
     */
    private boolean mBound;

    private final ServiceConnection mConnection = new ServiceConnection() {
        public void onServiceConnected(ComponentName name, IBinder service) {
            String code = null;
            try {
                code = ISecondScreenSetupService.Stub.asInterface(service).getDisplayCode();
            } catch (RemoteException e) {
                Log.e(TAG, "unable to get the display code", e);
            }
            // A RemoteException leaves code null, so the activity still hears back and can move
            // on.
            report(code);
        }

        public void onServiceDisconnected(ComponentName name) {
        }
    };

    static SecondScreenDisplayCodeFragment newInstance(String title) {
        SecondScreenDisplayCodeFragment fragment = new SecondScreenDisplayCodeFragment();
        Bundle args = new Bundle();
        addArguments(args, title, true);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onResume() {
        super.onResume();
        Intent intent = new Intent().setComponent(
                new ComponentName("com.google.android.sss", "com.google.android.sss.MainService"));
        mBound = getActivity().bindService(intent, mConnection, Context.BIND_AUTO_CREATE);
        // A refused bind brings no connection callback, so report null right away.
        if (!mBound) {
            report(null);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mBound) {
            getActivity().unbindService(mConnection);
            mBound = false;
        }
    }

    private void report(String code) {
        Activity activity = getActivity();
        // The activity may be gone by the time the service answers; in that case the code is
        // dropped.
        if (activity != null) {
            ((Listener) activity).onSecondScreenDisplayCodeRetrieved(
                    new Intent().putExtra("display_code", code));
        }
    }
}
