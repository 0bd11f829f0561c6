package com.google.android.gms.internal;

import com.google.android.gms.search.queries.SearchQueries;

/**
 * Declares nothing beyond what SearchQueries provides.
 */
public class SearchQueriesImpl implements SearchQueries {
}
