/*
 * A single call that returns a PendingResult typed to uh.c, the result that holds the index's
 * per-package and total storage statistics.
 */
package com.google.android.gms.internal;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;

/** The search administration API: what the index holds, package by package. */
public interface ul {
    PendingResult<uh.c> getStorageStats(GoogleApiClient client);
}
