/*
 * Turns each saved-snapshot operation into a call object holding its arguments and passes it to
 * the client: both load overloads go through client.a, while open, commit, delete and conflict
 * resolution go through client.b. Each call class overrides a(GamesClientImpl) to forward its
 * fields to one GamesClientImpl method, with itself as the first argument. The four abstract bases
 * group the calls by result type and build a failed result that reports only the given Status.
 * ResolveConflictCall extends OpenImpl, so resolving a conflict yields the same OpenSnapshotResult
 * type as opening a snapshot.
 */
package com.google.android.gms.games.internal.api;

import android.os.RemoteException;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.games.Games;
import com.google.android.gms.games.internal.GamesClientImpl;
import com.google.android.gms.games.snapshot.Snapshot;
import com.google.android.gms.games.snapshot.SnapshotContents;
import com.google.android.gms.games.snapshot.SnapshotMetadata;
import com.google.android.gms.games.snapshot.SnapshotMetadataChange;
import com.google.android.gms.games.snapshot.Snapshots;

public final class SnapshotsImpl implements Snapshots {
   /**
    * Base for CommitAndCloseCall; its failed result overrides only getStatus.
    */
   abstract static class CommitImpl extends Games.BaseGamesApiMethodImpl {
      public Snapshots.CommitSnapshotResult aC(final Status status) {
         return new Snapshots.CommitSnapshotResult() {
            @Override
            public Status getStatus() {
               return status;
            }
         };
      }

      @Override
      public Result createFailedResult(Status status) {
         return this.aC(status);
      }
   }

   /**
    * Base for DeleteCall; as with CommitImpl, its failed result holds nothing but the status.
    */
   abstract static class DeleteImpl extends Games.BaseGamesApiMethodImpl {
      public Snapshots.DeleteSnapshotResult aD(final Status status) {
         return new Snapshots.DeleteSnapshotResult() {
            @Override
            public Status getStatus() {
               return status;
            }
         };
      }

      @Override
      public Result createFailedResult(Status status) {
         return this.aD(status);
      }
   }

