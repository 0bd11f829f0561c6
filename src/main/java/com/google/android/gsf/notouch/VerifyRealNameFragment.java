/*
 * Sets up an AsynchronousActionFragment that checks a new account's first and last name in the
 * background. newInstance stores the names, the captcha solution and the first-run flag as
 * arguments. getTaskThread builds the real-name check from the stored names. Unlike the username
 * and password fragments, it leaves the base class's result intent unchanged.
 */
package com.google.android.gsf.notouch;

import android.os.Bundle;
import android.os.Handler;

import com.google.android.gms.auth.firstparty.dataservice.GoogleAccountDataServiceClient;
import com.google.android.gms.auth.firstparty.shared.AppDescription;
import com.google.android.gms.auth.firstparty.shared.CaptchaSolution;

/**
 * Checks a new account's first and last name in a background thread.
 */
public class VerifyRealNameFragment extends AsynchronousActionFragment {
    static VerifyRealNameFragment newInstance(String title, String firstName, String lastName,
            CaptchaSolution captchaSolution, boolean firstRun) {
        VerifyRealNameFragment fragment = new VerifyRealNameFragment();
        Bundle args = new Bundle();
        args.putString("firstName", firstName);
        args.putString("lastName", lastName);
        args.putParcelable("captchaSolution", captchaSolution);
        args.putBoolean("firstRun", firstRun);
        addArguments(args, title, true);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected CancelableCallbackThread getTaskThread(GoogleAccountDataServiceClient accountService,
            Handler handler, AppDescription appDesc) {
        return AuthTaskThreadFactory.createCheckRealNameTask(accountService, handler, appDesc,
                getFirstName(), getLastName());
    }

    @Override
    protected int getExpectedMessageId() {
        // Each verify fragment returns its own id: 0 for the username check, 2 for the password
        // check and 3 for this one.
        return 3;
    }
}
