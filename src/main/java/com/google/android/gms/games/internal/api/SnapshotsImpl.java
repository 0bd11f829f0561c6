package com.google.android.gms.games.internal.api;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.games.Games;
import com.google.android.gms.games.snapshot.Snapshot;
import com.google.android.gms.games.snapshot.SnapshotContents;
import com.google.android.gms.games.snapshot.SnapshotMetadata;
import com.google.android.gms.games.snapshot.SnapshotMetadataChange;
import com.google.android.gms.games.snapshot.Snapshots;

public final class SnapshotsImpl implements Snapshots {
   /**
    * Each nested base ties a snapshot call to the result it reports when the call fails, which
    * holds only a status.
    */
   abstract static class CommitImpl extends Games.BaseGamesApiMethodImpl {
      /**
       * Wraps the given status in a result with no snapshot data. The status is not changed or
       * checked.
       */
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

   abstract static class LoadImpl extends Games.BaseGamesApiMethodImpl {
      public Snapshots.LoadSnapshotsResult aE(final Status status) {
         return new Snapshots.LoadSnapshotsResult() {
            @Override
            public Status getStatus() {
               return status;
            }

            // This load result holds no data, so release does nothing.
            @Override
            public void release() {
            }
         };
      }

      /**
       * A failed load reports only its status, built by aE.
       */
      @Override
      public Result createFailedResult(Status status) {
         return this.aE(status);
      }
   }

   /**
    * An open result carries only the status on failure, and no snapshot object is built.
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
      SnapshotsImpl$1 call = new SnapshotsImpl$1();
      call.val$ank = forceReload;
      return client.a(call);
   }

   @Override
   public PendingResult<Snapshots.LoadSnapshotsResult> load(GoogleApiClient client, String playerId, String gameId,
         boolean forceReload) {
      SnapshotsImpl$6 call = new SnapshotsImpl$6();
      call.val$anm = playerId;
      call.val$ann = gameId;
      call.val$ank = forceReload;
      return client.a(call);
   }

   @Override
   public PendingResult<Snapshots.OpenSnapshotResult> open(GoogleApiClient client, String name,
         boolean createIfNotFound, int conflictPolicy) {
      SnapshotsImpl$2 call = new SnapshotsImpl$2();
      call.val$aoT = name;
      call.val$aoU = createIfNotFound;
      call.val$aoV = conflictPolicy;
      return client.b(call);
   }

   @Override
   public PendingResult<Snapshots.CommitSnapshotResult> commitAndClose(GoogleApiClient client, Snapshot snapshot,
         SnapshotMetadataChange change) {
      SnapshotsImpl$3 call = new SnapshotsImpl$3();
      call.val$aoW = snapshot;
      call.val$aoX = change;
      return client.b(call);
   }

   @Override
   public PendingResult<Snapshots.DeleteSnapshotResult> delete(GoogleApiClient client, SnapshotMetadata metadata) {
      SnapshotsImpl$4 call = new SnapshotsImpl$4();
      call.val$aoY = metadata;
      return client.b(call);
   }

   @Override
   public PendingResult<Snapshots.OpenSnapshotResult> resolveConflict(GoogleApiClient client, String conflictId,
         String snapshotId, SnapshotMetadataChange change, SnapshotContents contents) {
      SnapshotsImpl$5 call = new SnapshotsImpl$5();
      call.val$aoZ = conflictId;
      call.val$apa = snapshotId;
      call.val$aoX = change;
      call.val$apb = contents;
      return client.b(call);
   }
}
