/*
 * Gives its base uq the descriptor of the search queries service and a way to turn that service's
 * binder into a SearchQueriesService. a(...) passes the callbacks to the service together with a g
 * built from 32 and this context's package name.
 */
package com.google.android.gms.internal;

import android.content.Context;
import android.os.IBinder;
import android.os.RemoteException;

import com.google.android.gms.common.api.GoogleApiClient;

public class SearchQueriesClient extends uq<SearchQueriesService> {
    public SearchQueriesClient(Context context, GoogleApiClient.ConnectionCallbacks connectionCallbacks, GoogleApiClient.OnConnectionFailedListener onConnectionFailedListener) {
        super(context, connectionCallbacks, onConnectionFailedListener);
    }

    @Override
    protected void a(com.google.android.gms.common.internal.q service, com.google.android.gms.common.internal.i.d callbacks) throws RemoteException {
        service.a(callbacks, new com.google.android.gms.common.internal.g(32).bn(getContext().getPackageName()));
    }

    @Override
    protected SearchQueriesService q(IBinder binder) {
        // Conversion goes through Stub.asInterface, so an in-process binder is used directly
        // rather than proxied.
        return toSearchService(binder);
    }

    @Override
    protected String bP() {
        // This must equal the descriptor that SearchQueriesService.Stub checks with
        // enforceInterface.
        return "com.google.android.gms.search.queries.internal.ISearchQueriesService";
    }

    protected SearchQueriesService toSearchService(IBinder binder) {
        return SearchQueriesService.Stub.asInterface(binder);
    }
}
