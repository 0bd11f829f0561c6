/*
 * Loads owners using only the plus-page flag and the sort order from LoadOwnersOptions. On failure
 * it returns a LoadOwnersResult holding just the status.
 */
package com.google.android.gms.internal;

import android.os.RemoteException;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.people.Graph;
import com.google.android.gms.people.People;

class LoadOwnersCall extends People.a {

  // Arguments for the client call.
  Graph.LoadOwnersOptions options;

  @Override
  protected void a(Api.a client) throws RemoteException {
    a((rb) client);
  }

  protected void a(rb client) throws RemoteException {
    // The first flag is fixed to false and both string arguments to null, so no account name or
    // page token is sent. LoadOwnersPageCall is the variant that passes them, with true in both
    // flag positions.
    client.a(this, false, options.isIncludePlusPages(), null, null, options.getSortOrder());
  }

  @Override
  protected Result createFailedResult(final Status status) {
    return failedOwnersResult(status);
  }

  protected Graph.LoadOwnersResult failedOwnersResult(final Status status) {
    return new Graph.LoadOwnersResult() {
      @Override
      public Status getStatus() {
        return status;
      }

      @Override
      public void release() {
        // Nothing to do.
      }
    };
  }
}
