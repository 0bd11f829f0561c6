/*
 * Sets one circle's visibility for an account and page with a primitive flag, passing itself, the
 * ids and the flag to client.a.
 */
package com.google.android.gms.internal;

import android.os.RemoteException;

import com.google.android.gms.people.People;

class SetCircleVisibilityCall extends People.b {

  // Arguments for the client call.
  String accountName;
  String circleId;
  String pageToken;
  boolean visible;

  @Override
  protected void a(rb client) throws RemoteException {
    client.a(this, accountName, pageToken, circleId, visible);
  }
}
