package com.google.android.gms.games.internal.api;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.games.Games;
import com.google.android.gms.games.multiplayer.turnbased.TurnBasedMultiplayer;

public final class TurnBasedMultiplayerImpl implements TurnBasedMultiplayer {
   /**
    * Each nested base ties a match call to the result it reports when the call fails, which holds
    * only a status.
    */
   abstract static class CancelMatchImpl extends Games.BaseGamesApiMethodImpl {
      /**
       * Wraps the given status in a result with no match data. The status is not changed or
       * checked.
       */
      public TurnBasedMultiplayer.CancelMatchResult aG(final Status status) {
         return new TurnBasedMultiplayer.CancelMatchResult() {
            @Override
            public Status getStatus() {
               return status;
            }
         };
      }

      /**
       * A failed cancel reports only its status, built by aG.
       */
      @Override
      public Result createFailedResult(Status status) {
         return this.aG(status);
      }
   }

   abstract static class InitiateMatchImpl extends Games.BaseGamesApiMethodImpl {
      public TurnBasedMultiplayer.InitiateMatchResult aH(final Status status) {
         return new TurnBasedMultiplayer.InitiateMatchResult() {
            @Override
            public Status getStatus() {
               return status;
            }
         };
      }

      @Override
      public Result createFailedResult(Status status) {
         return this.aH(status);
      }
   }

   abstract static class LeaveMatchImpl extends Games.BaseGamesApiMethodImpl {
      public TurnBasedMultiplayer.LeaveMatchResult aI(final Status status) {
         return new TurnBasedMultiplayer.LeaveMatchResult() {
            @Override
            public Status getStatus() {
               return status;
            }
         };
      }

      @Override
      public Result createFailedResult(Status status) {
         return this.aI(status);
      }
   }

   abstract static class LoadMatchImpl extends Games.BaseGamesApiMethodImpl {
      public TurnBasedMultiplayer.LoadMatchResult aJ(final Status status) {
         return new TurnBasedMultiplayer.LoadMatchResult() {
            @Override
            public Status getStatus() {
               return status;
            }
         };
      }

      @Override
      public Result createFailedResult(Status status) {
         return this.aJ(status);
      }
   }

   /**
    * The match list result is the only result type in this class that has a release method.
    */
   abstract static class LoadMatchesImpl extends Games.BaseGamesApiMethodImpl {
      public TurnBasedMultiplayer.LoadMatchesResult aK(final Status status) {
         return new TurnBasedMultiplayer.LoadMatchesResult() {
            @Override
            public Status getStatus() {
               return status;
            }

            // No data is held, so release has nothing to free.
            @Override
            public void release() {
            }
         };
      }

      /**
       * A failed list load reports only its status, built by aK.
       */
      @Override
      public Result createFailedResult(Status status) {
         return this.aK(status);
      }
   }

   /**
    * Update results wrap only the status, just like the cancel, initiate, leave and single-match
    * load results.
    */
   abstract static class UpdateMatchImpl extends Games.BaseGamesApiMethodImpl {
      public TurnBasedMultiplayer.UpdateMatchResult aL(final Status status) {
         return new TurnBasedMultiplayer.UpdateMatchResult() {
            @Override
            public Status getStatus() {
               return status;
            }
         };
      }

      @Override
      public Result createFailedResult(Status status) {
         return this.aL(status);
      }
   }
}
