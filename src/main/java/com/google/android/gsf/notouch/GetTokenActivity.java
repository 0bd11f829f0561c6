/*
 * Runs a token request for a calling app and reports the outcome as this activity's result.
 * onCreate reads the TokenWorkflowRequest from the launching intent and starts GetTokenAsyncTask,
 * whose callback handleResponse either finishes with the result, asks for permission through
 * GrantCredentialsWithAclNoTouchActivity or asks for a password through VerifyPasswordActivity.
 * onActivityResult handles those two sub-activities and, on success, reruns the task with the
 * updated request, so the task can run more than once per activity. While waiting, the screen
 * shows the GET_TOKEN title and a single cancel action.
 */
package com.google.android.gsf.notouch;

import android.accounts.AccountManager;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.google.android.gms.auth.firstparty.dataservice.GoogleAccountDataServiceClient;
import com.google.android.gms.auth.firstparty.dataservice.TokenResponse;
import com.google.android.gms.auth.firstparty.delegate.TokenWorkflowRequest;
import com.google.android.gms.auth.firstparty.shared.AppDescription;
import com.google.android.gms.auth.firstparty.shared.FACLConfig;
import com.google.android.gms.auth.firstparty.shared.PACLConfig;
import com.google.android.gms.auth.firstparty.shared.Status;
import com.google.android.pano.dialog.Action;
import com.google.android.pano.dialog.ActionAdapter;
import com.google.android.pano.dialog.ActionFragment;
import com.google.android.pano.dialog.ContentFragment;

import java.util.ArrayList;

