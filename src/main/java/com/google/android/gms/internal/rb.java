/*
 * Turns each people API call into one call on the service from ji, paired with a Reply that
 * remembers the holder and the kind of answer to build. When the service answers, Reply wraps the
 * status code, rows and values into a Status or a PeopleResult and passes it to the holder's f.
 * Aggregated loads first turn the rows into an aggregated buffer. Change notices take a separate
 * path: each registered listener gets a DataChanged, kept in listeners so that unregistering sends
 * the same object. Image loads and setAvatar catch RemoteException and answer through the holder;
 * every other call throws it to the caller.
 */
package com.google.android.gms.internal;

import android.content.Context;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Looper;
import android.os.RemoteException;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.a;
import com.google.android.gms.common.api.e;
import com.google.android.gms.common.data.DataHolder;
import com.google.android.gms.common.internal.ICancelToken;
import com.google.android.gms.common.internal.i;
import com.google.android.gms.common.internal.q;
import com.google.android.gms.people.Autocomplete;
import com.google.android.gms.people.Graph;
import com.google.android.gms.people.GraphUpdate;
import com.google.android.gms.people.Images;
import com.google.android.gms.people.Notifications;
import com.google.android.gms.people.model.AggregatedPersonBuffer;
import com.google.android.gms.people.model.AutocompleteBuffer;
import com.google.android.gms.people.model.AvatarReference;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The people client: binds the people service ({@link IPeopleService}) and completes each call
 * (the holder h) from the service's answer to the callbacks it passes. A request that the service
 * throws on fails the call, and an image load that cannot be sent returns no cancel token.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public class rb extends i<IPeopleService> {
    /** What an answer completes: a Status, a people result, or an aggregated people result. */
    private static final int STATUS = 0;
    private static final int RESULT = 1;
    private static final int AGGREGATED = 2;

    // Maps each app listener to the DataChanged registered for it. A second registration of the
    // same listener replaces the stored entry.
    private final Map<Notifications.OnDataChanged, IPeopleCallbacks> listeners =
            new HashMap<Notifications.OnDataChanged, IPeopleCallbacks>();

    public rb(Context context, Looper looper, GoogleApiClient.ConnectionCallbacks callbacks,
            GoogleApiClient.OnConnectionFailedListener listener) {
        super(context, looper, callbacks, listener);
    }

    @Override
    protected String bO() {
        return "com.google.android.gms.people.service.START";
    }

    @Override
    protected String bP() {
        return IPeopleService.a.DESCRIPTOR;
    }

    @Override
    protected IPeopleService q(IBinder binder) {
        return IPeopleService.a.asInterface(binder);
    }

    @Override
    protected void a(q broker, i.d callbacks) throws RemoteException {
        // Makes the same connection request as the location client: the fixed number, the package
        // name and an empty Bundle.
        broker.i(callbacks, 6776000, getContext().getPackageName(), new Bundle());
    }

    // Graph

    public void a(a.b h, boolean oneAccount, boolean includePages, String accountName, String pageId, int sortOrder)
            throws RemoteException {
        // Owners come back as rows, read through getOwners of the PeopleResult.
        ji().loadOwners(new Reply(h, RESULT), oneAccount, includePages, accountName, pageId, sortOrder);
    }

    public void a(a.b h, String accountName, String pageId, String circleId, int circleType, String namePrefix,
            boolean getVisibility) throws RemoteException {
        ji().loadCircles(new Reply(h, RESULT), accountName, pageId, circleId, circleType, namePrefix, getVisibility);
    }

    public void a(a.b h, String accountName, String pageId, Graph.LoadPeopleOptions options) throws RemoteException {
        // Only the filter circle id and the query are taken from options. No gaia id is sent, and
        // the order is always by name.
        ji().loadPeople(new Reply(h, RESULT), accountName, pageId, options.getFilterCircleId(), options.getQuery(), null,
                Graph.SORT_ORDER_NAME);
    }

    /** Aggregated people: the people of the graph, with no device contacts merged in. */
    public void a(a.b h, String accountName, String pageId, boolean includeInvisible, String query, boolean peopleOnly,
            int projection, int extraColumns, String gaiaId, boolean includeEvergreenPeople, int sortOrder)
            throws RemoteException {
        Reply reply = new Reply(h, AGGREGATED);
        // Kept on the Reply because it is needed only when the answer arrives and aggregate builds
        // the buffer. Other replies leave it at 0.
        reply.extraColumns = extraColumns;
        ji().loadPeople(reply, accountName, pageId, null, query, gaiaId, sortOrder);
    }

    public void a(a.b h, String accountName, String pageId, String query, int searchFields, boolean peopleOnly,
            int projection, int extraColumns, String gaiaId, boolean includeEvergreenPeople, int sortOrder,
            int gaiaEdgeTypes) throws RemoteException {
        // Answered as a plain result, so the rows arrive unaggregated through getPeople.
        ji().loadPeople(new Reply(h, RESULT), accountName, pageId, null, query, gaiaId, sortOrder);
    }

    public void b(a.b h, String contactInfo, String gaiaId, int gaiaEdgeTypes) throws RemoteException {
        ji().loadContactsGaiaIds(new Reply(h, RESULT), contactInfo, gaiaId);
    }

    // GraphUpdate

    public void a(a.b h, String accountName, String pageId, String circleName, String circleType) throws RemoteException {
        // Answered as a result rather than a status, so the new circle's id can be read from the
        // circle_id value.
        ji().addCircle(new Reply(h, RESULT), accountName, pageId, circleName, circleType);
    }

    public void a(a.b h, String accountName, String pageId, String circleId) throws RemoteException {
        // Answered as a bare Status; any rows or values the service returns are not kept.
        ji().removeCircle(new Reply(h, STATUS), accountName, pageId, circleId);
    }

    public void a(a.b h, String accountName, String pageId, String circleId, String circleName, Boolean visible,
            String circleType) throws RemoteException {
        ji().updateCircle(new Reply(h, STATUS), accountName, pageId, circleId, circleName, visible, circleType);
    }

    public void a(a.b h, String accountName, String pageId, String circleId, boolean visible) throws RemoteException {
        // Name and type are sent as null, and visible is boxed to a Boolean.
        ji().updateCircle(new Reply(h, STATUS), accountName, pageId, circleId, null, visible, null);
    }

    /** The visibility of a circle on the account's own profile. */
    public void d(a.b h, String accountName, String circleId, boolean visible) throws RemoteException {
        ji().updateCircle(new Reply(h, STATUS), accountName, null, circleId, null, visible, null);
    }

    public void a(a.b h, String accountName, String pageId, String circleId, List memberIds) throws RemoteException {
        // Adds memberIds and removes nothing, with the last flag true here and false in the
        // overload below. The answer's member_ids value is read through getMemberIds.
        ji().updateCircleMembers(new Reply(h, RESULT), accountName, pageId, circleId, memberIds,
                Collections.<String>emptyList(), true);
    }

    public void a(a.b h, String accountName, String pageId, String circleId, List addedIds, List removedIds, ki update)
            throws RemoteException {
        // Sends both lists with the flag false.
        ji().updateCircleMembers(new Reply(h, RESULT), accountName, pageId, circleId, addedIds, removedIds, false);
    }

    public void e(a.b h, String accountName, String pageId) throws RemoteException {
        // This check sends false and is answered as a result, so isConsentNeeded can read
        // consent_needed. The update below sends true and gets only a Status.
        ji().addToCircleConsent(new Reply(h, RESULT), accountName, pageId, false);
    }

    public void f(a.b h, String accountName, String pageId) throws RemoteException {
        ji().addToCircleConsent(new Reply(h, STATUS), accountName, pageId, true);
    }

    // Images: each load hands back the token that cancels it

    public ICancelToken s(a.b h, String url) {
        // Delegates with width and height 0.
        return a(h, url, 0, 0);
    }

    public ICancelToken a(a.b h, String url, int width, int height) {
        try {
            return ji().loadImage(new Reply(h, RESULT), url, width, height);
        } catch (RemoteException e) {
            h.f(new PeopleResult(Status.TQ, null, null));
            return null;
        }
    }

    public ICancelToken a(a.b h, long avatarId) {
        try {
            // Loads by avatar id with width and height 0, and fails the same way as the url load.
            return ji().loadImageById(new Reply(h, RESULT), avatarId, 0, 0);
        } catch (RemoteException e) {
            h.f(new PeopleResult(Status.TQ, null, null));
            return null;
        }
    }

    /** The owner's avatar at its own size (avatarSize 0) or as a square of avatarSize. */
    public ICancelToken a(a.b h, String accountName, String pageId, int avatarSize) {
        // For example, an avatarSize of 64 asks b for 64 by 64.
        return b(h, accountName, pageId, avatarSize, avatarSize);
    }

    public ICancelToken b(a.b h, String accountName, String pageId, int height, int width) {
        try {
            // b takes height before width, but the service gets width first, so the two swap here.
            return ji().loadOwnerAvatar(new Reply(h, RESULT), accountName, pageId, width, height);
        } catch (RemoteException e) {
            h.f(new PeopleResult(Status.TQ, null, null));
            return null;
        }
    }

    public ICancelToken a(a.b h, AvatarReference avatar, Images.LoadImageOptions options) {
        // Null options load at size 0. For example, an image size of 96 loads the avatar's
        // location at 96 by 96.
        int size = options != null ? options.getImageSize() : 0;
        return a(h, avatar.getLocation(), size, size);
    }

    public void a(a.b h, String accountName, String pageId, Uri uri, boolean isDefault) {
        try {
            // setAvatar returns nothing, so a send failure is reported only through the holder,
            // and this method never throws.
            ji().setAvatar(new Reply(h, RESULT), accountName, pageId, uri, isDefault);
        } catch (RemoteException e) {
            h.f(new PeopleResult(Status.TQ, null, null));
        }
    }

    // Notifications and sync

    public void a(GoogleApiClient apiClient, Notifications.OnDataChanged listener, String accountName, String pageId,
            int scopes) throws RemoteException {
        // DataChanged holds the wrapper from apiClient.h, and the entry goes into listeners before
        // registering.
        DataChanged callbacks = new DataChanged(apiClient.h(listener));
        synchronized (listeners) {
            listeners.put(listener, callbacks);
        }
        ji().registerListener(callbacks, accountName, pageId, scopes);
    }

    public void b(GoogleApiClient apiClient, Notifications.OnDataChanged listener) throws RemoteException {
        IPeopleCallbacks callbacks;
        synchronized (listeners) {
            // Because removal happens under the lock, a second unregister of the same listener
            // finds nothing and sends nothing.
            callbacks = listeners.remove(listener);
        }
        if (callbacks != null) {
            ji().unregisterListener(callbacks);
        }
    }

    public void b(String accountName, String pageId, long lastSyncTime, boolean syncRequested, boolean syncAll)
            throws RemoteException {
        // Passed through unchanged; this call has no reply object.
        ji().requestSync(accountName, pageId, lastSyncTime, syncRequested, syncAll);
    }

    // Interaction feedback and autocomplete

    public void g(a.b h, String personId, int interactionType) throws RemoteException {
        // Reports one person at position 0, stamped with the current time.
        ji().reportInteraction(new Reply(h, STATUS), Collections.singletonList(personId), 0, interactionType,
                System.currentTimeMillis());
    }

    /** The entries of the buffer, and the position of the one picked (-1: none). */
    public void a(a.b h, AutocompleteBuffer buffer, int position, int interactionType, long timestamp)
            throws RemoteException {
        List<String> ids = new ArrayList<String>();
        // The ids keep the buffer's order, so position indexes them. With three entries and the
        // second picked, position 1 names ids.get(1).
        for (int index = 0; index < buffer.getCount(); index++) {
            ids.add(buffer.getGaiaId(index));
        }
        ji().reportInteraction(new Reply(h, STATUS), ids, position, interactionType, timestamp);
    }

    public void a(a.b h, String query, Autocomplete.AutocompleteOptions options) throws RemoteException {
        // The account and the maximum number of results come from options; the query comes from
        // the argument.
        ji().autocomplete(new Reply(h, RESULT), options.getAccountName(), query, options.getMaxResults());
    }

    // Contacts sync

    public void k(Uri rawContactUri) throws RemoteException {
        ji().syncRawContact(rawContactUri);
    }

    public void T(boolean enabled) throws RemoteException {
        ji().setSyncToContactsEnabled(enabled);
    }

    public boolean isSyncToContactsEnabled() throws RemoteException {
        // Returns the service's answer directly, with no reply object.
        return ji().isSyncToContactsEnabled();
    }

    public void a(a.b h, String accountName, boolean syncEverything, String[] circleIds) throws RemoteException {
        // Settings changes are answered with a bare Status.
        ji().setSyncToContactsSettings(new Reply(h, STATUS), accountName, syncEverything, circleIds);
    }

    /** Completes a holder from the service's answer. */
    private final class Reply extends IPeopleCallbacks.a {
        private final com.google.android.gms.common.api.a.b holder;
        /**
         * One of STATUS, RESULT or AGGREGATED, fixed for each call.
         */
        private final int kind;
        /**
         * Set by the aggregated load right after construction, and 0 for every other reply.
         */
        int extraColumns;

        Reply(com.google.android.gms.common.api.a.b holder, int kind) {
            this.holder = holder;
            this.kind = kind;
        }

        @Override
        public void a(int statusCode, Bundle values, DataHolder rows) {
            Status status = new Status(statusCode);
            if (kind == STATUS) {
                holder.f(status);
            } else if (kind == AGGREGATED && rows != null) {
                // The rows go to the buffer and the result's own rows are null, so release frees
                // only the buffer.
                holder.f(new PeopleResult(status, null, values, aggregate(rows, values)));
            } else {
                holder.f(new PeopleResult(status, rows, values));
            }
        }

        /** Each row of the graph is a person of its own: no device contact is merged in. */
        private AggregatedPersonBuffer aggregate(DataHolder rows, Bundle values) {
            qv graphRows = new qv();
            qv contactRows = new qv();
            ArrayList<String> gaiaIds = new ArrayList<String>();
            // For example, three rows give graphRows 0, 1, 2, contactRows -1, -1, -1, and the
            // three gaia_id values in row order.
            for (int row = 0; row < rows.getCount(); row++) {
                graphRows.add(row);
                contactRows.add(-1);
                gaiaIds.add(rows.getString("gaia_id", row));
            }
            // Null values become Bundle.EMPTY, which is passed twice to rj. The contacts cursor is
            // an empty MatrixCursor with only an _id column.
            Bundle extras = values != null ? values : Bundle.EMPTY;
            return new rj(rows, new MatrixCursor(new String[] {"_id"}), getContext(), rows.getCount(), graphRows,
                    contactRows, gaiaIds, new HashMap<String, String>(), extraColumns, extras, extras);
        }

        /**
         * Reply ignores change notices; only DataChanged reacts to them.
         */
        @Override
        public void onDataChanged(String accountName, String pageId, int scopes) {
        }
    }

    /** Tells a registered listener, on the GoogleApiClient's looper, of a change. */
    private static final class DataChanged extends IPeopleCallbacks.a {
        private final e<Notifications.OnDataChanged> listener;

        DataChanged(e<Notifications.OnDataChanged> listener) {
            this.listener = listener;
        }

        /**
         * Result answers are ignored; this object only relays change notices.
         */
        @Override
        public void a(int statusCode, Bundle values, DataHolder rows) {
        }

        @Override
        public void onDataChanged(final String accountName, final String pageId, final int scopes) {
            // The three values are captured and handed unchanged to the target's onDataChanged; iu
            // does nothing.
            listener.a(new e.b<Notifications.OnDataChanged>() {
                @Override
                public void g(Notifications.OnDataChanged target) {
                    target.onDataChanged(accountName, pageId, scopes);
                }

                @Override
                public void iu() {
                }
            });
        }
    }

    /** The result of a people load or update: the rows and the values the service answered. */
    static final class PeopleResult implements Graph.LoadOwnersResult, Graph.LoadCirclesResult, Graph.LoadPeopleResult,
            Graph.LoadAggregatedPeopleResult, Graph.LoadPeopleForAggregationResult, Graph.LoadContactsGaiaIdsResult,
            GraphUpdate.AddCircleResult, GraphUpdate.LoadAddToCircleConsentResult, GraphUpdate.UpdatePersonCircleResult,
            GraphUpdate.a, Images.LoadImageResult, Images.SetAvatarResult, Autocomplete.AutocompleteResult {
        private final Status status;
        private final DataHolder rows;
        private final Bundle values;
        /**
         * Set only for aggregated answers, and in that case rows is null.
         */
        private final AggregatedPersonBuffer aggregated;

        PeopleResult(Status status, DataHolder rows, Bundle values) {
            this(status, rows, values, null);
        }

        PeopleResult(Status status, DataHolder rows, Bundle values, AggregatedPersonBuffer aggregated) {
            this.status = status;
            this.rows = rows;
            // Null values become Bundle.EMPTY, so the value getters return null or false instead
            // of throwing. For example, a failed image load gives null from getBitmap and false
            // from isConsentNeeded.
            this.values = values != null ? values : Bundle.EMPTY;
            this.aggregated = aggregated;
        }

        @Override
        public Status getStatus() {
            return status;
        }

        @Override
        public DataHolder getOwners() {
            // getOwners, getCircles, getPeople and getGaiaIds all return the same rows; which one
            // makes sense depends on the call that built the result.
            return rows;
        }

        @Override
        public DataHolder getCircles() {
            return rows;
        }

        @Override
        public DataHolder getPeople() {
            return rows;
        }

        @Override
        public DataHolder getGaiaIds() {
            return rows;
        }

        @Override
        public AggregatedPersonBuffer getAggregatedPeople() {
            return aggregated;
        }

        @Override
        public AutocompleteBuffer getAutocompleteEntries() {
            // Returns a new buffer over the same rows on every call; null rows give null.
            return rows != null ? new AutocompleteBuffer(rows) : null;
        }

        @Override
        public String getCircleId() {
            return values.getString("circle_id");
        }

        @Override
        public boolean isConsentNeeded() {
            return values.getBoolean("consent_needed");
        }

        @Override
        public List<String> getMemberIds() {
            return values.getStringArrayList("member_ids");
        }

        @Override
        public Bitmap getBitmap() {
            return values.getParcelable("image");
        }

        @Override
        public String getAvatarUrl() {
            return values.getString("avatar_url");
        }

        @Override
        public void release() {
            // Releases the aggregated buffer if there is one, and otherwise closes the rows. A
            // result with neither, such as a failed load, does nothing.
            if (aggregated != null) {
                aggregated.release();
            } else if (rows != null) {
                rows.close();
            }
        }
    }
}
