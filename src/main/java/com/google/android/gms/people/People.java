/*
 * Wires the people API into GoogleApiClient: API pairs CLIENT_BUILDER, which builds an rb from the
 * context, looper and connection listeners, with CLIENT_KEY. The static Api fields hold the
 * implementations callers use. Each call is a subclass of a or b: its constructor passes
 * CLIENT_KEY, and a(Api.a) casts the client to rb before the subclass runs its request.
 */
package com.google.android.gms.people;

import android.content.Context;
import android.os.Looper;
import android.os.RemoteException;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.internal.ICancelToken;
import com.google.android.gms.common.internal.d;
import com.google.android.gms.internal.GraphUpdateImpl;
import com.google.android.gms.internal.ImagesImpl;
import com.google.android.gms.internal.InteractionFeedbackImpl;
import com.google.android.gms.internal.NotificationsImpl;
import com.google.android.gms.internal.PeopleGraphImpl;
import com.google.android.gms.internal.SyncImpl;
import com.google.android.gms.internal.rb;
import com.google.android.gms.internal.rr;
import com.google.android.gms.internal.rs;

/** The entry point of the people API: add {@link #API} to a GoogleApiClient, then call the APIs below. */
public final class People {
    /**
     * One key object, used both by API and by the constructor of a, so calls and the client built
     * for API share it.
     */
    static final Api.c<rb> CLIENT_KEY = new Api.c<rb>();

    private static final Api.b<rb, Api.ApiOptions.NoOptions> CLIENT_BUILDER = new Api.b<rb, Api.ApiOptions.NoOptions>() {
        @Override
        public rb a(Context context, Looper looper, d settings, Api.ApiOptions.NoOptions options,
                GoogleApiClient.ConnectionCallbacks callbacks, GoogleApiClient.OnConnectionFailedListener listener) {
            return new rb(context, looper, callbacks, listener);
        }

        @Override
        public int getPriority() {
            return Integer.MAX_VALUE;
        }
    };

    public static final Api<Api.ApiOptions.NoOptions> API = new Api<Api.ApiOptions.NoOptions>(CLIENT_BUILDER, CLIENT_KEY);

    /**
     * Built once, when People is first loaded, and shared by every caller.
     */
    public static final Graph GraphApi = new PeopleGraphImpl();
    public static final GraphUpdate GraphUpdateApi = new GraphUpdateImpl();
    public static final Images ImageApi = new ImagesImpl();
    public static final Notifications NotificationApi = new NotificationsImpl();
    public static final Sync SyncApi = new SyncImpl();
    public static final InteractionFeedback InteractionFeedbackApi = new InteractionFeedbackImpl();
    public static final Autocomplete AutocompleteApi = new rr();
    public static final ContactsSync ContactsSyncApi = new rs();

    /**
     * Holds only static members, so instances are never made.
     */
    private People() {
    }

    /** A people call: it runs against the people client {@link rb}. */
    @SuppressWarnings("rawtypes")
    public abstract static class a extends com.google.android.gms.common.api.a.a_2 {
        private ICancelToken cancelToken;

        @SuppressWarnings("unchecked")
        public a() {
            super(CLIENT_KEY, null);
        }

        @Override
        protected void a(Api.a client) throws RemoteException {
            // Throws ClassCastException when the client is not an rb, so a call must run on the
            // client built for CLIENT_KEY.
            a((rb) client);
        }

        /**
         * Subclasses send their request here; a RemoteException passes out through a(Api.a).
         */
        protected abstract void a(rb client) throws RemoteException;

        /** Keeps the token that cancels the request this call made. */
        public void setCancelToken(ICancelToken cancelToken) {
            // Replaces any token set before.
            this.cancelToken = cancelToken;
        }
    }

    /** A people call whose result is its Status. */
    public abstract static class b extends a {
        @Override
        protected Result createFailedResult(Status status) {
            // A Status is itself a Result, so the failure becomes the call's result with no
            // wrapper.
            return status;
        }
    }

    /** A Status with a yes or no answer. */
    public static class BooleanResult implements Result {
        /**
         * Both fields are final, so a BooleanResult never changes after it is built.
         */
        private final Status status;
        private final boolean value;

        public BooleanResult(Status status, boolean value) {
            this.status = status;
            this.value = value;
        }

        @Override
        public Status getStatus() {
            return status;
        }

        public boolean getBoolean() {
            return value;
        }
    }
}
