/*
 * Sets up an AsynchronousActionFragment that checks whether a new account's username is free,
 * passing the names and any captcha solution to the check task. When the reply arrives,
 * onMessageReceived adds the service's list of suggested usernames to the base class's result
 * intent. In suggestionsOnly mode only those suggestions matter, so a reply that brings them,
 * without asking for a captcha, is marked as success through the FormPage summary key.
 */
package com.google.android.gsf.notouch;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.google.android.gms.auth.firstparty.dataservice.GoogleAccountDataServiceClient;
import com.google.android.gms.auth.firstparty.shared.AppDescription;
import com.google.android.gms.auth.firstparty.shared.CaptchaSolution;
import com.google.android.gms.auth.firstparty.shared.Status;
import com.google.android.pano.form.FormPage;

/**
 * Checks that a new account's username is free in a background thread, passing on the names
 * suggested instead. With suggestionsOnly only the suggestions are wanted, and any answer that
 * brings some counts as success.
 */
public class VerifyUsernameFragment extends AsynchronousActionFragment {
    static VerifyUsernameFragment newInstance(String title, String username, String firstName,
            String lastName, boolean suggestionsOnly, CaptchaSolution captchaSolution,
            boolean firstRun) {
        VerifyUsernameFragment fragment = new VerifyUsernameFragment();
        Bundle args = new Bundle();
        args.putString("username", username);
        args.putString("firstName", firstName);
        args.putString("lastName", lastName);
        args.putBoolean("suggestionsOnly", suggestionsOnly);
        args.putParcelable("captchaSolution", captchaSolution);
        args.putBoolean("firstRun", firstRun);
        addArguments(args, title, true);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected CancelableCallbackThread getTaskThread(GoogleAccountDataServiceClient accountService,
            Handler handler, AppDescription appDesc) {
        return AuthTaskThreadFactory.createCheckAccountNameTask(accountService, handler, appDesc,
                getUsername(), getFirstName(), getLastName(), getCaptchaSolution());
    }

    @Override
    protected int getExpectedMessageId() {
        return 0;
    }

    @Override
    protected Intent onMessageReceived(Message message) {
        Intent result = super.onMessageReceived(message);
        // All three conditions must hold. For example, a reply with status CAPTCHA keeps the base
        // result even if it lists choices, and so does a reply with no choices.
        if (getArguments().getBoolean("suggestionsOnly")
                && StatusHelper.fromMessage(message) != Status.CAPTCHA
                && message.getData().getStringArrayList("username_choices") != null) {
            result.putExtra(FormPage.DATA_KEY_SUMMARY_STRING, "result_type_success");
        }
        // The choices are copied in every mode, as null when the reply has none.
        return result.putStringArrayListExtra("username_choices",
                message.getData().getStringArrayList("username_choices"));
    }
}
