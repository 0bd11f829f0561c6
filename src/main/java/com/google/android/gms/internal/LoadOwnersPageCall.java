/*
 * Loads the owner entry for one account and page through the same client method as LoadOwnersCall.
 * On failure it returns a LoadOwnersResult carrying only the status.
 */
package com.google.android.gms.internal;

import android.os.RemoteException;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.people.Graph;
import com.google.android.gms.people.People;

class LoadOwnersPageCall extends People.a {

  // Arguments for the client call.
  String accountName;
  String pageToken;

  @Override
  protected void a(Api.a client) throws RemoteException {
    a((rb) client);
  }

  protected void a(rb client) throws RemoteException {
    // Both boolean arguments are fixed to true and the last argument to 0, where LoadOwnersCall
    // sends false, the options flag and the options sort order.
    client.a(this, true, true, accountName, pageToken, 0);
  }

  @Override
  protected Result createFailedResult(final Status status) {
    return failedOwnersResult(status);
  }

  protected Graph.LoadOwnersResult failedOwnersResult(final Status status) {
    return new Graph.LoadOwnersResult() {
      @Override
      public Status getStatus() {
        return status;
      }

      @Override
      public void release() {
        // Nothing to do.
      }
    };
  }
}
