/*
 * Connects to the Plus service through the base client i and forwards each request as a remote
 * call on the e interface, wrapping the caller's result holder in a PlusCallbackAdapter subclass
 * that turns the reply into a Status or result object. Each public request first calls dY() and
 * casts ji() to e before calling it. When the remote call throws RemoteException, most requests
 * feed their own callback a local failure with status code 8, while performAction,
 * clearDefaultAccount and writeMoment without a holder rethrow it as IllegalStateException. The
 * connection request is built from PlusOptions, and a successful connection may fill
 * currentPerson, which clearDefaultAccount resets.
 */
package com.google.android.gms.plus.internal;

import android.app.PendingIntent;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;
import android.os.RemoteException;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.data.DataHolder;
import com.google.android.gms.common.internal.ICancelToken;
import com.google.android.gms.common.internal.q;
import com.google.android.gms.common.util.p;
import com.google.android.gms.internal.te;
import com.google.android.gms.internal.th;
import com.google.android.gms.plus.FirstPartyPeople;
import com.google.android.gms.plus.Moments;
import com.google.android.gms.plus.People;
import com.google.android.gms.plus.model.moments.Moment;
import com.google.android.gms.plus.model.moments.MomentBuffer;
import com.google.android.gms.plus.model.people.Person;
import com.google.android.gms.plus.model.people.PersonBuffer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;

public class PlusClient extends com.google.android.gms.common.internal.i {
    /**
     * Decoded from the "loaded_person" bytes of a successful connection result;
     * clearDefaultAccount sets it back to null.
     */
    private Person currentPerson;
    /**
     * Supplies the requested scopes to the base constructor and every value of the connection
     * request built in a(q, d).
     */
    private final PlusOptions plusOptions;

    public PlusClient(Context context, Looper looper, GoogleApiClient.ConnectionCallbacks callbacks,
            GoogleApiClient.OnConnectionFailedListener listener, PlusOptions plusOptions) {
        super(context, looper, callbacks, listener, plusOptions.getRequestedScopes());
        this.plusOptions = plusOptions;
    }

    @Override
    protected void a(int statusCode, IBinder binder, Bundle bundle) {
        // The service may hand back the signed-in person together with the connection result
        if (statusCode == 0 && bundle != null && bundle.containsKey("loaded_person")) {
            currentPerson = th.m(bundle.getByteArray("loaded_person"));
        }
        // Runs after the person is cached, so currentPerson is already set when the base class
        // receives the same result.
        super.a(statusCode, binder, bundle);
    }

    public void loadMoments(com.google.android.gms.common.api.a.b<Moments.LoadMomentsResult> resultHolder, int maxResults,
            String pageToken, Uri uri, String type, String userId) {
        // maxResults, pageToken, uri, type and userId go to the service unchanged; the
        // one-argument overload fills them with 20, null, null, null and "me".
        dY();
        MomentsCallback callback;
        // A null holder gives a null callback, which is still passed to the service as is.
        if (resultHolder == null) {
            callback = null;
        } else {
            callback = new MomentsCallback(resultHolder);
        }
        try {
            ((com.google.android.gms.plus.internal.e) ji()).a(callback, maxResults, pageToken, uri, type, userId);
        } catch (RemoteException e) {
            // The local failure goes through the same callback path as a real reply: a holder
            // built with code 8 and no page tokens. Without a holder there is nobody to tell.
            if (callback != null) {
                callback.a(DataHolder.dd(8), null, null);
            }
        }
    }

    public void writeMoment(com.google.android.gms.common.api.a.b<Status> resultHolder, Moment moment) {
        // moment is cast to te inside the try, so a Moment of any other type throws
        // ClassCastException, which the catch does not handle.
        dY();
        StatusCallback callback;
        if (resultHolder == null) {
            callback = null;
        } else {
            callback = new StatusCallback(resultHolder);
        }
        try {
            com.google.android.gms.common.server.response.f response = com.google.android.gms.common.server.response.f.b((te) moment);
            ((com.google.android.gms.plus.internal.e) ji()).a(callback, response);
        } catch (RemoteException e) {
            // Unlike loadMoments, a failed call with no holder is not dropped but rethrown.
            if (callback == null) {
                throw new IllegalStateException(e);
            }
            // Status code 8 with no message and no resolution, delivered through bw, the same
            // method StatusCallback overrides for the service's reply.
            callback.bw(new Status(8, null, null));
        }
    }

