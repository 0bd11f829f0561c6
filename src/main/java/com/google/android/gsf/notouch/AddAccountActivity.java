/*
 * Forwards its first-run flag to CreateOrAddAccountActivity with addOnly set, then finishes at
 * once. FLAG_ACTIVITY_FORWARD_RESULT hands that activity's result to whoever launched this one, so
 * nothing is returned from here.
 */
package com.google.android.gsf.notouch;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

/**
 * Activity that hands over to CreateOrAddAccountActivity in add-only mode.
 */
public class AddAccountActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = new Intent(this, CreateOrAddAccountActivity.class);
        intent.putExtra("firstRun", getIntent().getBooleanExtra("firstRun", false));
        intent.putExtra("addOnly", true);
        intent.setFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT);
        startActivity(intent);
        finish();
    }
}