   /**
    * Base for both load calls; LoadSnapshotsResult has a release method, which is empty in the
    * failed result.
    */
   abstract static class LoadImpl extends Games.BaseGamesApiMethodImpl {
      public Snapshots.LoadSnapshotsResult aE(final Status status) {
         return new Snapshots.LoadSnapshotsResult() {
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
      public Result createFailedResult(Status status) {
         return this.aE(status);
      }
   }

   /**
    * Shared by OpenCall and ResolveConflictCall, so both report a failure as an OpenSnapshotResult
    * that carries only the status.
    */
   abstract static class OpenImpl extends Games.BaseGamesApiMethodImpl {
      public Snapshots.OpenSnapshotResult aF(final Status status) {
         return new Snapshots.OpenSnapshotResult() {
            @Override
            public Status getStatus() {
               return status;
            }
         };
      }

      @Override
      public Result createFailedResult(Status status) {
         return this.aF(status);
      }
   }

   @Override
   public PendingResult<Snapshots.LoadSnapshotsResult> load(GoogleApiClient client, boolean forceReload) {
      // Each call builds a new LoadCall, and forceReload is passed along unchanged; no earlier
      // result is reused here.
      LoadCall call = new LoadCall();
      call.forceReload = forceReload;
      return client.a(call);
   }

   @Override
   public PendingResult<Snapshots.LoadSnapshotsResult> load(GoogleApiClient client, String playerId, String gameId,
         boolean forceReload) {
      // The arguments arrive as playerId then gameId, the same order LoadForPlayerCall later sends
      // them in.
      LoadForPlayerCall call = new LoadForPlayerCall();
      call.playerId = playerId;
      call.gameId = gameId;
      call.forceReload = forceReload;
      return client.a(call);
   }

   @Override
   public PendingResult<Snapshots.OpenSnapshotResult> open(GoogleApiClient client, String name,
         boolean createIfNotFound, int conflictPolicy) {
      // The parameter name is stored in the field snapshotName, and conflictPolicy is stored as
      // given with no check on its value.
      OpenCall call = new OpenCall();
      call.snapshotName = name;
      call.createIfNotFound = createIfNotFound;
      call.conflictPolicy = conflictPolicy;
      return client.b(call);
   }

   @Override
   public PendingResult<Snapshots.CommitSnapshotResult> commitAndClose(GoogleApiClient client, Snapshot snapshot,
         SnapshotMetadataChange change) {
      // Both the snapshot and the change are stored as references and handed on together in
      // CommitAndCloseCall.a.
      CommitAndCloseCall call = new CommitAndCloseCall();
      call.snapshot = snapshot;
      call.change = change;
      return client.b(call);
   }

   @Override
   public PendingResult<Snapshots.DeleteSnapshotResult> delete(GoogleApiClient client, SnapshotMetadata metadata) {
      // Only the metadata reference is stored here, and its snapshot id is not read in this
      // method.
      DeleteCall call = new DeleteCall();
      call.metadata = metadata;
      return client.b(call);
   }

   @Override
   public PendingResult<Snapshots.OpenSnapshotResult> resolveConflict(GoogleApiClient client, String conflictId,
         String snapshotId, SnapshotMetadataChange change, SnapshotContents contents) {
      // conflictId and snapshotId share a type, so swapping them on these two lines would still
      // compile.
      ResolveConflictCall call = new ResolveConflictCall();
      call.conflictId = conflictId;
      call.snapshotId = snapshotId;
      call.change = change;
      call.contents = contents;
      return client.b(call);
   }

   static class LoadCall extends SnapshotsImpl.LoadImpl {
      boolean forceReload;

      /**
       * Only the flag forceReload is sent, and impl.e receives it unchanged.
       */
      @Override
      protected void a(GamesClientImpl impl) throws RemoteException {
         impl.e(this, this.forceReload);
      }
   }

   static class OpenCall extends SnapshotsImpl.OpenImpl {
      String snapshotName;
      boolean createIfNotFound;
      int conflictPolicy;

      /**
       * The arguments go as snapshotName, createIfNotFound, conflictPolicy, in the order the fields are declared.
       */
      @Override
      protected void a(GamesClientImpl impl) throws RemoteException {
         impl.a(this, this.snapshotName, this.createIfNotFound, this.conflictPolicy);
      }
   }

   static class CommitAndCloseCall extends SnapshotsImpl.CommitImpl {
      /**
       * Filled only by commitAndClose, together with change.
       */
      Snapshot snapshot;
      SnapshotMetadataChange change;

      @Override
      protected void a(GamesClientImpl impl) throws RemoteException {
         // Sends the snapshot and then the change object, whole, to impl.a.
         impl.a(this, this.snapshot, this.change);
      }
   }

   static class DeleteCall extends SnapshotsImpl.DeleteImpl {
      /**
       * Set only by delete; DeleteCall.a reads just its snapshot id and never sends the metadata
       * object itself.
       */
      SnapshotMetadata metadata;

      /**
       * The id is read only when the call runs, so a null metadata throws NullPointerException at this
       * point.
       */
      @Override
      protected void a(GamesClientImpl impl) throws RemoteException {
         impl.i(this, this.metadata.getSnapshotId());
      }
   }

   static class ResolveConflictCall extends SnapshotsImpl.OpenImpl {
      /**
       * ResolveConflictCall declares its fields in a different order from the one a sends them in,
       * so the declaration order is no guide to the call.
       */
      SnapshotMetadataChange change;
      String conflictId;
      String snapshotId;
      SnapshotContents contents;

      /**
       * The strings go first, conflictId then snapshotId. The metadata change comes next and the contents
       * last.
       */
      @Override
      protected void a(GamesClientImpl impl) throws RemoteException {
         impl.a(this, this.conflictId, this.snapshotId, this.change, this.contents);
      }
   }

   static class LoadForPlayerCall extends SnapshotsImpl.LoadImpl {
      /**
       * Filled only by the four-argument load, with playerId and gameId.
       */
      boolean forceReload;
      String playerId;
      String gameId;

      /**
       * The strings playerId and then gameId come before the flag forceReload.
       */
      @Override
      protected void a(GamesClientImpl impl) throws RemoteException {
         impl.c(this, this.playerId, this.gameId, this.forceReload);
      }
   }
}
