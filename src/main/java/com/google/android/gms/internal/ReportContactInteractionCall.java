/*
 * Reports one interaction with a contact id through client.g, the same method used for person
 * interactions.
 */
package com.google.android.gms.internal;

import android.os.RemoteException;

import com.google.android.gms.people.People;

class ReportContactInteractionCall extends People.b {

  // Arguments for the client call.
  String contactId;
  int interactionType;

  @Override
  protected void a(rb client) throws RemoteException {
    client.g(this, contactId, interactionType);
  }
}
