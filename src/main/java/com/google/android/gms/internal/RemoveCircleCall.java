/*
 * Removes one circle by id for an account and page, passing itself and the three strings to
 * client.a.
 */
package com.google.android.gms.internal;

import android.os.RemoteException;

import com.google.android.gms.people.People;

class RemoveCircleCall extends People.b {

  // Arguments for the client call.
  String accountName;
  String circleId;
  String pageToken;

  @Override
  protected void a(rb client) throws RemoteException {
    client.a(this, accountName, pageToken, circleId);
  }
}
