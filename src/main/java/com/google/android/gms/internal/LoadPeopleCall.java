/*
 * Loads people for one account and page, handing the whole LoadPeopleOptions object to the client
 * rather than unpacking it. On failure it gives a LoadPeopleResult holding just the status.
 */
package com.google.android.gms.internal;

import android.os.RemoteException;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.people.Graph;
import com.google.android.gms.people.People;

class LoadPeopleCall extends People.a {

  // Arguments for the client call.
  String accountName;
  Graph.LoadPeopleOptions options;
  String pageToken;

  @Override
  protected void a(Api.a client) throws RemoteException {
    a((rb) client);
  }

  protected void a(rb client) throws RemoteException {
    // options is passed as-is and not dereferenced here, so unlike the other graph loads a null
    // options does not fail in this method.
    client.a(this, accountName, pageToken, options);
  }

  @Override
  protected Result createFailedResult(final Status status) {
    return failedPeopleResult(status);
  }

  protected Graph.LoadPeopleResult failedPeopleResult(final Status status) {
    return new Graph.LoadPeopleResult() {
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
