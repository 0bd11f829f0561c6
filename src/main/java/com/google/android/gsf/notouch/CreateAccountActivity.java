/*
 * Redirect activity that starts CreateOrAddAccountActivity in create-only mode, passing on the
 * firstRun extra, which defaults to false, and then finishes itself at once.
 */
package com.google.android.gsf.notouch;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class CreateAccountActivity extends Activity{
    @Override
    protected void onCreate(Bundle savedInstanceState) {
         super.onCreate(savedInstanceState);
         Intent newActivity = new Intent(this,CreateOrAddAccountActivity.class);
         newActivity.putExtra("firstRun", getIntent().getBooleanExtra("firstRun", false));
         newActivity.putExtra("createOnly", true);
         // FLAG_ACTIVITY_FORWARD_RESULT makes the started activity return its result to this
         // activity's caller, which is why finishing right away does not drop the result.
         newActivity.setFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT);
         startActivity(newActivity);
         finish();
       }
}
