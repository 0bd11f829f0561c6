/*
 * Asks again for the password of the account named in the incoming token request and checks it in
 * the background. onCreate reads the account name and shows a password page. When the user
 * submits, onTextInputComplete starts a ConfirmCredentialsCallbackThread that carries a message
 * from mHandler, and the status that comes back through that handler decides what happens. Success
 * sets RESULT_OK and finishes; any other status shows the page again with an error text, so the
 * cycle repeats until the password is accepted or the user leaves.
 */
package com.google.android.gsf.notouch;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.text.InputType;

import com.google.android.gms.auth.firstparty.dataservice.ConfirmCredentialsRequest;
import com.google.android.gms.auth.firstparty.dataservice.GoogleAccountDataServiceClient;
import com.google.android.gms.auth.firstparty.delegate.TokenWorkflowRequest;
import com.google.android.gms.auth.firstparty.shared.AccountCredentials;
import com.google.android.gms.auth.firstparty.shared.Status;

/**
 * Asks for the password of the request's account again and confirms it with the account service.
 * Returns RESULT_OK once the service accepts it; going back returns RESULT_CANCELED.
 */
public class VerifyPasswordActivity extends Activity implements TextInputWizardFragment.Listener {
    /**
     * Builds the launch intent; the request goes under "token_request", the same key onCreate
     * reads, so the two must stay in step.
     */
    public static class IntentBuilder {
        private final Intent mIntent;

        public IntentBuilder(Context context, TokenWorkflowRequest request) {
            mIntent = new Intent(context, VerifyPasswordActivity.class)
                    .putExtra("token_request", request);
        }

        public Intent build() {
            // Returns a copy, so a caller that adds extras to the result leaves the builder's
            // intent unchanged for later build calls.
            return new Intent(mIntent);
        }
    }

    private GoogleAccountDataServiceClient mAccountService;
    private String mAccountName;
    /** Hears the status of the confirm credentials task on the main thread. */
    private final Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message message) {
            onPasswordChecked(StatusHelper.fromMessage(message));
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mAccountService = new GoogleAccountDataServiceClient(this);
        // Requires a TokenWorkflowRequest under "token_request"; if it is missing, the extra is
        // null and calling getAccountName throws.
        mAccountName = ((TokenWorkflowRequest) getIntent().getParcelableExtra("token_request"))
                .getAccountName();
        showPasswordPage(null);
    }

    /**
     * Replaces the whole content area with a new page on each call, so a retry after a failed
     * check starts from a new page that carries the error.
     */
    private void showPasswordPage(String error) {
        getFragmentManager().beginTransaction().replace(android.R.id.content,
                TextInputWizardFragment.newInstance(getString(R.string.verify_password_title),
                        mAccountName, null, error, null,
                        InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD, "",
                        null)).commit();
    }

    @Override
    public boolean onTextInputComplete(String password) {
        // The message comes from mHandler, so the thread's reply is handled on the main thread in
        // onPasswordChecked.
        ConfirmCredentialsCallbackThread task =
                new ConfirmCredentialsCallbackThread(mHandler.obtainMessage());
        task.client = mAccountService;
        task.request = new ConfirmCredentialsRequest().setAccountCredentials(
                new AccountCredentials().setAccountName(mAccountName).setPassword(password));
        task.startTime = SystemClock.elapsedRealtime();
        task.start();
        return true;
    }

    private void onPasswordChecked(Status status) {
        if (status == Status.SUCCESS) {
            setResult(RESULT_OK);
            finish();
        } else {
            int resource = StatusHelper.get(status).resource;
            // A status whose StatusHelper entry has no string resource (resource 0) is shown by
            // its wire name instead of a localized message.
            showPasswordPage(resource == 0 ? status.getWire() : getString(resource));
        }
    }
}
