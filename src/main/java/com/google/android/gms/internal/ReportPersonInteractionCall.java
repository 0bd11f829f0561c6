/*
 * Reports one interaction with a person id through client.g, sharing that method with contact
 * interaction reports.
 */
package com.google.android.gms.internal;

import android.os.RemoteException;

import com.google.android.gms.people.People;

class ReportPersonInteractionCall extends People.b {

  // Arguments for the client call.
  int interactionType;
  String personId;

  @Override
  protected void a(rb client) throws RemoteException {
    client.g(this, personId, interactionType);
  }
}
