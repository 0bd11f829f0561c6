/*
 * Shows a grant dialog built from the extras that createIntent sets, and returns the answer
 * through setResult; the caller reads it back with unpackResponse. onCreate formats the
 * description and offers two actions whose keys, "allow" and "deny", onActionClicked matches. Only
 * "allow" produces a result Intent, and every path finishes the activity.
 */
package com.google.android.gsf.notouch;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.google.android.gms.auth.firstparty.shared.FACLConfig;
import com.google.android.gms.auth.firstparty.shared.Status;
import com.google.android.pano.dialog.Action;
import com.google.android.pano.dialog.ActionAdapter;
import com.google.android.pano.dialog.ActionFragment;
import com.google.android.pano.dialog.ContentFragment;
import com.google.android.pano.dialog.DialogActivity;

import java.util.ArrayList;

/**
 * Asks the user whether an app may use a service of an account, showing the scopes it asks for.
 * Allowing returns RESULT_OK with the grant; denying or going back returns RESULT_CANCELED.
 */
public class GrantCredentialsWithAclNoTouchActivity extends DialogActivity
        implements ActionAdapter.Listener {

    /** The user's answer, as {@link #unpackResponse} reads it from the result. */
    public static class Response {
        public Status status;
        public FACLConfig facl;
        public String paclBase64;
        public boolean consent;
    }

    /**
     * Builds the launching Intent; onCreate reads these same extra keys, so the names must stay in
     * step.
     */
    public static Intent createIntent(Context context, String callingPackage, int callingUid,
            String service, String accountName, ArrayList<String> scopes) {
        return new Intent(context, GrantCredentialsWithAclNoTouchActivity.class)
                .putExtra("callingPackage", callingPackage)
                .putExtra("callingUid", callingUid)
                .putExtra("service", service)
                .putExtra("accountName", accountName)
                .putStringArrayListExtra("scopes", scopes);
    }

    /** Reads the answer; no result (a cancel) reads as USER_CANCEL. */
    public static Response unpackResponse(Intent data) {
        Response response = new Response();
        // Cancelling sets RESULT_CANCELED with no Intent, and going back leaves the default
        // RESULT_CANCELED, so both arrive here as null data.
        if (data == null) {
            response.status = Status.USER_CANCEL;
            return response;
        }
        // These keys mirror what onActionClicked writes for "allow"; a missing boolean reads as
        // false.
        response.status = Status.fromWireCode(data.getStringExtra("status"));
        response.facl = data.getParcelableExtra("facl");
        response.paclBase64 = data.getStringExtra("paclBase64");
        response.consent = data.getBooleanExtra("consent", false);
        return response;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        // The scopes are joined one per line into the description. The scopes extra must be
        // present, because it goes straight to TextUtils.join.
        String description = getString(R.string.grant_description,
                intent.getStringExtra("callingPackage"), intent.getStringExtra("service"),
                intent.getStringExtra("accountName"),
                TextUtils.join("\n", intent.getStringArrayListExtra("scopes")));
        ArrayList<Action> actions = new ArrayList<Action>();
        actions.add(new Action("allow", getString(R.string.grant_allow)));
        actions.add(new Action("deny", getString(R.string.grant_deny)));
        setContentAndActionFragments(
                ContentFragment.newInstance(getString(R.string.grant_title), null, description),
                ActionFragment.newInstance(actions));
    }

    @Override
    public void onActionClicked(Action action) {
        // Any key other than "allow" counts as a denial, so a new action needs its own branch
        // here.
        if ("allow".equals(action.getKey())) {
            // The status goes as its wire string so that unpackResponse can parse it back with
            // Status.fromWireCode.
            setResult(RESULT_OK, new Intent()
                    .putExtra("status", Status.SUCCESS.getWire())
                    .putExtra("facl", new FACLConfig(true, ""))
                    .putExtra("consent", true));
        } else {
            setResult(RESULT_CANCELED);
        }
        finish();
    }
}
