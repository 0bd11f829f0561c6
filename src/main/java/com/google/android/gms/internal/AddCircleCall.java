/*
 * Carries the arguments of an add-circle request and forwards them in one client call. When the
 * request fails, it supplies a GraphUpdate.AddCircleResult that reports only the failing status.
 */
package com.google.android.gms.internal;

import android.os.RemoteException;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.people.GraphUpdate;
import com.google.android.gms.people.People;

class AddCircleCall extends People.a {

  // Arguments for the client call.
  String accountName;
  String circleName;
  String circleType;
  String pageToken;

  @Override
  protected void a(Api.a client) throws RemoteException {
    // Casts the generic client to rb before delegating, so passing any other Api.a implementation
    // throws ClassCastException.
    a((rb) client);
  }

  protected void a(rb client) throws RemoteException {
    client.a(this, accountName, pageToken, circleName, circleType);
  }

  @Override
  protected Result createFailedResult(final Status status) {
    return failedAddCircleResult(status);
  }

  protected GraphUpdate.AddCircleResult failedAddCircleResult(final Status status) {
    return new GraphUpdate.AddCircleResult() {
      @Override
      public Status getStatus() {
        return status;
      }
    };
  }
}
