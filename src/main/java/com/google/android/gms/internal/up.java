package com.google.android.gms.internal;

import android.os.RemoteException;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;

/**
 * Runs the administration call on the client's un service; an up.a completes it with the
 * service's answer.
 */
public class up
  implements ul
{
  @Override
  public PendingResult<uh.c> getStorageStats(GoogleApiClient client)
  {
    return client.a(new ur<uh.c, uo>()
    {
      @Override
      protected void a(uo client)
        throws RemoteException
      {
        client.sM().a(new uh.b(), new a(this));
      }

      @Override
      public Result createFailedResult(Status status)
      {
        return new uh.c(1, status, null, 0L, 0L, 0L);
      }
    });
  }

  /** Relays the service's answer to the call. */
  static class a
    extends um.a
  {
    private final com.google.android.gms.common.api.a.b<uh.c> Fy;

    a(com.google.android.gms.common.api.a.b<uh.c> callback)
    {
      // um.a leaves the descriptor to its implementation
      attachInterface(this, "com.google.android.gms.search.administration.internal.ISearchAdministrationCallbacks");
      this.Fy = callback;
    }

    @Override
    public void a(uh.c result)
      throws RemoteException
    {
      this.Fy.f(result);
    }
  }
}
