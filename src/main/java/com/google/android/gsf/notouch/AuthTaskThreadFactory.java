/*
 * Builds one background thread per account-service call (check username, password or real name,
 * create account, sign in, update credentials) and hands each back unstarted. Each factory method
 * copies its arguments into a request object at creation time and binds a Message from the
 * caller's Handler, with a fixed what code per operation. When started, the thread makes the
 * blocking client call, writes the status and response fields into that message's data bundle, and
 * pads its runtime to at least one second. CancelableCallbackThread.run then sends the message to
 * the handler, or recycles it if cancel() was called first.
 */
package com.google.android.gsf.notouch;

import android.os.Handler;
import android.os.SystemClock;
import android.util.Log;

import com.google.android.gms.auth.firstparty.dataservice.AccountNameCheckRequest;
import com.google.android.gms.auth.firstparty.dataservice.AccountNameCheckResponse;
import com.google.android.gms.auth.firstparty.dataservice.AccountSignInRequest;
import com.google.android.gms.auth.firstparty.dataservice.CheckRealNameRequest;
import com.google.android.gms.auth.firstparty.dataservice.CheckRealNameResponse;
import com.google.android.gms.auth.firstparty.dataservice.GoogleAccountDataServiceClient;
import com.google.android.gms.auth.firstparty.dataservice.GoogleAccountSetupRequest;
import com.google.android.gms.auth.firstparty.dataservice.PasswordCheckRequest;
import com.google.android.gms.auth.firstparty.dataservice.PasswordCheckResponse;
import com.google.android.gms.auth.firstparty.dataservice.TokenResponse;
import com.google.android.gms.auth.firstparty.dataservice.UpdateCredentialsRequest;
import com.google.android.gms.auth.firstparty.shared.AccountCredentials;
import com.google.android.gms.auth.firstparty.shared.AppDescription;
import com.google.android.gms.auth.firstparty.shared.CaptchaSolution;

import java.util.ArrayList;
import java.util.List;

/**
 * Creates the tasks that will actually make the calls to the GLS dataservice.
 */
public class AuthTaskThreadFactory {

  public static CancelableCallbackThread createCheckAccountNameTask(
      final GoogleAccountDataServiceClient client,
      final Handler handler,
      final AppDescription description,
      final String username,
      final String firstName,
      final String lastName,
      final CaptchaSolution captchaSolution) {
    // The clock is read when the task is created, not when the thread starts, so any wait before
    // start() counts toward the one-second minimum.
    final long startTime = SystemClock.elapsedRealtime();
    final AccountNameCheckRequest request = new AccountNameCheckRequest();
    request
        .setAccountNameToCheck(username)
        .setFirstName(firstName)
        .setLastName(lastName)
        .setCallingAppDescription(description)
        .setCaptchaSolution(captchaSolution);
    // What code 0 marks username-check results; the handler tells operations apart by this value
    // (2 password, 3 real name, 5 create, 9 sign-in, 10 update credentials).
    return new CancelableCallbackThread(handler.obtainMessage(0)) {
      @Override
      protected void runInBackground() {
        final AccountNameCheckResponse response = client.checkAccountName(request);
        // The status goes in first; if a later step throws, run() catches the Throwable and still
        // sends the message with whatever was written up to that point.
        StatusHelper.get(response.getStatus()).toMessage(mCallbackMessage);
        List<String> userNameChoiceList = response.getAccountNameSuggestions();
        // The service may return no suggestions, and then no "username_choices" key is added;
        // otherwise the list is copied into an ArrayList because Bundle.putStringArrayList accepts
        // only that type.
        if (userNameChoiceList != null) {
          ArrayList<String> userSuggestionsList = new ArrayList<String>();
          userSuggestionsList.addAll(userNameChoiceList);
          mCallbackMessage.getData().putStringArrayList(
              "username_choices", userSuggestionsList);
        }
        // This is written even when the response has no challenge, so the key is present and may
        // hold null.
        mCallbackMessage.getData().putParcelable("captchaCallenge",
            response.getCaptchaChallenge());
        // A canceled task skips the padding sleep, since run() will recycle the message instead of
        // sending it.
        if (!mIsCanceled.get()) {
          AuthTaskThreadFactory.ensureBackgroundTaskDelay(startTime, 1000L);
        }
      }
    };
  }

