package com.google.android.gms.games.internal.api;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.games.Games;
import com.google.android.gms.games.appcontent.AppContents;

public final class AppContentsImpl implements AppContents {

    /**
     * Base for app content loads. A failed call yields a result that holds only the given status,
     * and release frees nothing.
     */
    static abstract class LoadsImpl extends Games.BaseGamesApiMethodImpl<AppContents.LoadAppContentResult> {

        public AppContents.LoadAppContentResult createLoadAppContentResult(final Status status) {
            return new AppContents.LoadAppContentResult() {
                @Override
                public Status getStatus() {
                    return status;
                }

                @Override
                public void release() {
                }
            };
        }

        @Override
        public AppContents.LoadAppContentResult createFailedResult(Status status) {
            return createLoadAppContentResult(status);
        }
    }

    @Override
    public PendingResult<AppContents.LoadAppContentResult> loadAppContent(GoogleApiClient client, int contentType,
            String accountName, String[] contentIds, boolean forceReload) {
        AppContentsImpl$1 call = new AppContentsImpl$1();
        call.val$contentType = contentType;
        call.val$accountName = accountName;
        call.val$contentIds = contentIds;
        call.val$forceReload = forceReload;
        return client.a(call);
    }
}
