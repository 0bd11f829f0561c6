/*
 * Unpacks a LoadAggregatedPeopleOptions object into separate arguments for one client call. On
 * failure it yields a LoadAggregatedPeopleResult holding only the status.
 */
package com.google.android.gms.internal;

import android.os.RemoteException;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.people.Graph;
import com.google.android.gms.people.People;

class LoadAggregatedPeopleCall extends People.a {

  // Arguments for the client call.
  String accountName;
  Graph.LoadAggregatedPeopleOptions options;
  String pageToken;

  @Override
  protected void a(Api.a client) throws RemoteException {
    a((rb) client);
  }

  protected void a(rb client) throws RemoteException {
    // Each getter is read when the call runs, not when PeopleGraphImpl fills the call. A null
    // options therefore throws NullPointerException at this point.
    client.a(this, accountName, pageToken, options.isIncludeInvisible(),
            options.getQuery(), options.isPeopleOnly(), options.getProjection(),
            options.getExtraColumns(), options.getFilterGaiaId(),
            options.isIncludeEvergreenPeople(), options.getSortOrder());
  }

  @Override
  protected Result createFailedResult(final Status status) {
    return failedAggregatedPeopleResult(status);
  }

  protected Graph.LoadAggregatedPeopleResult failedAggregatedPeopleResult(final Status status) {
    return new Graph.LoadAggregatedPeopleResult() {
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