  public static CancelableCallbackThread createCheckPasswordTask(
      final GoogleAccountDataServiceClient client,
      final Handler handler,
      final AppDescription description,
      final String username,
      final String password) {
    final long startTime = SystemClock.elapsedRealtime();
    final PasswordCheckRequest request = new PasswordCheckRequest(username, password);
    request.setCallingAppDescription(description);
    return new CancelableCallbackThread(handler.obtainMessage(2)) {
      @Override
      protected void runInBackground() {
        final PasswordCheckResponse res = client.checkPassword(request);
        StatusHelper.get(res.getStatus()).toMessage(mCallbackMessage);
        // Strength and detail are stored as returned, including null, so the receiver must check
        // both keys.
        mCallbackMessage.getData().putString(
            "passwordStrength", res.getPasswordStrength());
        mCallbackMessage.getData().putString(
            "passwordDetail", res.getDetail());
        if (!mIsCanceled.get()) {
          AuthTaskThreadFactory.ensureBackgroundTaskDelay(startTime, 1000L);
        }
      }
    };
  }

  public static CancelableCallbackThread createCheckRealNameTask(
      final GoogleAccountDataServiceClient client,
      final Handler handler,
      final AppDescription description,
      final String firstName,
      final String lastName) {
    final long startTime = SystemClock.elapsedRealtime();
    final CheckRealNameRequest request = new CheckRealNameRequest();
    request
        .setCallingAppDescription(description)
        .setFirstName(firstName)
        .setLastName(lastName);
    return new CancelableCallbackThread(handler.obtainMessage(3)) {
      @Override
      protected void runInBackground() {
        // Only the status is reported for a real-name check; no other response field is copied.
        final CheckRealNameResponse res = client.checkRealName(request);
        StatusHelper.get(res.getStatus()).toMessage(mCallbackMessage);
        if (!mIsCanceled.get()) {
          AuthTaskThreadFactory.ensureBackgroundTaskDelay(startTime, 1000L);
        }
      }
    };
  }

  public static CancelableCallbackThread createCreateAccountTask(
      final GoogleAccountDataServiceClient client,
      final Handler handler,
      final AppDescription description,
      final String username,
      final String password,
      final boolean isBrowserAuth,
      final boolean agreedWH,
      final boolean agreedPC,
      final boolean agreedTOS,
      final String firstName,
      final String lastName,
      final String recoveryEmail,
      final boolean firstRun,
      final CaptchaSolution captchaSolution) {
    final long startTime = SystemClock.elapsedRealtime();

    // Account creation always sets the password and never an authorization code, unlike sign-in.
    final AccountCredentials accountCredentials = new AccountCredentials();
    accountCredentials.setAccountName(username)
        .setPassword(password)
        .setBrowserAuthenticationRequired(isBrowserAuth);

    final GoogleAccountSetupRequest request = new GoogleAccountSetupRequest();
    // The three agreement flags map as follows: agreedTOS to mobile terms, agreedWH to web
    // history, agreedPC to personalized content; callers must pass the positional booleans in the
    // order of this method's parameters.
    request
        .setAgreedToMobileTos(agreedTOS)
        .setAgreedToWebHistory(agreedWH)
        .setAgreedToPersonalizedContent(agreedPC)
        .setSetupWizardInProgress(firstRun)
        .setFirstName(firstName)
        .setLastName(lastName)
        .setSecondaryEmail(recoveryEmail)
        .setCallingAppDescription(description)
        .setCaptchaSolution(captchaSolution)
        .setAccountCredentials(accountCredentials);
    return new CancelableCallbackThread(handler.obtainMessage(5)) {
      @Override
      protected void runInBackground() {
        final TokenResponse res = client.createAccount(request);
        StatusHelper.get(res.getStatus()).toMessage(mCallbackMessage);
        // Creation results carry the detail and captcha challenge so the UI can show a reason or
        // ask the user to solve a new captcha and retry.
        mCallbackMessage.getData().putString("extra_detail", res.getDetail());
        mCallbackMessage.getData().putParcelable("captchaCallenge",
            res.getCaptchaChallenge());
        if (!mIsCanceled.get()) {
          AuthTaskThreadFactory.ensureBackgroundTaskDelay(startTime, 1000L);
        }
      }
    };
  }

