/*
 * Turns each turn-based match operation into a call object holding its arguments and passes it to
 * the client: loadMatch and both loadMatchesByStatus overloads go through client.a, and every
 * other operation goes through client.b. Each call class overrides a(GamesClientImpl) to forward
 * its fields in a fixed order to one GamesClientImpl method, with itself first. Six abstract bases
 * group the calls by result type and build failed results that report only the given Status. Of
 * these, only the LoadMatchesResult base also overrides release, with an empty body. Several
 * operations come in pairs that differ by a leading gameId, and the call class chosen decides
 * which GamesClientImpl method gets the arguments.
 */
package com.google.android.gms.games.internal.api;

import android.os.RemoteException;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.games.Games;
import com.google.android.gms.games.internal.GamesClientImpl;
import com.google.android.gms.games.multiplayer.ParticipantResult;
import com.google.android.gms.games.multiplayer.turnbased.TurnBasedMatchConfig;
import com.google.android.gms.games.multiplayer.turnbased.TurnBasedMultiplayer;

public final class TurnBasedMultiplayerImpl implements TurnBasedMultiplayer {
   /**
    * Base for CancelMatchCall alone.
    */
   abstract static class CancelMatchImpl extends Games.BaseGamesApiMethodImpl {
      public TurnBasedMultiplayer.CancelMatchResult aG(final Status status) {
         return new TurnBasedMultiplayer.CancelMatchResult() {
            @Override
            public Status getStatus() {
               return status;
            }
         };
      }

      @Override
      public Result createFailedResult(Status status) {
         return this.aG(status);
      }
   }

   /**
    * Shared by five calls, CreateMatchCall, RematchCall, RematchForGameCall, AcceptInvitationCall
    * and AcceptInvitationForGameCall, so creating, rematching and accepting all report an
    * InitiateMatchResult.
    */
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

   /**
    * Base for LeaveMatchCall and LeaveMatchDuringTurnCall, so both ways of leaving report a
    * LeaveMatchResult.
    */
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

   /**
    * Base for LoadMatchCall; unlike the LoadMatchesResult base, its failed result has no release
    * here.
    */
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
    * Base for both status-filtered loads, and the only base in this file whose failed result also
    * overrides release, with an empty body.
    */
   abstract static class LoadMatchesImpl extends Games.BaseGamesApiMethodImpl {
      public TurnBasedMultiplayer.LoadMatchesResult aK(final Status status) {
         return new TurnBasedMultiplayer.LoadMatchesResult() {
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
         return this.aK(status);
      }
   }

