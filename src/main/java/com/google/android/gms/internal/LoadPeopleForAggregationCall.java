/*
 * Unpacks LoadAggregatedPeopleOptions into separate arguments for a people-for-aggregation query
 * on one account and page. On failure it returns a LoadPeopleForAggregationResult with only the
 * status.
 */
package com.google.android.gms.internal;

import android.os.RemoteException;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.people.Graph;
import com.google.android.gms.people.People;

class LoadPeopleForAggregationCall extends People.a {

  // Arguments for the client call.
  String accountName;
  Graph.LoadAggregatedPeopleOptions options;
  String pageToken;

  @Override
  protected void a(Api.a client) throws RemoteException {
    a((rb) client);
  }

  protected void a(rb client) throws RemoteException {
    // Shares its options type with LoadAggregatedPeopleCall but sends the search fields and gaia
    // edge types and omits the include-invisible flag. Every getter runs here, so options must be
    // non-null.
    client.a(this, accountName, pageToken, options.getQuery(),
            options.getSearchFields(), options.isPeopleOnly(),
            options.getProjection(), options.getExtraColumns(),
            options.getFilterGaiaId(), options.isIncludeEvergreenPeople(),
            options.getSortOrder(), options.getFilterGaiaEdgeTypes());
  }

  @Override
  protected Result createFailedResult(final Status status) {
    return failedAggregationResult(status);
  }

  protected Graph.LoadPeopleForAggregationResult failedAggregationResult(final Status status) {
    return new Graph.LoadPeopleForAggregationResult() {
      @Override
      public Status getStatus() {
        return status;
      }

      // No data to release; the failure result holds only the status.
      @Override
      public void release() {
        // Nothing to do.
      }
    };
  }
}
