/*
 * Declares the corpus operations as asynchronous calls on a connected GoogleApiClient: each takes
 * a call's request b and returns a PendingResult whose Response carries a Status and the call's
 * data.
 */
package com.google.android.gms.search.corpora;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;

/** The search corpora API: an app's corpora, their indexing and state. */
public interface SearchCorpora {
    /**
     * The PendingResult returns at once; the Response arrives later through await or a result
     * callback.
     */
    PendingResult<RequestIndexingCall.Response> requestIndexing(GoogleApiClient client, RequestIndexingCall.b request);

    PendingResult<ClearCorpusCall.Response> clearCorpus(GoogleApiClient client, ClearCorpusCall.b request);

    PendingResult<GetCorpusStatusCall.Response> getCorpusStatus(GoogleApiClient client, GetCorpusStatusCall.b request);

    PendingResult<GetCorpusInfoCall.Response> getCorpusInfo(GoogleApiClient client, GetCorpusInfoCall.b request);
}
