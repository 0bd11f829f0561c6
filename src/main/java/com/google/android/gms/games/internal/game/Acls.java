/*
 * Declares the calls that load and change the notify access list through a GoogleApiClient. Each
 * returns a PendingResult that the caller waits on or hands a result callback to.
 */
package com.google.android.gms.games.internal.game;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Releasable;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.data.DataHolder;

/** The access list of who may notify the player. */
public interface Acls {
    PendingResult<LoadAclResult> loadNotifyAcl(GoogleApiClient client);

    PendingResult<Status> updateNotifyAcl(GoogleApiClient client, String acl);

    /**
     * Extends Releasable, so the result carries a release call for the data it exposes.
     */
    public interface LoadAclResult extends Releasable, Result {
        /** One row: acl. */
        default DataHolder getAcl() {
            return null;
        }
    }
}