   /**
    * Base for TakeTurnCall and FinishMatchCall, which both report an UpdateMatchResult.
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
      // The config object is stored by reference and later passed whole to impl.a.
      CreateMatchCall call = new CreateMatchCall();
      call.config = config;
      return client.b(call);
   }

   @Override
   public PendingResult<TurnBasedMultiplayer.InitiateMatchResult> rematch(GoogleApiClient client, String matchId) {
      // The one-argument rematch; the overload with gameId builds RematchForGameCall instead and
      // reaches the two-string impl.c.
      RematchCall call = new RematchCall();
      call.matchId = matchId;
      return client.b(call);
   }

   @Override
   public PendingResult<TurnBasedMultiplayer.InitiateMatchResult> rematch(GoogleApiClient client, String gameId,
         String matchId) {
      RematchForGameCall call = new RematchForGameCall();
      call.gameId = gameId;
      call.matchId = matchId;
      return client.b(call);
   }

   @Override
   public PendingResult<TurnBasedMultiplayer.InitiateMatchResult> acceptInvitation(GoogleApiClient client,
         String invitationId) {
      // Follows the rematch pattern: the one-id form and the gameId form use different call
      // classes but report the same InitiateMatchResult.
      AcceptInvitationCall call = new AcceptInvitationCall();
      call.invitationId = invitationId;
      return client.b(call);
   }

   @Override
   public PendingResult<TurnBasedMultiplayer.InitiateMatchResult> acceptInvitation(GoogleApiClient client,
         String gameId, String invitationId) {
      // gameId and invitationId are both strings, so swapping them here would still compile.
      AcceptInvitationForGameCall call = new AcceptInvitationForGameCall();
      call.gameId = gameId;
      call.invitationId = invitationId;
      return client.b(call);
   }

   @Override
   public PendingResult<TurnBasedMultiplayer.UpdateMatchResult> takeTurn(GoogleApiClient client, String matchId,
         byte[] matchData, String pendingParticipantId, ParticipantResult... results) {
      // results is varargs, so takeTurn(client, "m1", data, "p2") with no results stores an empty
      // array; pendingParticipantId is stored exactly as given.
      TakeTurnCall call = new TakeTurnCall();
      call.matchId = matchId;
      call.matchData = matchData;
      call.pendingParticipantId = pendingParticipantId;
      call.results = results;
      return client.b(call);
   }

   @Override
   public PendingResult<TurnBasedMultiplayer.UpdateMatchResult> finishMatch(GoogleApiClient client, String matchId,
         byte[] matchData, ParticipantResult... results) {
      // Same as takeTurn without pendingParticipantId; with no results passed, the array is empty
      // rather than null.
      FinishMatchCall call = new FinishMatchCall();
      call.matchId = matchId;
      call.matchData = matchData;
      call.results = results;
      return client.b(call);
   }

   @Override
   public PendingResult<TurnBasedMultiplayer.LeaveMatchResult> leaveMatch(GoogleApiClient client, String matchId) {
      // leaveMatch and leaveMatchDuringTurn both report a LeaveMatchResult but reach different
      // GamesClientImpl methods, impl.e and impl.a.
      LeaveMatchCall call = new LeaveMatchCall();
      call.matchId = matchId;
      return client.b(call);
   }

   @Override
   public PendingResult<TurnBasedMultiplayer.LeaveMatchResult> leaveMatchDuringTurn(GoogleApiClient client,
         String matchId, String pendingParticipantId) {
      // pendingParticipantId is stored as given, with no check here.
      LeaveMatchDuringTurnCall call = new LeaveMatchDuringTurnCall();
      call.matchId = matchId;
      call.pendingParticipantId = pendingParticipantId;
      return client.b(call);
   }

   @Override
   public PendingResult<TurnBasedMultiplayer.CancelMatchResult> cancelMatch(GoogleApiClient client, String matchId) {
      // Cancelling has its own result type, CancelMatchResult, separate from leaving.
      CancelMatchCall call = new CancelMatchCall();
      call.matchId = matchId;
      return client.b(call);
   }

   @Override
   public PendingResult<TurnBasedMultiplayer.LoadMatchResult> loadMatch(GoogleApiClient client, String matchId) {
      // Among the single-match operations, only loadMatch goes through client.a; rematch, accept,
      // leave and cancel use client.b.
      LoadMatchCall call = new LoadMatchCall();
      call.matchId = matchId;
      return client.a(call);
   }

   @Override
   public PendingResult<TurnBasedMultiplayer.LoadMatchesResult> loadMatchesByStatus(GoogleApiClient client,
         int invitationSortOrder, int... matchTurnStatuses) {
      // With varargs, loadMatchesByStatus(client, 0, 1, 2) stores invitationSortOrder 0 and
      // matchTurnStatuses {1, 2}, and passing only the sort order stores an empty array.
      LoadMatchesByStatusCall call = new LoadMatchesByStatusCall();
      call.invitationSortOrder = invitationSortOrder;
      call.matchTurnStatuses = matchTurnStatuses;
      return client.a(call);
   }

   @Override
   public PendingResult<TurnBasedMultiplayer.LoadMatchesResult> loadMatchesByStatus(GoogleApiClient client,
         String gameId, int invitationSortOrder, int... matchTurnStatuses) {
      // Like the overload above with gameId first: loadMatchesByStatus(client, "g", 0, 1, 2)
      // stores gameId "g", sort order 0 and {1, 2}.
      LoadMatchesByStatusForGameCall call = new LoadMatchesByStatusForGameCall();
      call.gameId = gameId;
      call.invitationSortOrder = invitationSortOrder;
      call.matchTurnStatuses = matchTurnStatuses;
      return client.a(call);
   }

   static class CreateMatchCall extends TurnBasedMultiplayerImpl.InitiateMatchImpl {
      TurnBasedMatchConfig config;

      @Override
      protected void a(GamesClientImpl impl) throws RemoteException {
         // Sends the config as the only argument besides the call itself.
         impl.a(this, this.config);
      }
   }

   /**
    * Built only by the one-argument rematch.
    */
   static class RematchCall extends TurnBasedMultiplayerImpl.InitiateMatchImpl {
      String matchId;

      /**
       * This is the single-string impl.c, while RematchForGameCall calls the two-string
       * overload.
       */
      @Override
      protected void a(GamesClientImpl impl) throws RemoteException {
         impl.c(this, this.matchId);
      }
   }

   /**
    * Built only by the one-argument acceptInvitation.
    */
   static class AcceptInvitationCall extends TurnBasedMultiplayerImpl.InitiateMatchImpl {
      String invitationId;

      /**
       * Sends invitationId alone to impl.d, with no null check here.
       */
      @Override
      protected void a(GamesClientImpl impl) throws RemoteException {
         impl.d(this, this.invitationId);
      }
   }

   /**
    * Built only by takeTurn; its fields mirror that method's parameters one for one.
    */
   static class TakeTurnCall extends TurnBasedMultiplayerImpl.UpdateMatchImpl {
      String matchId;
      byte[] matchData;
      String pendingParticipantId;
      ParticipantResult[] results;

