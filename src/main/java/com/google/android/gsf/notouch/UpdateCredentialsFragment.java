/*
 * Runs an update-credentials task for an account sign-in on top of AsynchronousActionFragment and
 * turns the reply into a result Intent. newInstance packs the username, password, authorization
 * code, captcha solution and first-run flag into arguments; getTaskThread hands the accessor
 * values to AuthTaskThreadFactory, and getExpectedMessageId declares 10 as the reply id.
 * onMessageReceived adds fields to the base Intent according to the returned Status.
 */
package com.google.android.gsf.notouch;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import com.google.android.gms.auth.firstparty.dataservice.GoogleAccountDataServiceClient;
import com.google.android.gms.auth.firstparty.shared.AppDescription;
import com.google.android.gms.auth.firstparty.shared.CaptchaSolution;
import com.google.android.gms.auth.firstparty.shared.Status;

public class UpdateCredentialsFragment extends AsynchronousActionFragment
{
    static UpdateCredentialsFragment newInstance(final String title, final String username, final String password, final String authzCode, final CaptchaSolution captchaSolution, final boolean firstRun) {
        final UpdateCredentialsFragment fragment = new UpdateCredentialsFragment();
        final Bundle arguments = new Bundle();
        arguments.putString("username", username);
        arguments.putString("password", password);
        arguments.putString("authzCode", authzCode);
        arguments.putParcelable("captchaSolution", captchaSolution);
        arguments.putBoolean("firstRun", firstRun);
        AsynchronousActionFragment.addArguments(arguments, title, true);
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    protected CancelableCallbackThread getTaskThread(final GoogleAccountDataServiceClient client, final Handler messageHandler, final AppDescription appDescription) {
        return AuthTaskThreadFactory.createUpdateCredentialsTask(client, messageHandler, appDescription, this.getUsername(), this.getPassword(), this.getAuthToken(), this.getCaptchaSolution());
    }

    @Override
    protected int getExpectedMessageId() {
        return 10;
    }

    @Override
    protected Intent onMessageReceived(final Message message) {
        // Starts from the base class's Intent and only adds extras to it.
        final Intent intent = super.onMessageReceived(message);
        final Status status = StatusHelper.fromMessage(message);
        final String signInUrl;
        if (status != Status.SUCCESS) {
            Log.w("UpdateCredentialsFragment", "Log-in failed, detailed reason: " + message.getData().getString("extra_detail"));
        }
        // On success, the calibrated username is copied out of the message and a checkin broadcast
        // is sent.
        if (status == Status.SUCCESS) {
            intent.putExtra("extra_calibrated_username", message.getData().getString("extra_calibrated_username"));
            this.getActivity().sendBroadcast(new Intent("android.server.checkin.CHECKIN"));
        }else if (!(status != Status.NEEDS_2F && status != Status.NEEDS_BROWSER && status != Status.CLIENT_LOGIN_DISABLED)) {
            intent.putExtra("needs_browser_sign_in", true);
            signInUrl = message.getData().getString("signin_url");
            if (!TextUtils.isEmpty(signInUrl)) {
                intent.putExtra("signin_url", signInUrl);
            }
        }else if (!TextUtils.isEmpty(message.getData().getString("signin_url"))) {
            Log.w("UpdateCredentialsFragment", "Sign-in URL is not empty, but error code not recognized, code: " + status.toString());
        }
        return intent;
    }
}
