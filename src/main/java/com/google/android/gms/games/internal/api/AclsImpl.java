/*
 * Implements the notify-ACL API with two call objects. loadNotifyAcl hands a LoadNotifyAclCall to
 * client.a, and that call's override of a passes itself to mgr.j. updateNotifyAcl stores the acl
 * string on an UpdateNotifyAclCall and hands it to client.b, and that call passes itself and the
 * string to mgr.o. On failure the load gets a status-only LoadAclResult from the shared static
 * factory, while the update gets the given Status itself.
 */
package com.google.android.gms.games.internal.api;

import android.os.RemoteException;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.games.Games;
import com.google.android.gms.games.internal.GamesClientImpl;
import com.google.android.gms.games.internal.game.Acls;

public final class AclsImpl implements Acls {

    static abstract class LoadNotifyAclImpl extends Games.BaseGamesApiMethodImpl<Acls.LoadAclResult> {

        public Acls.LoadAclResult createNotifyAclResult(Status status) {
            return AclsImpl.createLoadAclResult(status);
        }

        @Override
        public Acls.LoadAclResult createFailedResult(Status status) {
            return createNotifyAclResult(status);
        }
    }

    /**
     * Static so the load base can share it; release is empty because only the status is held.
     */
    private static Acls.LoadAclResult createLoadAclResult(final Status status) {
        return new Acls.LoadAclResult() {
            @Override
            public Status getStatus() {
                return status;
            }

            @Override
            public void release() {
            }
        };
    }

    static abstract class UpdateNotifyAclImpl extends Games.BaseGamesApiMethodImpl<Status> {

        @Override
        public Status createFailedResult(Status status) {
            // The result type is Status, so a failure simply returns the status passed in,
            // unchanged.
            return echoStatus(status);
        }

        public Status echoStatus(Status status) {
            return status;
        }
    }

    @Override
    public PendingResult<Acls.LoadAclResult> loadNotifyAcl(GoogleApiClient client) {
        return client.a(new LoadNotifyAclCall());
    }

    @Override
    public PendingResult<Status> updateNotifyAcl(GoogleApiClient client, String acl) {
        UpdateNotifyAclCall call = new UpdateNotifyAclCall();
        // The acl string is stored without any check, so null or empty values reach mgr.o
        // unchanged.
        call.acl = acl;
        return client.b(call);
    }

    static class LoadNotifyAclCall extends AclsImpl.LoadNotifyAclImpl {
        @Override
        protected void a(GamesClientImpl mgr) throws RemoteException {
            mgr.j(this);
        }
    }

    static class UpdateNotifyAclCall extends AclsImpl.UpdateNotifyAclImpl {
        String acl;

        @Override
        protected void a(GamesClientImpl mgr) throws RemoteException {
            mgr.o(this, this.acl);
        }
    }
}
