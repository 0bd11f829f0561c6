/*
 * Runs a background account task each time the fragment resumes and reports the outcome to the
 * hosting activity. onResume starts the subclass's thread with a Handler, or opens
 * NetworkErrorActivity when no network is active, and onPause cancels that thread. The handler
 * ignores messages whose what differs from getExpectedMessageId and sends NETWORK_ERROR to the
 * error screen. Any other reply passes through onMessageReceived to the Listener, which the
 * activity must implement. Subclasses store their inputs in the arguments bundle under the keys
 * the getters read.
 */
package com.google.android.gsf.notouch;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.google.android.gms.auth.firstparty.dataservice.GoogleAccountDataServiceClient;
import com.google.android.gms.auth.firstparty.shared.AppDescription;
import com.google.android.gms.auth.firstparty.shared.CaptchaChallenge;
import com.google.android.gms.auth.firstparty.shared.CaptchaSolution;
import com.google.android.gms.auth.firstparty.shared.Status;
import com.google.android.pano.form.FormPage;

import java.util.UUID;

/**
 * This fragment handles kicking off an asynchronous action, then notifying the containing activity
 * when the action is complete. On a network error it shows a network error screen.
 */
public abstract class AsynchronousActionFragment extends MessageWizardFragment {
    /**
     * Implemented by the host activity; onAttach rejects any activity that does not implement it.
     */
    public interface Listener {
        void onAsynchronousActionCompleted(Intent responseIntent);
    }

    private static final int REQUEST_NETWORK_ERROR = 1001;

    private Listener mListener;
    private AppDescription mAppDesc;
    private CancelableCallbackThread mTaskThread;
    /**
     * The no-argument Handler binds to the looper of the thread that creates the fragment, so task
     * replies are handled there rather than on the worker thread.
     */
    private final Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message message) {
            // Filtering on what lets only the subclass's expected reply through.
            if (getExpectedMessageId() != message.what) {
                // not our turn, wrong message
                return;
            }
            if (Status.NETWORK_ERROR.equals(StatusHelper.fromMessage(message))) {
                onNetworkError();
            } else {
                mListener.onAsynchronousActionCompleted(onMessageReceived(message));
            }
        }
    };

    @Override
    public void onAttach(Activity activity) {
        // Checked before super.onAttach so that a host lacking the interface fails as soon as the
        // fragment is attached.
        if (!(activity instanceof Listener)) {
            throw new IllegalArgumentException(
                    "Activity must implement AsynchronousActionFragment.Listener to use this fragment.");
        }
        mListener = (AsynchronousActionFragment.Listener) activity;
        super.onAttach(activity);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Built once per fragment instance, so every task this fragment starts, including retries
        // on later resumes, shares one random session id.
        initAppDescription(getActivity().getPackageName());
    }

    private boolean isNetworkActive() {
        final ConnectivityManager cm =
                (ConnectivityManager) getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
        // This tests only that a default network is reported, not that the server can be reached.
        return cm.getActiveNetworkInfo() != null;
    }

    private void onNetworkError() {
        // After detach there is no activity to launch the error screen from.
        if (getActivity() == null) {
            return;
        }
        Intent i = new Intent(getActivity(), NetworkErrorActivity.class);
        i.putExtra("firstRun", getFirstRun());
        // Started from the fragment so that onActivityResult below receives the result under
        // REQUEST_NETWORK_ERROR.
        startActivityForResult(i, REQUEST_NETWORK_ERROR);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so coming back from the network error screen retries the task with
        // a new client and a new thread.
        if (isNetworkActive()) {
            GoogleAccountDataServiceClient accountService =
                    new GoogleAccountDataServiceClient(getActivity());
            mTaskThread = getTaskThread(accountService, mHandler, mAppDesc);
            mTaskThread.start();
        } else {
            onNetworkError();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mTaskThread != null) {
            // The thread is cancelled rather than joined, and onResume starts a fresh one when the
            // fragment returns.
            mTaskThread.cancel();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (getActivity() == null) {
            return;
        }
        // Any other result does nothing here; the resume that follows retries the task.
        if (requestCode == REQUEST_NETWORK_ERROR && resultCode == Activity.RESULT_CANCELED) {
            // The network error screen was canceled; go back.
            getActivity().onBackPressed();
        }
    }

    protected abstract int getExpectedMessageId();

    protected abstract CancelableCallbackThread getTaskThread(
            GoogleAccountDataServiceClient accountService, Handler handler, AppDescription appDesc);

    /**
     * Errors carry a message under "result_type_error", taken from the status's string resource or
     * from its wire string when that resource id is 0. For example, a status mapped to resource 0
     * shows its raw wire code instead of localized text. For CAPTCHA the challenge parcel is also
     * copied across.
     */
    protected Intent onMessageReceived(Message message) {
        final Status status = StatusHelper.fromMessage(message);
        Intent result = new Intent();
        if (status == Status.SUCCESS) {
            result.putExtra(FormPage.DATA_KEY_SUMMARY_STRING,
                    "result_type_success");
        } else {
            result.putExtra(FormPage.DATA_KEY_SUMMARY_STRING,
                    "result_type_error");
            final int errorResource = StatusHelper.get(status).resource;
            String errorString;
            if (0 == errorResource) {
                errorString = status.getWire();
            } else {
                errorString = getString(errorResource);
            }
            result.putExtra("result_type_error", errorString);
            if (status == Status.CAPTCHA) {
                CaptchaChallenge captchaChallenge =
                        message.getData().getParcelable("captchaCallenge");
                result.putExtra("captchaCallenge", captchaChallenge);
            }
        }
        return result;
    }

    /**
     * Returns false when the argument is absent; the string getters below return null for missing
     * keys.
     */
    protected boolean getFirstRun() {
        return getArguments().getBoolean("firstRun", false);
    }

    protected String getUsername() {
        return getArguments().getString("username");
    }

    protected String getPassword() {
        return getArguments().getString("password");
    }

    protected String getFirstName() {
        return getArguments().getString("firstName");
    }

    protected String getLastName() {
        return getArguments().getString("lastName");
    }

    protected String getRecoveryEmail() {
        return getArguments().getString("recoveryEmail");
    }

    protected CaptchaSolution getCaptchaSolution() {
        return (CaptchaSolution) getArguments().getParcelable("captchaSolution");
    }

    protected String getAuthToken() {
        return getArguments().getString("authzCode");
    }

    /**
     * The same session id fills both session fields of the description.
     */
    private void initAppDescription(String pkg) {
        String sessionId = UUID.randomUUID().toString();
        mAppDesc = new AppDescription(pkg, getUid(pkg), sessionId, sessionId);
    }

    /**
     * Returns 0 for a null package or for one the package manager cannot find, so the description
     * then carries uid 0.
     */
    private int getUid(String appPackage) {
        if (appPackage == null) {
            return 0;
        }

        try {
            PackageInfo packageInfo =
                    getActivity().getPackageManager().getPackageInfo(appPackage,
                            PackageManager.GET_META_DATA);
            return packageInfo.applicationInfo.uid;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }
}
