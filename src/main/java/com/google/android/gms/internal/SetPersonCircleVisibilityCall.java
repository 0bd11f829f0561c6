/*
 * Sets a circle's visibility with no page token, sending itself, the account, the circle id and
 * the flag to client.d.
 */
package com.google.android.gms.internal;

import android.os.RemoteException;

import com.google.android.gms.people.People;

class SetPersonCircleVisibilityCall extends People.b {

  // Arguments for the client call.
  String accountName;
  String circleId;
  boolean visible;

  @Override
  protected void a(rb client) throws RemoteException {
    client.d(this, accountName, circleId, visible);
  }
}
