/*
 * Removes a data-change listener through client.b, passing the stored GoogleApiClient and
 * listener, then sets its own result to Status.TO.
 */
package com.google.android.gms.internal;

import android.os.RemoteException;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.people.Notifications;
import com.google.android.gms.people.People;

class UnregisterDataChangedCall extends People.b {

  // Arguments for the client call.
  GoogleApiClient apiClient;
  Notifications.OnDataChanged listener;

  @Override
  protected void a(rb client) throws RemoteException {
    client.b(apiClient, listener);
    // Only reached after client.b returns normally.
    setResult(Status.TO);
  }
}
