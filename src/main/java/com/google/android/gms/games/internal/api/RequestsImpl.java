/*
 * Turns each request operation into a small call object whose fields hold the arguments, and hands
 * that object to the client: the three load methods go through client.a, while accept, dismiss and
 * send go through client.b. Each call class overrides a(GamesClientImpl) to pass its own fields,
 * in a fixed order, to one GamesClientImpl method, with itself as the first argument. The four
 * abstract bases group the calls by result type and supply createFailedResult, which wraps a given
 * Status in a result that reports only that status. No state is shared between calls, since every
 * public method builds a fresh call object.
 */
package com.google.android.gms.games.internal.api;

import android.os.RemoteException;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.games.Games;
import com.google.android.gms.games.internal.GamesClientImpl;
import com.google.android.gms.games.request.Requests;

public final class RequestsImpl implements Requests {
   /**
    * Base for LoadRequestSummariesCall; the failed result it builds carries only the status, and
    * its release does nothing.
    */
   abstract static class LoadRequestSummariesImpl extends Games.BaseGamesApiMethodImpl {
      /**
       * Each use returns a new anonymous result that captures the status passed in, so two
       * failures never share one result object.
       */
      public Requests.LoadRequestSummariesResult ay(final Status status) {
         return new Requests.LoadRequestSummariesResult() {
            @Override
            public Status getStatus() {
               return status;
            }

            @Override
            public void release() {
            }
         };
      }

      /**
       * Delegates to ay, so every summary-load failure takes the same status-only result shape.
       */
      @Override
      public Result createFailedResult(Status status) {
         return this.ay(status);
      }
   }

   /**
    * Base for both request loads, LoadRequestsCall and LoadRequestsForPlayerCall; like the summary
    * base, its failed result holds just the status and has an empty release.
    */
   abstract static class LoadRequestsImpl extends Games.BaseGamesApiMethodImpl {
      public Requests.LoadRequestsResult az(final Status status) {
         return new Requests.LoadRequestsResult() {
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
         return this.az(status);
      }
   }

   /**
    * Base for both send calls; this result type has no release here, so the failed result
    * overrides only getStatus.
    */
   abstract static class SendRequestImpl extends Games.BaseGamesApiMethodImpl {
      public Requests.SendRequestResult aA(final Status status) {
         return new Requests.SendRequestResult() {
            @Override
            public Status getStatus() {
               return status;
            }
         };
      }

      @Override
      public Result createFailedResult(Status status) {
         return this.aA(status);
      }
   }

   /**
    * Base for AcceptRequestsCall, DismissRequestsCall and AcceptRequestsForPlayerCall, so
    * accepting and dismissing both report an UpdateRequestsResult.
    */
   abstract static class UpdateRequestsImpl extends Games.BaseGamesApiMethodImpl {
      public Requests.UpdateRequestsResult aB(final Status status) {
         return new Requests.UpdateRequestsResult() {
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
         return this.aB(status);
      }
   }

   @Override
   public PendingResult<Requests.UpdateRequestsResult> acceptRequests(GoogleApiClient client, String... requestIds) {
      // With varargs, acceptRequests(client, "r1", "r2") stores the array {"r1", "r2"}, and a call
      // with no ids stores an empty array rather than null; the array reference is stored as
      // passed.
      AcceptRequestsCall call = new AcceptRequestsCall();
      call.requestIds = requestIds;
      return client.b(call);
   }

   @Override
   public PendingResult<Requests.UpdateRequestsResult> dismissRequests(GoogleApiClient client, String... requestIds) {
      // Same shape as acceptRequests; only the call class, and so the GamesClientImpl method it
      // reaches, differs.
      DismissRequestsCall call = new DismissRequestsCall();
      call.requestIds = requestIds;
      return client.b(call);
   }

   @Override
   public PendingResult<Requests.UpdateRequestsResult> acceptRequests(GoogleApiClient client, String gameId,
         String playerId, String[] requestIds) {
      // Unlike the varargs overload, requestIds is a plain array parameter here, so a caller may
      // pass null and it is stored as is.
      AcceptRequestsForPlayerCall call = new AcceptRequestsForPlayerCall();
      call.gameId = gameId;
      call.playerId = playerId;
      call.requestIds = requestIds;
      return client.b(call);
   }

   @Override
   public PendingResult<Requests.LoadRequestsResult> loadRequests(GoogleApiClient client, int direction, int types,
         int sortOrder) {
      // The three ints are stored without any range check here.
      LoadRequestsCall call = new LoadRequestsCall();
      call.direction = direction;
      call.types = types;
      call.sortOrder = sortOrder;
      return client.a(call);
   }

   @Override
   public PendingResult<Requests.LoadRequestsResult> loadRequests(GoogleApiClient client, String gameId,
         String playerId, int direction, int types, int sortOrder) {
      // Same as the three-int overload with gameId and playerId added; the ints keep the same
      // meaning and order.
      LoadRequestsForPlayerCall call = new LoadRequestsForPlayerCall();
      call.gameId = gameId;
      call.playerId = playerId;
      call.direction = direction;
      call.types = types;
      call.sortOrder = sortOrder;
      return client.a(call);
   }

