package com.google.android.gsf.notouch;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.InputType;

import com.google.android.gms.auth.firstparty.dataservice.GoogleAccountDataServiceClient;
import com.google.android.gms.auth.firstparty.dataservice.TokenResponse;
import com.google.android.gms.auth.firstparty.dataservice.UpdateCredentialsRequest;
import com.google.android.gms.auth.firstparty.delegate.TokenWorkflowRequest;
import com.google.android.gms.auth.firstparty.shared.AccountCredentials;
import com.google.android.gms.auth.firstparty.shared.Status;

/**
 * Asks for the password of the request's account again and stores it with the account service.
 * Returns RESULT_OK once the service accepts it; going back returns RESULT_CANCELED.
 */
public class VerifyPasswordActivity extends Activity implements TextInputWizardFragment.Listener {
    public static class IntentBuilder {
        private final Intent mIntent;

        public IntentBuilder(Context context, TokenWorkflowRequest request) {
            mIntent = new Intent(context, VerifyPasswordActivity.class)
                    .putExtra("token_request", request);
        }

        public Intent build() {
            return new Intent(mIntent);
        }
    }

    private GoogleAccountDataServiceClient mAccountService;
    private String mAccountName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mAccountService = new GoogleAccountDataServiceClient(this);
        mAccountName = ((TokenWorkflowRequest) getIntent().getParcelableExtra("token_request"))
                .getAccountName();
        showPasswordPage(null);
    }

    private void showPasswordPage(String error) {
        getFragmentManager().beginTransaction().replace(android.R.id.content,
                TextInputWizardFragment.newInstance(getString(R.string.verify_password_title),
                        mAccountName, null, error, null,
                        InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD, "",
                        null)).commit();
    }

    @Override
    public boolean onTextInputComplete(final String password) {
        new AsyncTask<Void, Void, TokenResponse>() {
            @Override
            protected TokenResponse doInBackground(Void... params) {
                return mAccountService.updateCredentials(new UpdateCredentialsRequest()
                        .setAccountCredentials(new AccountCredentials()
                                .setAccountName(mAccountName).setPassword(password)));
            }

            @Override
            protected void onPostExecute(TokenResponse response) {
                onPasswordChecked(response.getStatus());
            }
        }.execute();
        return true;
    }

    private void onPasswordChecked(Status status) {
        if (status == Status.SUCCESS) {
            setResult(RESULT_OK);
            finish();
        } else {
            int resource = StatusHelper.get(status).resource;
            showPasswordPage(resource == 0 ? status.getWire() : getString(resource));
        }
    }
}
