/*
 * Thread that confirms an account's credentials through the data service and puts the status,
 * detail and captcha challenge into its callback message. The client, request and startTime fields
 * must be assigned before start(), since runInBackground reads them directly.
 */
package com.google.android.gsf.notouch;

import android.os.Message;

import com.google.android.gms.auth.firstparty.dataservice.ConfirmCredentialsRequest;
import com.google.android.gms.auth.firstparty.dataservice.GoogleAccountDataServiceClient;
import com.google.android.gms.auth.firstparty.dataservice.TokenResponse;

/**
 * Handles confirm credentials request to GLS.
 */
final class ConfirmCredentialsCallbackThread extends CancelableCallbackThread {
  protected ConfirmCredentialsCallbackThread(Message callbackMessage) {
    super(callbackMessage);
  }

  GoogleAccountDataServiceClient client;
  ConfirmCredentialsRequest request;
  /**
   * Elapsed-realtime base for the one-second minimum runtime enforced at the end of the task.
   */
  long startTime;

  @Override
  protected void runInBackground() {
    final TokenResponse res = client.confirmCredentials(request);
    StatusHelper.get(res.getStatus()).toMessage(mCallbackMessage);

    mCallbackMessage.getData().putString("extra_detail", res.getDetail());
    mCallbackMessage.getData().putParcelable("captchaCallenge",
        res.getCaptchaChallenge());

    if (!mIsCanceled.get()) {
      AuthTaskThreadFactory.ensureBackgroundTaskDelay(
          startTime, 1000L);
    }
  }
}