   @Override
   public PendingResult<Requests.LoadRequestSummariesResult> loadRequestSummaries(GoogleApiClient client,
         String playerId, int types) {
      // Takes only playerId and types, with no direction or sort order, unlike both loadRequests
      // overloads.
      LoadRequestSummariesCall call = new LoadRequestSummariesCall();
      call.playerId = playerId;
      call.types = types;
      return client.a(call);
   }

   @Override
   public PendingResult<Requests.SendRequestResult> sendRequest(GoogleApiClient client, String[] recipientIds,
         int type, byte[] payload, int lifetimeDays) {
      // Only recipientIds, type, payload and lifetimeDays are filled here; type and lifetimeDays
      // are stored unchecked.
      SendRequestCall call = new SendRequestCall();
      call.recipientIds = recipientIds;
      call.type = type;
      call.payload = payload;
      call.lifetimeDays = lifetimeDays;
      return client.b(call);
   }

   @Override
   public PendingResult<Requests.SendRequestResult> sendRequest(GoogleApiClient client, String gameId,
         String[] recipientIds, int type, byte[] payload, int lifetimeDays) {
      // Fills the same five fields as the overload above, this time with gameId taken from the
      // argument.
      SendRequestForGameCall call = new SendRequestForGameCall();
      call.gameId = gameId;
      call.recipientIds = recipientIds;
      call.type = type;
      call.payload = payload;
      call.lifetimeDays = lifetimeDays;
      return client.b(call);
   }

   static class AcceptRequestsCall extends RequestsImpl.UpdateRequestsImpl {
      String[] requestIds;

      @Override
      protected void a(GamesClientImpl impl) throws RemoteException {
         // The array goes on exactly as stored, so a call made with no ids reaches impl.c with an
         // empty array.
         impl.c(this, this.requestIds);
      }
   }

   static class DismissRequestsCall extends RequestsImpl.UpdateRequestsImpl {
      String[] requestIds;

      /**
       * Sends requestIds to impl.d, while AcceptRequestsCall sends the same kind of array to impl.c.
       */
      @Override
      protected void a(GamesClientImpl impl) throws RemoteException {
         impl.d(this, this.requestIds);
      }
   }

   static class LoadRequestsCall extends RequestsImpl.LoadRequestsImpl {
      /**
       * Set only by the three-int loadRequests overload, together with direction and types.
       */
      int sortOrder;
      int direction;
      int types;

      /**
       * The arguments go as direction, types, sortOrder, which is not the order the fields are declared
       * in.
       */
      @Override
      protected void a(GamesClientImpl impl) throws RemoteException {
         impl.a(this, this.direction, this.types, this.sortOrder);
      }
   }

   static class SendRequestCall extends RequestsImpl.SendRequestImpl {
      int type;
      /**
       * No method here assigns this field on a SendRequestCall, so it keeps its default null when
       * a sends it.
       */
      String gameId;
      String[] recipientIds;
      byte[] payload;
      int lifetimeDays;

      /**
       * The arguments go out as gameId, recipientIds, type, payload, lifetimeDays. Keep this order when
       * editing.
       */
      @Override
      protected void a(GamesClientImpl impl) throws RemoteException {
         impl.a(this, this.gameId, this.recipientIds, this.type, this.payload, this.lifetimeDays);
      }
   }

   /**
    * Differs from SendRequestCall only in that its gameId is filled from the caller; its a method
    * is identical.
    */
   static class SendRequestForGameCall extends RequestsImpl.SendRequestImpl {
      int type;
      String gameId;
      String[] recipientIds;
      byte[] payload;
      int lifetimeDays;

      /**
       * Uses the same five fields in the same order as SendRequestCall, and the same impl.a overload.
       */
      @Override
      protected void a(GamesClientImpl impl) throws RemoteException {
         impl.a(this, this.gameId, this.recipientIds, this.type, this.payload, this.lifetimeDays);
      }
   }

   /**
    * Holds the arguments of the four-argument acceptRequests, and reaches impl.a rather than the
    * impl.c used by AcceptRequestsCall.
    */
   static class AcceptRequestsForPlayerCall extends RequestsImpl.UpdateRequestsImpl {
      String gameId;
      String playerId;
      String[] requestIds;

      /**
       * The two strings go first, gameId before playerId, and then the array.
       */
      @Override
      protected void a(GamesClientImpl impl) throws RemoteException {
         impl.a(this, this.gameId, this.playerId, this.requestIds);
      }
   }

   /**
    * Filled only by the six-argument loadRequests; its fields are declared in a different order
    * from the one a sends them in.
    */
   static class LoadRequestsForPlayerCall extends RequestsImpl.LoadRequestsImpl {
      int sortOrder;
      String gameId;
      String playerId;
      int direction;
      int types;

      /**
       * The strings gameId and then playerId come first. The ints follow as direction, types,
       * sortOrder.
       */
      @Override
      protected void a(GamesClientImpl impl) throws RemoteException {
         impl.a(this, this.gameId, this.playerId, this.direction, this.types, this.sortOrder);
      }
   }

   /**
    * Built only by loadRequestSummaries, and the only call in this file that reaches impl.f.
    */
   static class LoadRequestSummariesCall extends RequestsImpl.LoadRequestSummariesImpl {
      String playerId;
      int types;

      /**
       * Passes only playerId and then types to impl.f.
       */
      @Override
      protected void a(GamesClientImpl impl) throws RemoteException {
         impl.f(this, this.playerId, this.types);
      }
   }
}
