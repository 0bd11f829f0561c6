/*
 * Sends a list of member ids for one circle, account and page to the client. On failure it returns
 * a GraphUpdate.a holding only the status.
 */
package com.google.android.gms.internal;

import android.os.RemoteException;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.people.GraphUpdate;
import com.google.android.gms.people.People;

import java.util.List;

class UpdateCircleMembersCall extends People.a {

  // Arguments for the client call.
  String accountName;
  String circleId;
  /**
   * A raw List, so element types are not checked here; GraphUpdateImpl stores a List<String> in
   * it.
   */
  List memberIds;
  String pageToken;

  @Override
  protected void a(Api.a client) throws RemoteException {
    // Cast to rb; any other client type throws ClassCastException.
    a((rb) client);
  }

  protected void a(rb client) throws RemoteException {
    client.a(this, accountName, pageToken, circleId, memberIds);
  }

  @Override
  protected Result createFailedResult(final Status status) {
    return failedUpdateResult(status);
  }

  protected GraphUpdate.a failedUpdateResult(final Status status) {
    return new GraphUpdate.a() {
      @Override
      public Status getStatus() {
        return status;
      }
    };
  }
}
