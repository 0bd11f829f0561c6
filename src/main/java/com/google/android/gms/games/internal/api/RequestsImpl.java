package com.google.android.gms.games.internal.api;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.games.Games;
import com.google.android.gms.games.request.Requests;

public final class RequestsImpl implements Requests {
   /**
    * Base for calls that load request summaries. Each subclass supplies only the remote call in
    * a().
    */
   abstract static class LoadRequestSummariesImpl extends Games.BaseGamesApiMethodImpl {
      /**
       * Wraps the given status in a result with no data. The status is not changed or checked, so
       * a null one is returned as null.
       */
      public Requests.LoadRequestSummariesResult ay(final Status status) {
         return new Requests.LoadRequestSummariesResult() {
            @Override
            public Status getStatus() {
               return status;
            }

            // This result holds no data, so there is nothing to release.
            @Override
            public void release() {
            }
         };
      }

      /**
       * A failed call reports only its status, built by ay.
       */
      @Override
      public Result createFailedResult(Status status) {
         return this.ay(status);
      }
   }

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
    * Send results have no release method, so only the status is wrapped.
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
      RequestsImpl$1 call = new RequestsImpl$1();
      call.val$aoH = requestIds;
      return client.b(call);
   }

   @Override
   public PendingResult<Requests.UpdateRequestsResult> dismissRequests(GoogleApiClient client, String... requestIds) {
      RequestsImpl$2 call = new RequestsImpl$2();
      call.val$aoH = requestIds;
      return client.b(call);
   }

   @Override
   public PendingResult<Requests.UpdateRequestsResult> acceptRequests(GoogleApiClient client, String gameId,
         String playerId, String[] requestIds) {
      RequestsImpl$6 call = new RequestsImpl$6();
      call.val$ann = gameId;
      call.val$aoD = playerId;
      call.val$aoH = requestIds;
      return client.b(call);
   }

   @Override
   public PendingResult<Requests.LoadRequestsResult> loadRequests(GoogleApiClient client, int direction, int types,
         int sortOrder) {
      RequestsImpl$3 call = new RequestsImpl$3();
      call.val$aoJ = direction;
      call.val$aoK = types;
      call.val$anO = sortOrder;
      return client.a(call);
   }

   @Override
   public PendingResult<Requests.LoadRequestsResult> loadRequests(GoogleApiClient client, String gameId,
         String playerId, int direction, int types, int sortOrder) {
      RequestsImpl$7 call = new RequestsImpl$7();
      call.val$ann = gameId;
      call.val$aoD = playerId;
      call.val$aoJ = direction;
      call.val$aoK = types;
      call.val$anO = sortOrder;
      return client.a(call);
   }

   @Override
   public PendingResult<Requests.LoadRequestSummariesResult> loadRequestSummaries(GoogleApiClient client,
         String playerId, int types) {
      RequestsImpl$8 call = new RequestsImpl$8();
      call.val$aoD = playerId;
      call.val$aoK = types;
      return client.a(call);
   }

   @Override
   public PendingResult<Requests.SendRequestResult> sendRequest(GoogleApiClient client, String[] recipientIds,
         int type, byte[] payload, int lifetimeDays) {
      RequestsImpl$4 call = new RequestsImpl$4();
      call.val$aoL = recipientIds;
      call.val$Ks = type;
      call.val$aoM = payload;
      call.val$aoN = lifetimeDays;
      return client.b(call);
   }

   @Override
   public PendingResult<Requests.SendRequestResult> sendRequest(GoogleApiClient client, String gameId,
         String[] recipientIds, int type, byte[] payload, int lifetimeDays) {
      RequestsImpl$5 call = new RequestsImpl$5();
      call.val$ann = gameId;
      call.val$aoL = recipientIds;
      call.val$Ks = type;
      call.val$aoM = payload;
      call.val$aoN = lifetimeDays;
      return client.b(call);
   }
}
