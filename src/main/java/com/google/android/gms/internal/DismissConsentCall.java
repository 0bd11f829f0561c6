/*
 * Sends the dismiss-consent request for one account and page by passing itself and both strings to
 * client.f.
 */
package com.google.android.gms.internal;

import android.os.RemoteException;

import com.google.android.gms.people.People;

class DismissConsentCall extends People.b {

  // Arguments for the client call.
  String accountName;
  String pageToken;

  @Override
  protected void a(rb client) throws RemoteException {
    client.f(this, accountName, pageToken);
  }
}