public class GetTokenActivity extends BaseActivity implements ActionAdapter.Listener,
        GetTokenAsyncTask.Callback {
    /**
     * Request codes that tell the two sub-activities apart in onActivityResult; they must stay
     * distinct.
     */
    private static final int REQUEST_GRANT_CREDENTIALS = 1027;
    private static final int REQUEST_VERIFY_PASSWORD = 1028;
    /**
     * Filled from the request in startGetTokenTask and read later to build the permission intent
     * and rebuild the PACL.
     */
    protected AppDescription mCallingAppDesc;
    /**
     * Set only after permission is granted, then written into mTokenRequest before the task
     * reruns.
     */
    protected FACLConfig mFacl;
    protected GoogleAccountDataServiceClient mAccountService;
    protected PACLConfig mPacl;
    protected TokenWorkflowRequest mTokenRequest;
    protected String mService;

    private boolean mSetupMode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The setup theme and layout are applied before super.onCreate, since Android expects
        // setTheme to be called before views are created.
        mSetupMode = getIntent().getBooleanExtra("firstRun", false);
        if (mSetupMode) {
            setTheme(2131231099);
            setLayoutProperties(
                    2130903187,
                    2131558589,
                    2131558590);
        }
        super.onCreate(savedInstanceState);
        // The client must exist before startGetTokenTask runs, which throws otherwise.
        mAccountService = new GoogleAccountDataServiceClient(this);
        startGetTokenTask();
    }

    private void startGetTokenTask() {
        if (mAccountService == null) {
            throw new RuntimeException("account service is null");
        }
        // Reads the request from the extras under the key IntentBuilder uses; a launch without
        // that extra has no request to read.
        mTokenRequest = (TokenWorkflowRequest) getIntent().getExtras()
                .getParcelable("token_request");
        mService = mTokenRequest.getService();
        mCallingAppDesc = mTokenRequest.getCallingAppDescription();
        mPacl = mTokenRequest.getPaclData();
        new GetTokenAsyncTask(this /* context */, this /* callback */, mTokenRequest).execute();
    }

    /**
     * Stores the request under the "token_request" key that startGetTokenTask reads; build returns
     * a copy, so each caller can change its own Intent freely.
     */
    public static class IntentBuilder {
        private final Intent mIntent;

        public IntentBuilder(Context context, TokenWorkflowRequest tokenWorkflowRequest) {
            mIntent = new Intent(context.getApplicationContext(), GetTokenActivity.class)
                .putExtra("token_request", tokenWorkflowRequest);
        }

        public Intent build() {
            return new Intent(mIntent);
        }
    }

    /**
     * A null status cancels with the given result intent. NEED_PERMISSION asks for consent using
     * the token response's scope data, BAD_AUTHENTICATION asks the user to verify the password,
     * and CAPTCHA and every other status cancel with the given result.
     */
    @Override
    public void handleResponse(Status status, Intent result, TokenResponse tokenResponse) {
        if (status == null) {
            setResult(Activity.RESULT_CANCELED, result);
            finish();
            return;
        }
        switch (status) {
            case SUCCESS:
                setResult(Activity.RESULT_OK, result);
                finish();
                break;
            case NEED_PERMISSION:
                // Relies on mCallingAppDesc and mTokenRequest from startGetTokenTask; the scope
                // data is copied into a new ArrayList for the intent.
                Intent i =
                        GrantCredentialsWithAclNoTouchActivity.createIntent(this,
                                mCallingAppDesc.getCallingPackage(),
                                mCallingAppDesc.getCallingUid(), mService,
                                mTokenRequest.getAccountName(),
                                new ArrayList<String>(
                                        tokenResponse.getScopeData()));
                startActivityForResult(i, REQUEST_GRANT_CREDENTIALS);
                break;
            case BAD_AUTHENTICATION:
                startActivityForResult(
                        new VerifyPasswordActivity.IntentBuilder(this, mTokenRequest)
                                .build(),
                        REQUEST_VERIFY_PASSWORD);
                break;
            case CAPTCHA:
                // fall through
            default:
                setResult(Activity.RESULT_CANCELED, result);
                finish();
                break;
        }
    }

    @Override
    protected Object getInitialState() {
        return ActionType.GET_TOKEN;
    }

    @Override
    protected void updateView() {
        // Rebuilds the action list from scratch on each call, so only the one CANCEL action is
        // ever shown, under the title of the current state cast to ActionType.
        mActions.clear();
        mContentFragment = ContentFragment.newInstance(
                ((ActionType)mState).getTitle(mResources));
        mActions.add(ActionType.CANCEL.toAction(mResources));
        mActionFragment = ActionFragment.newInstance(mActions);
        setContentAndActionFragments(mContentFragment, mActionFragment);
    }

    @Override
    public void onActionClicked(Action action) {
        // CANCEL is the only action offered, so any click cancels without checking which action it
        // was.
        setResult(Activity.RESULT_CANCELED);
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case REQUEST_GRANT_CREDENTIALS:
                // After a successful grant, the granted FACL and the refreshed PACL, if any, go
                // into the request and the task reruns with the user's consent.
                GrantCredentialsWithAclNoTouchActivity.Response grantedCredentialsResponse =
                        GrantCredentialsWithAclNoTouchActivity.unpackResponse(data);
                Status status = grantedCredentialsResponse.status;
                if (status == Status.SUCCESS) {
                    mFacl = grantedCredentialsResponse.facl;
                    // The PACL is only rebuilt when the request carried one, keeping its visible
                    // actions and taking the newly granted base64 data.
                    if (mPacl != null) {
                        mPacl = new PACLConfig(mPacl.getVisibleActions(),
                                grantedCredentialsResponse.paclBase64);
                    }
                    mTokenRequest.setFaclData(mFacl).setPaclData(mPacl);
                    new GetTokenAsyncTask(
                            this /* context */,
                            this  /* callback */,
                            mTokenRequest /* request */,
                            grantedCredentialsResponse.consent).execute();
                } else {
                    // On a denial the error is shown, then returned as AccountManager extras with
                    // error code 4 and the status wire string, plus whatever StatusHelper adds for
                    // this status.
                    showErrorMessage(status.getWire());
                    Intent result = new Intent()
                        .putExtra(AccountManager.KEY_ERROR_CODE, 4)
                        .putExtra(AccountManager.KEY_ERROR_MESSAGE, status.getWire());
                    result.putExtra(AccountManager.KEY_AUTHTOKEN,
                            result.getStringExtra(AccountManager.KEY_AUTHTOKEN));
                    StatusHelper.get(status).toIntent(result);
                    setResult(Activity.RESULT_CANCELED, result);
                    finish();
                }
                break;
            case REQUEST_VERIFY_PASSWORD:
                // A confirmed password reruns the task with the unchanged request; otherwise the
                // sub-activity's result code and data are passed straight back.
                if (resultCode == Activity.RESULT_OK) {
                    new GetTokenAsyncTask(this, this, mTokenRequest).execute();
                } else {
                    setResult(resultCode, data);
                    finish();
                }
                break;
            default:
                break;
        }
    }
}
