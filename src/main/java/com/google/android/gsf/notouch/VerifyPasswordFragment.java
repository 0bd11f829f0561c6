/*
 * Sets up an AsynchronousActionFragment that runs a password check for a new account and adds the
 * reported password strength to its result. newInstance packs the username, password, captcha
 * solution and first-run flag as arguments. getTaskThread builds the check task from the stored
 * username and password, and 2 is the id this fragment gives through getExpectedMessageId.
 */
package com.google.android.gsf.notouch;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.google.android.gms.auth.firstparty.dataservice.GoogleAccountDataServiceClient;
import com.google.android.gms.auth.firstparty.shared.AppDescription;
import com.google.android.gms.auth.firstparty.shared.CaptchaSolution;

/**
 * Checks the strength of a new account's password in a background thread.
 */
public class VerifyPasswordFragment extends AsynchronousActionFragment {
    static VerifyPasswordFragment newInstance(String title, String username, String password,
            CaptchaSolution captchaSolution, boolean firstRun) {
        VerifyPasswordFragment fragment = new VerifyPasswordFragment();
        Bundle args = new Bundle();
        args.putString("username", username);
        args.putString("password", password);
        args.putParcelable("captchaSolution", captchaSolution);
        args.putBoolean("firstRun", firstRun);
        addArguments(args, title, true);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected CancelableCallbackThread getTaskThread(GoogleAccountDataServiceClient accountService,
            Handler handler, AppDescription appDesc) {
        return AuthTaskThreadFactory.createCheckPasswordTask(accountService, handler, appDesc,
                getUsername(), getPassword());
    }

    @Override
    protected int getExpectedMessageId() {
        return 2;
    }

    @Override
    protected Intent onMessageReceived(Message message) {
        // Builds on the base class's result intent and copies "passwordStrength" from the reply's
        // data; a reply without that key adds a null extra.
        return super.onMessageReceived(message).putExtra("passwordStrength",
                message.getData().getString("passwordStrength"));
    }
}
