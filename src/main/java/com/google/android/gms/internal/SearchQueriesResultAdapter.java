/*
 * Receives a search response through the callback binder and hands it to mCallback.f, after
 * casting it to the result class given at construction. Because it extends
 * SearchQueriesCallbacks.Stub, an instance can be sent to the service as a binder, and responses
 * reach it through onTransact.
 */
package com.google.android.gms.internal;

import com.google.android.gms.search.queries.GetDocumentsCall;
import com.google.android.gms.search.queries.GetPhraseAffinityCall;
import com.google.android.gms.search.queries.GlobalQueryCall;
import com.google.android.gms.search.queries.QueryCall;

public class SearchQueriesResultAdapter<R> extends SearchQueriesCallbacks.Stub {
    private final com.google.android.gms.common.api.a.b<R> mCallback;
    private final Class<R> mResultClass;

    public SearchQueriesResultAdapter(com.google.android.gms.common.api.a.b<R> callback, Class<R> resultClass) {
        this.mCallback = callback;
        this.mResultClass = resultClass;
    }

    @Override
    public void onGetDocumentsResponse(GetDocumentsCall.Response response) {
        // Class.cast passes null through, so a null response reaches mCallback.f as null. A
        // response that is not of mResultClass throws ClassCastException.
        this.mCallback.f(this.mResultClass.cast(response));
    }

    @Override
    public void onGetPhraseAffinityResponse(GetPhraseAffinityCall.Response response) {
        this.mCallback.f(this.mResultClass.cast(response));
    }

    @Override
    public void onGlobalQueryResponse(GlobalQueryCall.Response response) {
        this.mCallback.f(this.mResultClass.cast(response));
    }

    @Override
    public void onQueryResponse(QueryCall.Response response) {
        this.mCallback.f(this.mResultClass.cast(response));
    }
}
