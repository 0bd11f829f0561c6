/*
 * Sends an avatar image URI and a default flag for one account and page to the client. On failure
 * it returns an Images.SetAvatarResult holding only the status.
 */
package com.google.android.gms.internal;

import android.os.RemoteException;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.people.Images;
import com.google.android.gms.people.People;

import android.net.Uri;

class SetAvatarCall extends People.a {

  // Arguments for the client call.
  String accountName;
  boolean isDefault;
  String pageToken;
  Uri uri;

  @Override
  protected void a(Api.a client) throws RemoteException {
    a((rb) client);
  }

  /**
   * This overload declares no RemoteException, so the client.a it calls cannot declare that
   * checked exception either.
   */
  protected void a(rb client) {
    client.a(this, accountName, pageToken, uri, isDefault);
  }

  @Override
  protected Result createFailedResult(final Status status) {
    return failedSetAvatarResult(status);
  }

  protected Images.SetAvatarResult failedSetAvatarResult(final Status status) {
    return new Images.SetAvatarResult() {
      @Override
      public Status getStatus() {
        return status;
      }
    };
  }
}
