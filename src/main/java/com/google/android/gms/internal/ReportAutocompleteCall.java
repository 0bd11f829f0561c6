/*
 * Reports an autocomplete interaction with no position, sending the fixed value -1 in the argument
 * where ReportAutocompletePositionCall sends its position.
 */
package com.google.android.gms.internal;

import android.os.RemoteException;

import com.google.android.gms.people.People;
import com.google.android.gms.people.model.AutocompleteBuffer;

class ReportAutocompleteCall extends People.b {

  // Arguments for the client call.
  AutocompleteBuffer buffer;
  int interactionType;
  long timestamp;

  @Override
  protected void a(rb client) throws RemoteException {
    client.a(this, buffer, -1, interactionType, timestamp);
  }
}
