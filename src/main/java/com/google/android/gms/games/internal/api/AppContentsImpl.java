/*
 * Loads app content: loadAppContent copies its five arguments onto a LoadAppContentCall and hands
 * it to client.a. That call's override of a passes itself and the five values to a GamesClientImpl
 * overload. LoadsImpl supplies the failure result, which carries only the status and has nothing
 * to release.
 */
package com.google.android.gms.games.internal.api;

import android.os.RemoteException;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.games.Games;
import com.google.android.gms.games.appcontent.AppContents;
import com.google.android.gms.games.internal.GamesClientImpl;

public final class AppContentsImpl implements AppContents {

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
        LoadAppContentCall call = new LoadAppContentCall();
        // No value is range-checked; contentType passes through as any int.
        call.contentType = contentType;
        call.accountName = accountName;
        // The array reference is stored, not a copy, so any changes the caller makes to it
        // afterwards are seen by the call.
        call.contentIds = contentIds;
        call.forceReload = forceReload;
        return client.a(call);
    }

    static class LoadAppContentCall extends AppContentsImpl.LoadsImpl {
        boolean forceReload;
        int contentType;
        String accountName;
        String[] contentIds;

        @Override
        protected void a(GamesClientImpl mgr) throws RemoteException {
            // Order differs from the field declarations: contentType, accountName, contentIds,
            // with forceReload last.
            mgr.a(this, this.contentType, this.accountName, this.contentIds, this.forceReload);
        }
    }
}
