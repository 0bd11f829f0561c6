/*
 * Declares the query operations as asynchronous calls on a connected GoogleApiClient: each takes a
 * call's request b and returns a PendingResult for that call's Response, which carries a Status.
 */
package com.google.android.gms.search.queries;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;

/** The search queries API: queries of the index and reads of its documents. */
public interface SearchQueries {
    /**
     * Returns at once; the Response comes later through the PendingResult.
     */
    PendingResult<QueryCall.Response> query(GoogleApiClient client, QueryCall.b request);

    PendingResult<GlobalQueryCall.Response> globalQuery(GoogleApiClient client, GlobalQueryCall.b request);

    PendingResult<GetDocumentsCall.Response> getDocuments(GoogleApiClient client, GetDocumentsCall.b request);

    PendingResult<GetPhraseAffinityCall.Response> getPhraseAffinity(GoogleApiClient client, GetPhraseAffinityCall.b request);
}
