/*
 * Registers a data-change listener through the client and then completes itself with Status.TO
 * straight away, without passing itself to the client.
 */
package com.google.android.gms.internal;

import android.os.RemoteException;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.people.Notifications;
import com.google.android.gms.people.People;

class RegisterDataChangedCall extends People.b {

  // Arguments for the client call.
  GoogleApiClient apiClient;
  Notifications.OnDataChanged listener;
  String accountName;
  String pageToken;
  int type;

  @Override
  protected void a(rb client) throws RemoteException {
    client.a(apiClient, listener, accountName, pageToken, type);
    // Reached only if client.a returns without throwing; a RemoteException skips setting the
    // result here.
    setResult(Status.TO);
  }
}
