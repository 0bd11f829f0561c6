/*
 * Updates a circle's name, visibility and type for an account and page. visible is a boxed
 * Boolean, so a null is forwarded to client.a as-is.
 */
package com.google.android.gms.internal;

import android.os.RemoteException;

import com.google.android.gms.people.People;

class UpdateCircleCall extends People.b {

  // Arguments for the client call.
  String accountName;
  String circleId;
  String circleName;
  String circleType;
  String pageToken;
  Boolean visible;

  @Override
  protected void a(rb client) throws RemoteException {
    client.a(this, accountName, pageToken, circleId, circleName, visible, circleType);
  }
}