    public void loadPeople(com.google.android.gms.common.api.a.b<People.LoadPeopleResult> resultHolder, Collection<String> personIds) {
        dY();
        // No null check here: the callback is built even for a null holder, and a null personIds
        // makes the ArrayList copy throw NullPointerException.
        PeopleCallback callback = new PeopleCallback(resultHolder);
        try {
            ((com.google.android.gms.plus.internal.e) ji()).a(callback, new ArrayList(personIds));
        } catch (RemoteException e) {
            // Local failure with code 8 and no next page token; PeopleCallback closes the holder
            // and hands a result with a null buffer.
            callback.a(DataHolder.dd(8), null);
        }
    }

    @Override
    protected void a(q serviceBroker, com.google.android.gms.common.internal.i.d callbacks) throws RemoteException {
        // toBundle dereferences extras, so options built with null extras fail here with
        // NullPointerException before anything is sent.
        Bundle bundle = plusOptions.toBundle();
        // Both keys are added after the extras have been written, so they replace any same-named
        // entries the extras put in the bundle.
        bundle.putStringArray("request_visible_actions", plusOptions.getVisibleActivities());
        bundle.putString("auth_package", plusOptions.getPackageNameForAuth());
        // The g(2) builder receives the calling package, the account name through a.bj, the value
        // from p.e(jh()), and finally the bundle via g(bundle).
        serviceBroker.a(callbacks, new com.google.android.gms.common.internal.g(2).bn(plusOptions.getCallingPackageName())
                .a(com.google.android.gms.common.internal.a.bj(plusOptions.getAccountName())).a(p.e(jh())).g(bundle));
    }

    public ICancelToken loadVisiblePeople(com.google.android.gms.common.api.a.b<People.LoadPeopleResult> resultHolder, int orderBy,
            String pageToken) {
        dY();
        PeopleCallback callback = new PeopleCallback(resultHolder);
        try {
            // The fixed values 1 and -1 sit around orderBy; loadConnectedPeople uses the same call
            // with 2 and 1 in the first two int slots and no page token.
            return ((com.google.android.gms.plus.internal.e) ji()).a(callback, 1, orderBy, -1, pageToken);
        } catch (RemoteException e) {
            callback.a(DataHolder.dd(8), null);
            return null;
        }
    }

    @Override
    protected String bO() {
        return "com.google.android.gms.plus.service.START";
    }

    @Override
    protected String bP() {
        return "com.google.android.gms.plus.internal.IPlusService";
    }

    /**
     * Wraps the binder through e.a.dI; q calls this so the base class gets the typed interface.
     */
    protected com.google.android.gms.plus.internal.e createService(IBinder binder) {
        return com.google.android.gms.plus.internal.e.a.dI(binder);
    }

    public void performAction(String value) {
        // No callback is involved, so a failed call cannot be reported through a holder and
        // surfaces as IllegalStateException instead.
        dY();
        try {
            ((com.google.android.gms.plus.internal.e) ji()).do__2(value);
            return;
        } catch (RemoteException e) {
            throw new IllegalStateException(e);
        }
    }

    public void loadPeople(com.google.android.gms.common.api.a.b<People.LoadPeopleResult> resultHolder, String[] personIds) {
        // The array is viewed as a list and then copied again into an ArrayList by the Collection
        // overload; a null array throws NullPointerException.
        loadPeople(resultHolder, Arrays.asList(personIds));
    }

    public void loadMoments(com.google.android.gms.common.api.a.b<Moments.LoadMomentsResult> resultHolder) {
        loadMoments(resultHolder, 20, null, null, null, "me");
    }

    @Override
    protected IInterface q(IBinder binder) {
        return createService(binder);
    }

    public void loadConnectedPeople(com.google.android.gms.common.api.a.b<People.LoadPeopleResult> resultHolder) {
        // Unlike loadVisiblePeople, no cancel token is returned and no page token can be given.
        dY();
        PeopleCallback callback = new PeopleCallback(resultHolder);
        try {
            ((com.google.android.gms.plus.internal.e) ji()).a(callback, 2, 1, -1, null);
        } catch (RemoteException e) {
            callback.a(DataHolder.dd(8), null);
        }
    }

