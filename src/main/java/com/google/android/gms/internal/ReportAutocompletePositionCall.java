/*
 * Reports an autocomplete interaction at a caller-given position, forwarding the buffer, position,
 * type and timestamp to client.a in that order, with no checks.
 */
package com.google.android.gms.internal;

import android.os.RemoteException;

import com.google.android.gms.people.People;
import com.google.android.gms.people.model.AutocompleteBuffer;

class ReportAutocompletePositionCall extends People.b {

  // Arguments for the client call.
  AutocompleteBuffer buffer;
  int interactionType;
  int position;
  long timestamp;

  @Override
  protected void a(rb client) throws RemoteException {
    client.a(this, buffer, position, interactionType, timestamp);
  }
}
