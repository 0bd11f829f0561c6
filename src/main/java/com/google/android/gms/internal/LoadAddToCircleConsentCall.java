/*
 * Forwards an account and page to client.e to load add-to-circle consent. On failure it yields a
 * LoadAddToCircleConsentResult carrying only the failing status.
 */
package com.google.android.gms.internal;

import android.os.RemoteException;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.people.GraphUpdate;
import com.google.android.gms.people.People;

class LoadAddToCircleConsentCall extends People.a {

  // Arguments for the client call.
  String accountName;
  String pageToken;

  @Override
  protected void a(Api.a client) throws RemoteException {
    // The cast assumes the incoming client is an rb; any other Api.a type throws
    // ClassCastException here.
    a((rb) client);
  }

  protected void a(rb client) throws RemoteException {
    client.e(this, accountName, pageToken);
  }

  @Override
  protected Result createFailedResult(final Status status) {
    return failedConsentResult(status);
  }

  protected GraphUpdate.LoadAddToCircleConsentResult failedConsentResult(final Status status) {
    return new GraphUpdate.LoadAddToCircleConsentResult() {
      @Override
      public Status getStatus() {
        return status;
      }
    };
  }
}
