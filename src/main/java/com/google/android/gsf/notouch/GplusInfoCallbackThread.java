/*
 * Thread that asks the data service whether G+ use is allowed for a request and reports the answer
 * as "extra_boolean" in its callback message; client, request and mCallbackMessage must be set
 * before start().
 */
package com.google.android.gsf.notouch;

import com.google.android.gms.auth.firstparty.dataservice.GoogleAccountDataServiceClient;
import com.google.android.gms.auth.firstparty.dataservice.GplusInfoRequest;
import com.google.android.gms.auth.firstparty.dataservice.GplusInfoResponse;
import com.google.android.gms.auth.firstparty.shared.Status;

/**
 * Handles G+ info request to GLS.
 */
final class GplusInfoCallbackThread extends CancelableCallbackThread {
  protected GplusInfoCallbackThread() {
    super(null);
  }

  GoogleAccountDataServiceClient client;
  GplusInfoRequest request;

  @Override
  protected void runInBackground() {
    final GplusInfoResponse response = client.getGplusInfo(request);
    // Cancellation is checked only after the blocking call returns; a canceled task stores the
    // user-cancel status wire value instead of the result.
    if (mIsCanceled.get()) {
      mCallbackMessage.getData().putString("Error",
          Status.USER_CANCEL.getWire());
    } else {
      mCallbackMessage.getData().putBoolean("extra_boolean",
          response.isAllowed());
    }
  }
}
