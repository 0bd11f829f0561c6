/*
 * Queries gaia ids for contacts using only the three filters in LoadContactsGaiaIdsOptions, with
 * no account or page. On failure it produces a LoadContactsGaiaIdsResult reporting just the
 * status.
 */
package com.google.android.gms.internal;

import android.os.RemoteException;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.people.Graph;
import com.google.android.gms.people.People;

class LoadContactsGaiaIdsCall extends People.a {

  // Arguments for the client call.
  Graph.LoadContactsGaiaIdsOptions options;

  @Override
  protected void a(Api.a client) throws RemoteException {
    a((rb) client);
  }

  protected void a(rb client) throws RemoteException {
    // Unlike the other graph loads, this goes through client.b and passes no account name or page
    // token; options must be non-null.
    client.b(this, options.getFilterContactInfo(), options.getFilterGaiaId(),
            options.getFilterGaiaEdgeTypes());
  }

  @Override
  protected Result createFailedResult(final Status status) {
    return failedContactsGaiaIdsResult(status);
  }

  protected Graph.LoadContactsGaiaIdsResult failedContactsGaiaIdsResult(final Status status) {
    return new Graph.LoadContactsGaiaIdsResult() {
      @Override
      public Status getStatus() {
        return status;
      }

      // Nothing to release: the failure result wraps only the status.
      @Override
      public void release() {
        // Nothing to do.
      }
    };
  }
}
