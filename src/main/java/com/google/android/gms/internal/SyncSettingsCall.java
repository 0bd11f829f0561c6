/*
 * Passes the sync settings to client.b without passing itself, then completes with Status.TO once
 * that call returns.
 */
package com.google.android.gms.internal;

import android.os.RemoteException;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.people.People;

class SyncSettingsCall extends People.b {

  // Arguments for the client call.
  String accountName;
  long lastSyncTime;
  String pageToken;
  boolean syncAll;
  boolean syncRequested;

  @Override
  protected void a(rb client) throws RemoteException {
    client.b(accountName, pageToken, lastSyncTime, syncRequested, syncAll);
    // Skipped if client.b throws RemoteException.
    setResult(Status.TO);
  }
}
