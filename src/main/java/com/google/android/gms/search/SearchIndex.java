/*
 * Registers three search APIs with GoogleApiClient and exposes the objects through which their
 * calls are made. Each Api pairs an anonymous builder with a key made inline, so no field of this
 * class holds that key. Each builder passes the context and the two listeners to its client and
 * ignores the looper, settings and options. The call objects are single shared instances, made
 * when the class loads.
 */
package com.google.android.gms.search;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.internal.d;
import com.google.android.gms.internal.SearchQueriesClient;
import com.google.android.gms.internal.SearchQueriesImpl;
import com.google.android.gms.internal.ul;
import com.google.android.gms.internal.uo;
import com.google.android.gms.internal.up;
import com.google.android.gms.internal.uu;
import com.google.android.gms.internal.uv;
import com.google.android.gms.search.corpora.SearchCorpora;
import com.google.android.gms.search.queries.SearchQueries;

/**
 * The search index APIs: add an API to a GoogleApiClient and make its calls through the field
 * beside it.
 */
public final class SearchIndex {
    public static final Api<Api.ApiOptions.NoOptions> QUERIES_API = new Api<Api.ApiOptions.NoOptions>(
            new Api.b<SearchQueriesClient, Api.ApiOptions.NoOptions>() {
                @Override
                public SearchQueriesClient a(Context context, Looper looper, d settings, Api.ApiOptions.NoOptions options,
                        GoogleApiClient.ConnectionCallbacks callbacks, GoogleApiClient.OnConnectionFailedListener listener) {
                    // Unlike the plus and auto-backup builders, this one does not pass the looper
                    // on, so the client gets none from here.
                    return new SearchQueriesClient(context, callbacks, listener);
                }

                @Override
                public int getPriority() {
                    // All three builders return the largest int as their priority.
                    return Integer.MAX_VALUE;
                }
            }, new Api.c<SearchQueriesClient>());

    public static final Api<Api.ApiOptions.NoOptions> CORPORA_API = new Api<Api.ApiOptions.NoOptions>(
            new Api.b<uu, Api.ApiOptions.NoOptions>() {
                @Override
                public uu a(Context context, Looper looper, d settings, Api.ApiOptions.NoOptions options,
                        GoogleApiClient.ConnectionCallbacks callbacks, GoogleApiClient.OnConnectionFailedListener listener) {
                    return new uu(context, callbacks, listener);
                }

                @Override
                public int getPriority() {
                    return Integer.MAX_VALUE;
                }
            }, new Api.c<uu>());

    public static final Api<Api.ApiOptions.NoOptions> ADMINISTRATION_API = new Api<Api.ApiOptions.NoOptions>(
            new Api.b<uo, Api.ApiOptions.NoOptions>() {
                @Override
                public uo a(Context context, Looper looper, d settings, Api.ApiOptions.NoOptions options,
                        GoogleApiClient.ConnectionCallbacks callbacks, GoogleApiClient.OnConnectionFailedListener listener) {
                    return new uo(context, callbacks, listener);
                }

                @Override
                public int getPriority() {
                    return Integer.MAX_VALUE;
                }
            }, new Api.c<uo>());

    /**
     * Inside this class, the simple name SearchQueries in an expression means this field, since a
     * variable obscures a type of the same name; SearchCorpora below works the same way.
     */
    public static final SearchQueries SearchQueries = new SearchQueriesImpl();

    public static final SearchCorpora SearchCorpora = new uv();

    /**
     * Typed as ul, so only the members that ul declares are reachable through it.
     */
    public static final ul SearchAdministration = new up();

    /**
     * Private, so the class is used only through its static fields.
     */
    private SearchIndex() {
    }
}
