/*
 * Sends added and removed id lists for one circle, account and page, along with the update field,
 * in one client call. On failure it returns an UpdatePersonCircleResult with only the status.
 */
package com.google.android.gms.internal;

import android.os.RemoteException;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.people.GraphUpdate;
import com.google.android.gms.people.People;

import java.util.List;

class UpdatePersonCircleCall extends People.a {

  // Arguments for the client call.
  String accountName;
  /**
   * Raw lists: added and removed ids are sent as separate arguments, both held by reference.
   */
  List addedIds;
  String circleId;
  String pageToken;
  List removedIds;
  ki update;

  @Override
  protected void a(Api.a client) throws RemoteException {
    // Cast to rb; any other client type throws ClassCastException.
    a((rb) client);
  }

  protected void a(rb client) throws RemoteException {
    client.a(this, accountName, pageToken, circleId, addedIds, removedIds,
            update);
  }

  @Override
  protected Result createFailedResult(final Status status) {
    return failedUpdatePersonCircleResult(status);
  }

  protected GraphUpdate.UpdatePersonCircleResult failedUpdatePersonCircleResult(final Status status) {
    return new GraphUpdate.UpdatePersonCircleResult() {
      @Override
      public Status getStatus() {
        return status;
      }
    };
  }
}