    public void revokeAccess(com.google.android.gms.common.api.a.b<Status> resultHolder) {
        dY();
        // Runs first: the cached person is cleared and rW is called before the revoke request, and
        // a RemoteException there throws IllegalStateException, so the revoke is never sent.
        clearDefaultAccount();
        RevokeAccessCallback callback = new RevokeAccessCallback(resultHolder);
        try {
            ((com.google.android.gms.plus.internal.e) ji()).b(callback);
        } catch (RemoteException e) {
            // Code 8 with a null bundle, so RevokeAccessCallback builds a Status without a
            // pendingIntent.
            callback.j(8, null);
        }
    }

    public void clearDefaultAccount() {
        dY();
        try {
            // Cleared before the remote call, so the cache stays empty even when rW throws.
            currentPerson = null;
            ((com.google.android.gms.plus.internal.e) ji()).rW();
            return;
        } catch (RemoteException e) {
            throw new IllegalStateException(e);
        }
    }

    public ICancelToken loadVisiblePeople(com.google.android.gms.common.api.a.b<People.LoadPeopleResult> resultHolder, String pageToken) {
        // Uses orderBy 0; the three-argument overload lets the caller choose.
        return loadVisiblePeople(resultHolder, 0, pageToken);
    }

    public void loadPerson(com.google.android.gms.common.api.a.b<FirstPartyPeople.LoadPersonResult> resultHolder, String personId) {
        dY();
        PersonCallback callback = new PersonCallback(resultHolder);
        try {
            ((com.google.android.gms.plus.internal.e) ji()).e(callback, personId);
        } catch (RemoteException e) {
            // A local failure gives a LoadPersonResult with status code 8 and a null person.
            callback.a(8, null);
        }
    }

    /**
     * Wraps a moments reply; a null DataHolder, as passed after any failed status, gives a null
     * buffer, and release then does nothing.
     */
    static final class LoadMomentsResultImpl implements Moments.LoadMomentsResult {
        private final Status status;
        private final String nextPageToken;
        private final String updated;
        private final MomentBuffer momentBuffer;

        public LoadMomentsResultImpl(Status status, DataHolder dataHolder, String nextPageToken, String updated) {
            this.status = status;
            this.nextPageToken = nextPageToken;
            this.updated = updated;
            momentBuffer = dataHolder != null ? new MomentBuffer(dataHolder) : null;
        }

        @Override
        public Status getStatus() {
            return status;
        }

        @Override
        public MomentBuffer getMomentBuffer() {
            return momentBuffer;
        }

        @Override
        public String getNextPageToken() {
            return nextPageToken;
        }

        @Override
        public void release() {
            if (momentBuffer != null) {
                momentBuffer.release();
            }
        }
    }

    /**
     * Same shape as the moments result: a null DataHolder gives a null PersonBuffer and a release
     * that does nothing.
     */
    static final class LoadPeopleResultImpl implements People.LoadPeopleResult {
        private final Status status;
        private final String nextPageToken;
        private final PersonBuffer personBuffer;

        public LoadPeopleResultImpl(Status status, DataHolder dataHolder, String nextPageToken) {
            this.status = status;
            this.nextPageToken = nextPageToken;
            personBuffer = dataHolder != null ? new PersonBuffer(dataHolder) : null;
        }

        @Override
        public Status getStatus() {
            return status;
        }

        @Override
        public PersonBuffer getPersonBuffer() {
            return personBuffer;
        }

        @Override
        public String getNextPageToken() {
            return nextPageToken;
        }

        @Override
        public void release() {
            if (personBuffer != null) {
                personBuffer.release();
            }
        }
    }

    /**
     * Has no buffer to release; person is null whenever the call failed locally.
     */
    static final class LoadPersonResultImpl implements FirstPartyPeople.LoadPersonResult {
        private final Status status;
        private final Person person;

        public LoadPersonResultImpl(Status status, Person person) {
            this.status = status;
            this.person = person;
        }

        @Override
        public Person getPerson() {
            return person;
        }

        @Override
        public Status getStatus() {
            return status;
        }
    }