  public static CancelableCallbackThread createSignInTask(
      final GoogleAccountDataServiceClient client,
      final Handler handler,
      final AppDescription description,
      final String username,
      final String password,
      final boolean isBrowserAuth,
      final String authCode,
      final boolean creatingAccount,
      final boolean firstRun,
      final CaptchaSolution captchaSolution) {
    final long startTime = SystemClock.elapsedRealtime();
    final AccountSignInRequest request = new AccountSignInRequest();
    final AccountCredentials accountCredentials = new AccountCredentials();
    accountCredentials
        .setAccountName(username)
        .setBrowserAuthenticationRequired(isBrowserAuth);
    // Exactly one secret is sent: a non-null authCode wins and the password is dropped, so
    // browser-auth flows pass the code and plain logins pass null for it.
    if (authCode != null) {
      accountCredentials.setAuthorizationCode(authCode);
    } else {
      accountCredentials.setPassword(password);
    }
    request.setAccountCredentials(accountCredentials);
    request
        .setCallingAppDescription(description)
        .setAccountCreationInProgress(creatingAccount)
        .setSetupWizardInProgress(firstRun)
        .setCaptchaSolution(captchaSolution);
    return new CancelableCallbackThread(handler.obtainMessage(9)) {
      @Override
      protected void runInBackground() {
        final TokenResponse response = client.signIn(request);
        // The service may return the account name in a corrected form; it is passed back as
        // "extra_calibrated_username" so the caller can use the server's spelling.
        String accountNameReturned = response.getAccountName();
        StatusHelper.get(response.getStatus()).toMessage(mCallbackMessage);
        mCallbackMessage.getData().putString("extra_detail", response.getDetail());
        mCallbackMessage.getData().putParcelable("captchaCallenge",
            response.getCaptchaChallenge());
        mCallbackMessage.getData().putString("extra_calibrated_username", accountNameReturned);
        // "signin_url" is filled for every result and is null when the service gives no URL to
        // open.
        mCallbackMessage.getData().putString("signin_url",
            response.getSignInUrl());
        if (!mIsCanceled.get()) {
          AuthTaskThreadFactory.ensureBackgroundTaskDelay(startTime, 1000L);
        }
      }
    };
  }

  public static CancelableCallbackThread createUpdateCredentialsTask(
      final GoogleAccountDataServiceClient client,
      final Handler handler,
      final AppDescription description,
      final String username,
      final String password,
      final String authCode,
      final CaptchaSolution captchaSolution) {
    final long startTime = SystemClock.elapsedRealtime();
    final AccountCredentials accountCredentials = new AccountCredentials();
    // Unlike sign-in, both password and authorization code are set as given, with no null check
    // choosing between them.
    accountCredentials
        .setAccountName(username)
        .setPassword(password)
        .setAuthorizationCode(authCode);
    // No calling app description is attached here, although the description parameter is accepted.
    final UpdateCredentialsRequest request = new UpdateCredentialsRequest();
    request
        .setAccountCredentials(accountCredentials)
        .setCaptchaSolution(captchaSolution);
    return new CancelableCallbackThread(handler.obtainMessage(10)) {
      @Override
      protected void runInBackground() {
        // The response is unpacked into the same keys as sign-in, so one handler routine can read
        // both results.
        final TokenResponse response = client.updateCredentials(request);
        String accountNameReturned = response.getAccountName();
        StatusHelper.get(response.getStatus()).toMessage(mCallbackMessage);
        mCallbackMessage.getData().putString("extra_detail", response.getDetail());
        mCallbackMessage.getData().putParcelable("captchaCallenge",
            response.getCaptchaChallenge());
        mCallbackMessage.getData().putString("extra_calibrated_username", accountNameReturned);
        mCallbackMessage.getData().putString("signin_url",
            response.getSignInUrl());
        if (!mIsCanceled.get()) {
          AuthTaskThreadFactory.ensureBackgroundTaskDelay(startTime, 1000L);
        }
      }
    };
  }

  /**
   * Sleeps until at least {@code delay} milliseconds have passed since {@code startTime}, so that
   * a background task never finishes faster than that minimum runtime.
   */
  static void ensureBackgroundTaskDelay(long startTime, long delay) {
    // Example: startTime 5000 and delay 1000 give endTime 6000; at 5300 the thread sleeps 700 ms,
    // and at 6200 it returns at once.
    Log.d("AuthTaskThreadFactory", "ensure background task delay");
    long endTime = startTime + delay;
    long elapsedTime = SystemClock.elapsedRealtime();
    // A zero or negative delay, or a deadline already passed, means no sleep.
    if (delay <= 0 || elapsedTime >= endTime) {
      return;
    }

    try {
      Thread.sleep(endTime - elapsedTime);
    } catch (InterruptedException e) {
      // The interrupt flag is restored so the owning thread still sees it; the remaining delay is
      // then skipped.
      Thread.currentThread().interrupt();
    }
  }
}
