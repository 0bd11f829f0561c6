/*
 * Implements the four SearchCorpora calls in one way: each hands client.a an anonymous ur. Its
 * a(uu) fetches the ut service with sM and sends the captured request along with a new uw.
 * createFailedResult builds a response from a given Status plus default values. Each uw is typed
 * with its call's own response class.
 */
package com.google.android.gms.internal;

import android.os.RemoteException;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.search.corpora.ClearCorpusCall;
import com.google.android.gms.search.corpora.GetCorpusInfoCall;
import com.google.android.gms.search.corpora.GetCorpusStatusCall;
import com.google.android.gms.search.corpora.RequestIndexingCall;
import com.google.android.gms.search.corpora.SearchCorpora;

/**
 * Runs each call on the client's ut service; a uw completes it with the service's response.
 */
public class uv
  implements SearchCorpora
{
  @Override
  public PendingResult<RequestIndexingCall.Response> requestIndexing(GoogleApiClient client, final RequestIndexingCall.b request)
  {
    return client.a(new ur<RequestIndexingCall.Response, uu>()
    {
      @Override
      protected void a(uu client)
        throws RemoteException
      {
        // Passing this gives the uw this call object as its callback, which it completes with the
        // cast response.
        client.sM().a(request, new uw<RequestIndexingCall.Response>(this, RequestIndexingCall.Response.class));
      }

      @Override
      public Result createFailedResult(Status status)
      {
        // The failed response pairs the status with false; the other calls fill their extra
        // arguments with 0L or 0 in the same way.
        return new RequestIndexingCall.Response(status, false);
      }
    });
  }

  @Override
  public PendingResult<ClearCorpusCall.Response> clearCorpus(GoogleApiClient client, final ClearCorpusCall.b request)
  {
    return client.a(new ur<ClearCorpusCall.Response, uu>()
    {
      @Override
      protected void a(uu client)
        throws RemoteException
      {
        client.sM().a(request, new uw<ClearCorpusCall.Response>(this, ClearCorpusCall.Response.class));
      }

      @Override
      public Result createFailedResult(Status status)
      {
        return new ClearCorpusCall.Response(status);
      }
    });
  }

  @Override
  public PendingResult<GetCorpusStatusCall.Response> getCorpusStatus(GoogleApiClient client, final GetCorpusStatusCall.b request)
  {
    return client.a(new ur<GetCorpusStatusCall.Response, uu>()
    {
      @Override
      protected void a(uu client)
        throws RemoteException
      {
        client.sM().a(request, new uw<GetCorpusStatusCall.Response>(this, GetCorpusStatusCall.Response.class));
      }

      @Override
      public Result createFailedResult(Status status)
      {
        return new GetCorpusStatusCall.Response(status, false, 0L);
      }
    });
  }

  @Override
  public PendingResult<GetCorpusInfoCall.Response> getCorpusInfo(GoogleApiClient client, final GetCorpusInfoCall.b request)
  {
    return client.a(new ur<GetCorpusInfoCall.Response, uu>()
    {
      @Override
      protected void a(uu client)
        throws RemoteException
      {
        // This differs from the other three calls only in the request type, which selects the
        // GetCorpusInfoCall overload of ut, and in the response class handed to uw.
        client.sM().a(request, new uw<GetCorpusInfoCall.Response>(this, GetCorpusInfoCall.Response.class));
      }

      @Override
      public Result createFailedResult(Status status)
      {
        return new GetCorpusInfoCall.Response(status, 0);
      }
    });
  }
}