    static final class StatusCallback extends PlusCallbackAdapter {
        private final com.google.android.gms.common.api.a.b<Status> resultHolder;

        public StatusCallback(com.google.android.gms.common.api.a.b<Status> resultHolder) {
            this.resultHolder = resultHolder;
        }

        /**
         * The only override, so replies arriving through any other callback method never reach the
         * holder.
         */
        @Override
        public void bw(Status status) {
            this.resultHolder.f(status);
        }
    }

    static final class MomentsCallback extends PlusCallbackAdapter {
        private final com.google.android.gms.common.api.a.b<Moments.LoadMomentsResult> resultHolder;

        public MomentsCallback(com.google.android.gms.common.api.a.b<Moments.LoadMomentsResult> resultHolder) {
            this.resultHolder = resultHolder;
        }

        @Override
        public void a(DataHolder dataHolder, String nextPageToken, String update) {
            // The resolution is taken from "pendingIntent" in the holder's metadata when metadata
            // exists; a holder from DataHolder.dd(8) yields code 8 here.
            Status status = new Status(dataHolder.getStatusCode(), null, dataHolder.getMetadata() == null ? null : (PendingIntent) dataHolder.getMetadata().getParcelable("pendingIntent"));
            // On failure the holder is closed and dropped, so the result carries no buffer: for
            // code 8 isSuccess is false, the holder closes, and the result has a null MomentBuffer
            // plus whatever page tokens came in (null for a local failure).
            if (!status.isSuccess() && dataHolder != null) {
                if (!dataHolder.isClosed()) {
                    dataHolder.close();
                }
                dataHolder = null;
            }
            // A successful reply keeps its open holder inside the result; the receiver must call
            // release to close it.
            this.resultHolder.f(new LoadMomentsResultImpl(status, dataHolder, nextPageToken, update));
        }
    }

    static final class PeopleCallback extends PlusCallbackAdapter {
        private final com.google.android.gms.common.api.a.b<People.LoadPeopleResult> resultHolder;

        public PeopleCallback(com.google.android.gms.common.api.a.b<People.LoadPeopleResult> resultHolder) {
            this.resultHolder = resultHolder;
        }

        @Override
        public void a(DataHolder dataHolder, String nextPageToken) {
            // Same status building as MomentsCallback: code from the holder and an optional
            // "pendingIntent" from its metadata.
            Status status = new Status(dataHolder.getStatusCode(), null, dataHolder.getMetadata() == null ? null : (PendingIntent) dataHolder.getMetadata().getParcelable("pendingIntent"));
            if (!status.isSuccess() && dataHolder != null) {
                if (!dataHolder.isClosed()) {
                    dataHolder.close();
                }
                dataHolder = null;
            }
            // On success the holder stays open inside the PersonBuffer until the result is
            // released.
            this.resultHolder.f(new LoadPeopleResultImpl(status, dataHolder, nextPageToken));
        }
    }

    static final class PersonCallback extends PlusCallbackAdapter {
        private final com.google.android.gms.common.api.a.b<FirstPartyPeople.LoadPersonResult> resultHolder;

        public PersonCallback(com.google.android.gms.common.api.a.b<FirstPartyPeople.LoadPersonResult> resultHolder) {
            this.resultHolder = resultHolder;
        }

        @Override
        public void a(int statusCode, th person) {
            // Neither a message nor a resolution is attached; only the code reaches the Status.
            Status status = new Status(statusCode, null, null);
            this.resultHolder.f(new LoadPersonResultImpl(status, person));
        }
    }

    static final class RevokeAccessCallback extends PlusCallbackAdapter {
        private final com.google.android.gms.common.api.a.b<Status> resultHolder;

        public RevokeAccessCallback(com.google.android.gms.common.api.a.b<Status> resultHolder) {
            this.resultHolder = resultHolder;
        }

        @Override
        public void j(int statusCode, Bundle bundle) {
            // A null bundle, as in the local failure of revokeAccess, gives a Status without a
            // resolution.
            PendingIntent intent = bundle == null ? null : (PendingIntent) bundle.getParcelable("pendingIntent");
            Status status = new Status(statusCode, null, intent);
            this.resultHolder.f(status);
        }
    }
}
