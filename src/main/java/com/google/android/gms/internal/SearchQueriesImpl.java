/*
 * Each of the four methods hands client.a an anonymous ur for its call type and returns what
 * client.a returns. The ur's a(SearchQueriesClient) sends the captured request to the service
 * obtained from sM(). It passes itself to a SearchQueriesResultAdapter, so the ur is also the
 * adapter's callback object. createFailedResult builds the same response type from a bare Status.
 */
package com.google.android.gms.internal;

import android.os.RemoteException;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.search.queries.GetDocumentsCall;
import com.google.android.gms.search.queries.GetPhraseAffinityCall;
import com.google.android.gms.search.queries.GlobalQueryCall;
import com.google.android.gms.search.queries.QueryCall;
import com.google.android.gms.search.queries.SearchQueries;

/**
 * Runs each call on the client's SearchQueriesService; a SearchQueriesResultAdapter completes it
 * with the service's response.
 */
public class SearchQueriesImpl implements SearchQueries {
    @Override
    public PendingResult<QueryCall.Response> query(GoogleApiClient client, final QueryCall.b request) {
        // request is final so the anonymous ur can capture it for the later service call.
        return client.a(new ur<QueryCall.Response, SearchQueriesClient>() {
            @Override
            protected void a(SearchQueriesClient client) throws RemoteException {
                // The Class token lets the adapter cast the response before passing it on. If the
                // service answers with another response type, the cast throws ClassCastException.
                client.sM().query(request,
                        new SearchQueriesResultAdapter<QueryCall.Response>(this, QueryCall.Response.class));
            }

            @Override
            public Result createFailedResult(Status status) {
                // Only the Status is set. The second constructor argument is null, so code that
                // reads this result must not assume it is present.
                return new QueryCall.Response(status, null);
            }
        });
    }

    @Override
    public PendingResult<GlobalQueryCall.Response> globalQuery(GoogleApiClient client, final GlobalQueryCall.b request) {
        return client.a(new ur<GlobalQueryCall.Response, SearchQueriesClient>() {
            @Override
            protected void a(SearchQueriesClient client) throws RemoteException {
                // The service method here is getGlobalQuery, not globalQuery. The adapter's type
                // token must stay equal to this ur's result type.
                client.sM().getGlobalQuery(request,
                        new SearchQueriesResultAdapter<GlobalQueryCall.Response>(this, GlobalQueryCall.Response.class));
            }

            @Override
            public Result createFailedResult(Status status) {
                return new GlobalQueryCall.Response(status, null);
            }
        });
    }

    @Override
    public PendingResult<GetDocumentsCall.Response> getDocuments(GoogleApiClient client, final GetDocumentsCall.b request) {
        return client.a(new ur<GetDocumentsCall.Response, SearchQueriesClient>() {
            @Override
            protected void a(SearchQueriesClient client) throws RemoteException {
                client.sM().getDocuments(request,
                        new SearchQueriesResultAdapter<GetDocumentsCall.Response>(this, GetDocumentsCall.Response.class));
            }

            @Override
            public Result createFailedResult(Status status) {
                // As in the other calls, the failure response carries a null second argument.
                return new GetDocumentsCall.Response(status, null);
            }
        });
    }

    @Override
    public PendingResult<GetPhraseAffinityCall.Response> getPhraseAffinity(GoogleApiClient client, final GetPhraseAffinityCall.b request) {
        return client.a(new ur<GetPhraseAffinityCall.Response, SearchQueriesClient>() {
            @Override
            protected void a(SearchQueriesClient client) throws RemoteException {
                client.sM().getPhraseAffinity(request,
                        new SearchQueriesResultAdapter<GetPhraseAffinityCall.Response>(this, GetPhraseAffinityCall.Response.class));
            }

            @Override
            public Result createFailedResult(Status status) {
                return new GetPhraseAffinityCall.Response(status, null);
            }
        });
    }
}
