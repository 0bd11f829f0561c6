/*
 * Runs a token request off the main thread and turns the reply into an AccountManager-style
 * result. The constructor creates the service client only when there is a request, and
 * doInBackground makes the single getToken call. onPostExecute runs back on the main thread; it
 * builds the result Intent and passes it to the callback. Execute each instance once, because
 * AsyncTask refuses a second run.
 */
package com.google.android.gsf.notouch;

import android.accounts.AccountManager;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;

import com.google.android.gms.auth.firstparty.dataservice.GoogleAccountDataServiceClient;
import com.google.android.gms.auth.firstparty.dataservice.TokenResponse;
import com.google.android.gms.auth.firstparty.delegate.TokenWorkflowRequest;

/**
 * Fetches the token a request asks for in the background and hands the callback the status, an
 * AccountManager-style result and the response. Without a request there is nothing to fetch, and
 * the callback gets nulls. (Status, inside an AsyncTask, is AsyncTask's: the account status is
 * named in full.)
 */
public class GetTokenAsyncTask extends AsyncTask<Void, Void, TokenResponse> {
    public interface Callback {
        void handleResponse(com.google.android.gms.auth.firstparty.shared.Status status, Intent result, TokenResponse response);
    }

    private final Callback mCallback;
    private final TokenWorkflowRequest mRequest;
    private final boolean mConsent;
    private final GoogleAccountDataServiceClient mClient;

    public GetTokenAsyncTask(Context context, Callback callback, TokenWorkflowRequest request) {
        this(context, callback, request, false);
    }

    /** With {@code consent} the user has granted the request's scopes to the calling app. */
    public GetTokenAsyncTask(Context context, Callback callback, TokenWorkflowRequest request,
            boolean consent) {
        mCallback = callback;
        mRequest = request;
        mConsent = consent;
        // A null request means no client is built; doInBackground checks the request first, so the
        // null client is never used.
        mClient = request == null ? null : new GoogleAccountDataServiceClient(context);
    }

    @Override
    protected TokenResponse doInBackground(Void... params) {
        return mRequest == null ? null : mClient.getToken(mRequest, mConsent);
    }

    @Override
    protected void onPostExecute(TokenResponse response) {
        // A non-null response means mRequest was non-null, so the account name read below is
        // always available.
        if (response == null) {
            mCallback.handleResponse(null, null, null);
            return;
        }
        Intent result = new Intent();
        // Only a SUCCESS reply carries the account and the token. Every reply, failed or not, gets
        // its status written under "status" by StatusHelper.
        if (response.getStatus() == com.google.android.gms.auth.firstparty.shared.Status.SUCCESS) {
            result.putExtra(AccountManager.KEY_ACCOUNT_NAME, mRequest.getAccountName());
            result.putExtra(AccountManager.KEY_ACCOUNT_TYPE, "com.google");
            result.putExtra(AccountManager.KEY_AUTHTOKEN, response.getToken());
        }
        StatusHelper.get(response.getStatus()).toIntent(result);
        mCallback.handleResponse(response.getStatus(), result, response);
    }
}
