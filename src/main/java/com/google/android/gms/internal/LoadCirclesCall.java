/*
 * Sends a circle query for one account and page, spreading LoadCirclesOptions into three filter
 * arguments and a visibility flag. On failure it returns a LoadCirclesResult that reports only the
 * status.
 */
package com.google.android.gms.internal;

import android.os.RemoteException;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.people.Graph;
import com.google.android.gms.people.People;

class LoadCirclesCall extends People.a {

  // Arguments for the client call.
  String accountName;
  Graph.LoadCirclesOptions options;
  String pageToken;

  @Override
  protected void a(Api.a client) throws RemoteException {
    a((rb) client);
  }

  protected void a(rb client) throws RemoteException {
    // options is read here, when the call runs, so a null options throws NullPointerException at
    // this point rather than earlier.
    client.a(this, accountName, pageToken, options.getFilterCircleId(),
            options.getFilterCircleType(), options.getFilterCircleNamePrefix(),
            options.isGetVisibility());
  }

  @Override
  protected Result createFailedResult(final Status status) {
    return failedCirclesResult(status);
  }

  protected Graph.LoadCirclesResult failedCirclesResult(final Status status) {
    return new Graph.LoadCirclesResult() {
      @Override
      public Status getStatus() {
        return status;
      }

      // There is nothing to free, because the failure result carries no data.
      @Override
      public void release() {
        // Nothing to do.
      }
    };
  }
}
