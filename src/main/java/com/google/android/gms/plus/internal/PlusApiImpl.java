/*
 * Implements the plus call sets. Each request is wrapped in a Call and passed to
 * GoogleApiClient.a. When the call runs, it goes to the matching PlusClient method, with the Call
 * itself as the receiver of the answer. Call binds every request to Plus.CLIENT_KEY and narrows
 * the client to PlusClient. PeopleCall and StatusCall supply the failed result for the two shared
 * result types; the moments and single-person calls supply their own.
 */
package com.google.android.gms.plus.internal;

import android.os.RemoteException;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.plus.FirstPartyPeople;
import com.google.android.gms.plus.Moments;
import com.google.android.gms.plus.People;
import com.google.android.gms.plus.Plus;
import com.google.android.gms.plus.model.moments.Moment;

/** The plus calls; each runs against the client's PlusClient. */
public final class PlusApiImpl implements Moments, People, FirstPartyPeople, Plus.Account {
    /** A plus call. */
    private abstract static class Call<R extends Result> extends com.google.android.gms.common.api.a.a_2<R, Api.a> {
        /**
         * The raw cast lets the PlusClient key pass where the superclass expects a key for Api.a;
         * the unchecked warning it raises is suppressed.
         */
        @SuppressWarnings({"unchecked", "rawtypes"})
        Call(GoogleApiClient client) {
            super((Api.c) Plus.CLIENT_KEY, client);
        }

        protected abstract void a(PlusClient client) throws RemoteException;

        /**
         * Final, so no subclass can skip the cast. The cast holds because the client found under
         * Plus.CLIENT_KEY is the PlusClient that Plus.API's builder makes.
         */
        @Override
        protected final void a(Api.a client) throws RemoteException {
            a((PlusClient) client);
        }
    }

    private abstract static class PeopleCall extends Call<LoadPeopleResult> {
        PeopleCall(GoogleApiClient client) {
            super(client);
        }

        /**
         * Answers a failing status with a people result that carries that status and null in both
         * other fields.
         */
        @Override
        protected Result createFailedResult(Status status) {
            return new PlusClient.LoadPeopleResultImpl(status, null, null);
        }
    }

    private abstract static class StatusCall extends Call<Status> {
        StatusCall(GoogleApiClient client) {
            super(client);
        }

        /**
         * Status is itself a Result, so the failing status is returned as it is.
         */
        @Override
        protected Result createFailedResult(Status status) {
            return status;
        }
    }

    @Override
    public PendingResult<LoadMomentsResult> load(GoogleApiClient client) {
        // Called on this class with only a client, load picks this overload over the varargs
        // people load, because Java prefers a match that needs no varargs. To load people with no
        // ids here, pass an empty array.
        return client.a(new Call<LoadMomentsResult>(client) {
            @Override
            protected void a(PlusClient plus) {
                plus.loadMoments(this);
            }

            @Override
            protected Result createFailedResult(Status status) {
                return new PlusClient.LoadMomentsResultImpl(status, null, null, null);
            }
        });
    }

    @Override
    public PendingResult<Status> write(GoogleApiClient client, final Moment moment) {
        return client.a(new StatusCall(client) {
            @Override
            protected void a(PlusClient plus) {
                // The anonymous class captures moment and reads it when the call runs, so the call
                // uses the object as it stands then, not when write was called.
                plus.writeMoment(this, moment);
            }
        });
    }

    @Override
    public PendingResult<LoadPeopleResult> load(GoogleApiClient client, final String... personIds) {
        return client.a(new PeopleCall(client) {
            @Override
            protected void a(PlusClient plus) {
                plus.loadPeople(this, personIds);
            }
        });
    }

    @Override
    public PendingResult<LoadPeopleResult> loadVisible(GoogleApiClient client, final String pageToken) {
        return client.a(new PeopleCall(client) {
            @Override
            protected void a(PlusClient plus) {
                plus.loadVisiblePeople(this, pageToken);
            }
        });
    }

    @Override
    public PendingResult<LoadPeopleResult> loadConnected(GoogleApiClient client) {
        return client.a(new PeopleCall(client) {
            @Override
            protected void a(PlusClient plus) {
                plus.loadConnectedPeople(this);
            }
        });
    }

    @Override
    public PendingResult<LoadPersonResult> loadPerson(GoogleApiClient client, final String personId) {
        return client.a(new Call<LoadPersonResult>(client) {
            @Override
            protected void a(PlusClient plus) {
                plus.loadPerson(this, personId);
            }

            @Override
            protected Result createFailedResult(Status status) {
                return new PlusClient.LoadPersonResultImpl(status, null);
            }
        });
    }

    @Override
    public PendingResult<Status> clearDefaultAccount(GoogleApiClient client) {
        return client.a(new StatusCall(client) {
            @Override
            protected void a(PlusClient plus) {
                // The result is set to Status.TO right after clearDefaultAccount() returns, with
                // no service answer involved. This override declares no exception, so that call
                // throws no checked exception here.
                plus.clearDefaultAccount();
                setResult(Status.TO);
            }
        });
    }

    @Override
    public PendingResult<Status> revokeAccess(GoogleApiClient client) {
        return client.a(new StatusCall(client) {
            @Override
            protected void a(PlusClient plus) {
                // Unlike clearDefaultAccount, the result arrives later, through this Call as the
                // receiver.
                plus.revokeAccess(this);
            }
        });
    }
}