      /**
       * The order is matchId, matchData, pendingParticipantId, results. The two strings are separated by the byte
       * array.
       */
      @Override
      protected void a(GamesClientImpl impl) throws RemoteException {
         impl.a(this, this.matchId, this.matchData, this.pendingParticipantId, this.results);
      }
   }

   /**
    * Built only by finishMatch.
    */
   static class FinishMatchCall extends TurnBasedMultiplayerImpl.UpdateMatchImpl {
      String matchId;
      byte[] matchData;
      ParticipantResult[] results;

      /**
       * Matches TakeTurnCall without pendingParticipantId, so a different impl.a overload is chosen.
       */
      @Override
      protected void a(GamesClientImpl impl) throws RemoteException {
         impl.a(this, this.matchId, this.matchData, this.results);
      }
   }

   /**
    * Built only by leaveMatch; LeaveMatchDuringTurnCall is the variant that adds
    * pendingParticipantId.
    */
   static class LeaveMatchCall extends TurnBasedMultiplayerImpl.LeaveMatchImpl {
      String matchId;

      @Override
      protected void a(GamesClientImpl impl) throws RemoteException {
         // Sends matchId alone to impl.e.
         impl.e(this, this.matchId);
      }
   }

   /**
    * Built only by leaveMatchDuringTurn.
    */
   static class LeaveMatchDuringTurnCall extends TurnBasedMultiplayerImpl.LeaveMatchImpl {
      String matchId;
      String pendingParticipantId;

      @Override
      protected void a(GamesClientImpl impl) throws RemoteException {
         // The order is matchId then pendingParticipantId. Both are strings, so swapping them would still compile.
         impl.a(this, this.matchId, this.pendingParticipantId);
      }
   }

   /**
    * Built only by cancelMatch.
    */
   static class CancelMatchCall extends TurnBasedMultiplayerImpl.CancelMatchImpl {
      String matchId;

      /**
       * Sends matchId alone to impl.f, with no null check here.
       */
      @Override
      protected void a(GamesClientImpl impl) throws RemoteException {
         impl.f(this, this.matchId);
      }
   }

   /**
    * Built by the loadMatchesByStatus overload that takes no gameId.
    */
   static class LoadMatchesByStatusCall extends TurnBasedMultiplayerImpl.LoadMatchesImpl {
      int invitationSortOrder;
      int[] matchTurnStatuses;

      /**
       * Matches LoadMatchesByStatusForGameCall without gameId, which selects a shorter impl.a overload.
       */
      @Override
      protected void a(GamesClientImpl impl) throws RemoteException {
         impl.a(this, this.invitationSortOrder, this.matchTurnStatuses);
      }
   }

   /**
    * Built only by loadMatch; it is the only call in this file that reaches impl.g.
    */
   static class LoadMatchCall extends TurnBasedMultiplayerImpl.LoadMatchImpl {
      String matchId;

      /**
       * Sends matchId as the only argument to impl.g.
       */
      @Override
      protected void a(GamesClientImpl impl) throws RemoteException {
         impl.g(this, this.matchId);
      }
   }

   /**
    * Built only by the rematch overload that takes gameId.
    */
   static class RematchForGameCall extends TurnBasedMultiplayerImpl.InitiateMatchImpl {
      String gameId;
      String matchId;

      /**
       * The order is gameId then matchId. Both are strings, so swapping them would still compile.
       */
      @Override
      protected void a(GamesClientImpl impl) throws RemoteException {
         impl.c(this, this.gameId, this.matchId);
      }
   }

   /**
    * Built only by the acceptInvitation overload that takes gameId.
    */
   static class AcceptInvitationForGameCall extends TurnBasedMultiplayerImpl.InitiateMatchImpl {
      String gameId;
      String invitationId;

      /**
       * Uses the same order as RematchForGameCall, gameId then invitationId, but calls impl.d.
       */
      @Override
      protected void a(GamesClientImpl impl) throws RemoteException {
         impl.d(this, this.gameId, this.invitationId);
      }
   }

   /**
    * Built only by the loadMatchesByStatus overload whose first argument after the client is
    * gameId.
    */
   static class LoadMatchesByStatusForGameCall extends TurnBasedMultiplayerImpl.LoadMatchesImpl {
      String gameId;
      int invitationSortOrder;
      int[] matchTurnStatuses;

      /**
       * gameId comes first, then the int invitationSortOrder, then the int array matchTurnStatuses.
       */
      @Override
      protected void a(GamesClientImpl impl) throws RemoteException {
         impl.a(this, this.gameId, this.invitationSortOrder, this.matchTurnStatuses);
      }
   }
}
