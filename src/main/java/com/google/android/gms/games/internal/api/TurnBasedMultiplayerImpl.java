package com.google.android.gms.games.internal.api;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.games.Games;
import com.google.android.gms.games.multiplayer.ParticipantResult;
import com.google.android.gms.games.multiplayer.turnbased.TurnBasedMatchConfig;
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

   @Override
   public PendingResult<TurnBasedMultiplayer.InitiateMatchResult> createMatch(GoogleApiClient client,
         TurnBasedMatchConfig config) {
      TurnBasedMultiplayerImpl$1 call = new TurnBasedMultiplayerImpl$1();
      call.val$apg = config;
      return client.b(call);
   }

   @Override
   public PendingResult<TurnBasedMultiplayer.InitiateMatchResult> rematch(GoogleApiClient client, String matchId) {
      TurnBasedMultiplayerImpl$2 call = new TurnBasedMultiplayerImpl$2();
      call.val$api = matchId;
      return client.b(call);
   }

   @Override
   public PendingResult<TurnBasedMultiplayer.InitiateMatchResult> rematch(GoogleApiClient client, String gameId,
         String matchId) {
      TurnBasedMultiplayerImpl$11 call = new TurnBasedMultiplayerImpl$11();
      call.val$ann = gameId;
      call.val$api = matchId;
      return client.b(call);
   }

   @Override
   public PendingResult<TurnBasedMultiplayer.InitiateMatchResult> acceptInvitation(GoogleApiClient client,
         String invitationId) {
      TurnBasedMultiplayerImpl$3 call = new TurnBasedMultiplayerImpl$3();
      call.val$anQ = invitationId;
      return client.b(call);
   }

   @Override
   public PendingResult<TurnBasedMultiplayer.InitiateMatchResult> acceptInvitation(GoogleApiClient client,
         String gameId, String invitationId) {
      TurnBasedMultiplayerImpl$12 call = new TurnBasedMultiplayerImpl$12();
      call.val$ann = gameId;
      call.val$api = invitationId;
      return client.b(call);
   }

   @Override
   public PendingResult<TurnBasedMultiplayer.UpdateMatchResult> takeTurn(GoogleApiClient client, String matchId,
         byte[] matchData, String pendingParticipantId, ParticipantResult... results) {
      TurnBasedMultiplayerImpl$4 call = new TurnBasedMultiplayerImpl$4();
      call.val$api = matchId;
      call.val$apl = matchData;
      call.val$apm = pendingParticipantId;
      call.val$apn = results;
      return client.b(call);
   }

   @Override
   public PendingResult<TurnBasedMultiplayer.UpdateMatchResult> finishMatch(GoogleApiClient client, String matchId,
         byte[] matchData, ParticipantResult... results) {
      TurnBasedMultiplayerImpl$5 call = new TurnBasedMultiplayerImpl$5();
      call.val$api = matchId;
      call.val$apl = matchData;
      call.val$apn = results;
      return client.b(call);
   }

   @Override
   public PendingResult<TurnBasedMultiplayer.LeaveMatchResult> leaveMatch(GoogleApiClient client, String matchId) {
      TurnBasedMultiplayerImpl$6 call = new TurnBasedMultiplayerImpl$6();
      call.val$api = matchId;
      return client.b(call);
   }

   @Override
   public PendingResult<TurnBasedMultiplayer.LeaveMatchResult> leaveMatchDuringTurn(GoogleApiClient client,
         String matchId, String pendingParticipantId) {
      TurnBasedMultiplayerImpl$7 call = new TurnBasedMultiplayerImpl$7();
      call.val$api = matchId;
      call.val$apm = pendingParticipantId;
      return client.b(call);
   }

   @Override
   public PendingResult<TurnBasedMultiplayer.CancelMatchResult> cancelMatch(GoogleApiClient client, String matchId) {
      TurnBasedMultiplayerImpl$8 call = new TurnBasedMultiplayerImpl$8();
      call.val$api = matchId;
      return client.b(call);
   }

   @Override
   public PendingResult<TurnBasedMultiplayer.LoadMatchResult> loadMatch(GoogleApiClient client, String matchId) {
      TurnBasedMultiplayerImpl$10 call = new TurnBasedMultiplayerImpl$10();
      call.val$api = matchId;
      return client.a(call);
   }

   @Override
   public PendingResult<TurnBasedMultiplayer.LoadMatchesResult> loadMatchesByStatus(GoogleApiClient client,
         int invitationSortOrder, int... matchTurnStatuses) {
      TurnBasedMultiplayerImpl$9 call = new TurnBasedMultiplayerImpl$9();
      call.val$apj = invitationSortOrder;
      call.val$apk = matchTurnStatuses;
      return client.a(call);
   }

   @Override
   public PendingResult<TurnBasedMultiplayer.LoadMatchesResult> loadMatchesByStatus(GoogleApiClient client,
         String gameId, int invitationSortOrder, int... matchTurnStatuses) {
      TurnBasedMultiplayerImpl$13 call = new TurnBasedMultiplayerImpl$13();
      call.val$ann = gameId;
      call.val$apj = invitationSortOrder;
      call.val$apk = matchTurnStatuses;
      return client.a(call);
   }
}
