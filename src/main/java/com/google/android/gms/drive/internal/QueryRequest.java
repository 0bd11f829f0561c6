/*
 * Wraps a Query for the service's query call; the reference is stored unchanged and returned by
 * getQuery.
 */
package com.google.android.gms.drive.internal;

import com.google.android.gms.drive.query.Query;

/** Asks for the files a query finds. */
public final class QueryRequest {
    private final Query query;

    public QueryRequest(Query query) {
        this.query = query;
    }

    public Query getQuery() {
        return query;
    }
}
