package com.google.android.gms.games.internal.api;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.games.Games;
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
}
