/*
 * Account-creation step of the asynchronous action flow. newInstance packs the user's entries into
 * the fragment arguments, and getTaskThread turns them into a create-account task through
 * AuthTaskThreadFactory.
 */
package com.google.android.gsf.notouch;

import android.os.Bundle;
import android.os.Handler;

import com.google.android.gms.auth.firstparty.dataservice.GoogleAccountDataServiceClient;
import com.google.android.gms.auth.firstparty.shared.AppDescription;
import com.google.android.gms.auth.firstparty.shared.CaptchaSolution;

public class CreateAccountFragment extends AsynchronousActionFragment
{
  static CreateAccountFragment newInstance(String title, String username,
      String password, String firstName, String lastName,
      String recoveryEmail, CaptchaSolution captchaSolution, boolean firstRun)
  {
    CreateAccountFragment fragment = new CreateAccountFragment();

    Bundle args = new Bundle();
    args.putString("username", username);
    args.putString("password", password);
    args.putString("firstName", firstName);
    args.putString("lastName", lastName);
    args.putString("recoveryEmail", recoveryEmail);
    args.putParcelable("captchaSolution", captchaSolution);
    args.putBoolean("firstRun", firstRun);
    // Title and the true flag are added through the base class's helper, alongside the account
    // fields.
    addArguments(args, title, true);

    fragment.setArguments(args);
    return fragment;
  }

  @Override
  protected CancelableCallbackThread getTaskThread(
      GoogleAccountDataServiceClient accountService, Handler handler,
      AppDescription appDesc)
  {
    // Browser authentication is passed as false, and web history, personalized content and mobile
    // terms are all passed as agreed.
    return AuthTaskThreadFactory.createCreateAccountTask(accountService,
        handler, appDesc, getUsername(), getPassword(), false, true, true, true,
        getFirstName(), getLastName(), getRecoveryEmail(), getFirstRun(),
        getCaptchaSolution());
  }

  @Override
  protected int getExpectedMessageId()
  {
    // Must equal the what code the create-account task puts on its message (5), so the base class
    // accepts that reply.
    return 5;
  }

}
