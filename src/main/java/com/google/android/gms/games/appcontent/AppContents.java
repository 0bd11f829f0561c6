/*
 * Declares one load of app content, picked by content type, account and content ids.
 * GamesClientImpl passes every argument through unchanged, and the result hands on the service's
 * rows.
 */
package com.google.android.gms.games.appcontent;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Releasable;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.data.DataHolder;

/** Loads the content a game shows in the games app. */
public interface AppContents {
    PendingResult<LoadAppContentResult> loadAppContent(GoogleApiClient client, int contentType, String accountName,
            String[] contentIds, boolean forceReload);

    /**
     * Releasable because the result owns a DataHolder, which GamesResult.release closes.
     */
    public interface LoadAppContentResult extends Releasable, Result {
        /** Rows: content_id, content_type. */
        default DataHolder getAppContents() {
            return null;
        }
    }
}
