/*
 * Declares the people service as a binder interface. Most requests take the client's
 * IPeopleCallbacks, and the image loads also return an ICancelToken. The calls without callbacks
 * give nothing back beyond a RemoteException, except isSyncToContactsEnabled, which returns its
 * result directly. The service extends the nested class a, which registers under DESCRIPTOR so
 * that asInterface can find it.
 */
package com.google.android.gms.internal;

import android.net.Uri;
import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.common.internal.ICancelToken;

import java.util.List;

/**
 * The people service that the client {@link rb} talks to. Each request answers through the
 * callbacks' {@link IPeopleCallbacks#a}; a null page id stands for the account itself.
 */
public interface IPeopleService extends IInterface {
    /** The owners of one account (oneAccount) or of all, with their pages when includePages. */
    void loadOwners(IPeopleCallbacks callbacks, boolean oneAccount, boolean includePages, String accountName, String pageId,
            int sortOrder) throws RemoteException;

    /** Circles, filtered by those of the filters that are given (type -999 is none). */
    void loadCircles(IPeopleCallbacks callbacks, String accountName, String pageId, String circleId, int circleType,
            String namePrefix, boolean getVisibility) throws RemoteException;

    /** People, filtered by those of circle, name or email prefix and gaia id that are given. */
    void loadPeople(IPeopleCallbacks callbacks, String accountName, String pageId, String circleId, String query, String gaiaId,
            int sortOrder) throws RemoteException;

    /**
     * Takes no account name or page id, unlike the other loads.
     */
    void loadContactsGaiaIds(IPeopleCallbacks callbacks, String contactInfo, String gaiaId) throws RemoteException;

    /** Answers the new circle's id as "circle_id". */
    void addCircle(IPeopleCallbacks callbacks, String accountName, String pageId, String name, String circleType)
            throws RemoteException;

    /**
     * Takes the circle's id, as updateCircle and updateCircleMembers do.
     */
    void removeCircle(IPeopleCallbacks callbacks, String accountName, String pageId, String circleId) throws RemoteException;

    /** Changes the values given (not null). */
    void updateCircle(IPeopleCallbacks callbacks, String accountName, String pageId, String circleId, String name,
            Boolean visible, String circleType) throws RemoteException;

    /**
     * Adds and removes members of a circle; replace first empties it. Answers the members as
     * "member_ids".
     */
    void updateCircleMembers(IPeopleCallbacks callbacks, String accountName, String pageId, String circleId,
            List<String> added, List<String> removed, boolean replace) throws RemoteException;

    /** Answers "consent_needed"; dismiss records the user's agreement first. */
    void addToCircleConsent(IPeopleCallbacks callbacks, String accountName, String pageId, boolean dismiss)
            throws RemoteException;

    /** Answers the image (scaled when width and height are given) as "image". */
    ICancelToken loadImage(IPeopleCallbacks callbacks, String url, int width, int height) throws RemoteException;

    /**
     * Same as loadImage, but names the image by avatarId; width and height work as they do there.
     */
    ICancelToken loadImageById(IPeopleCallbacks callbacks, long avatarId, int width, int height) throws RemoteException;

    /**
     * Loads the avatar of the account, or of its page when pageId is given; width and height work
     * as in loadImage.
     */
    ICancelToken loadOwnerAvatar(IPeopleCallbacks callbacks, String accountName, String pageId, int width, int height)
            throws RemoteException;

    /** Answers the avatar's url as "avatar_url". */
    void setAvatar(IPeopleCallbacks callbacks, String accountName, String pageId, Uri uri, boolean isDefault)
            throws RemoteException;

    /**
     * The listener is told through onDataChanged rather than through a, and scopes uses the same
     * bits that onDataChanged reports.
     */
    void registerListener(IPeopleCallbacks listener, String accountName, String pageId, int scopes) throws RemoteException;

    /**
     * Identifies the registration by the listener object alone.
     */
    void unregisterListener(IPeopleCallbacks listener) throws RemoteException;

    /**
     * Has no callbacks, so nothing tells the caller when the sync ends.
     */
    void requestSync(String accountName, String pageId, long lastSyncTime, boolean syncRequested, boolean syncAll)
            throws RemoteException;

    /**
     * Answers through the callbacks; ids is a list, so one report can cover several ids.
     */
    void reportInteraction(IPeopleCallbacks callbacks, List<String> ids, int position, int interactionType, long timestamp)
            throws RemoteException;

    /**
     * Unlike loadPeople, takes no page id and caps the results at maxResults.
     */
    void autocomplete(IPeopleCallbacks callbacks, String accountName, String query, int maxResults) throws RemoteException;

    /**
     * Takes one content Uri and returns nothing, so a failure shows only as a RemoteException.
     */
    void syncRawContact(Uri rawContactUri) throws RemoteException;

    /**
     * Paired with isSyncToContactsEnabled, which returns the flag directly rather than through
     * callbacks.
     */
    void setSyncToContactsEnabled(boolean enabled) throws RemoteException;

    boolean isSyncToContactsEnabled() throws RemoteException;

    /**
     * Answers through the callbacks, unlike setSyncToContactsEnabled.
     */
    void setSyncToContactsSettings(IPeopleCallbacks callbacks, String accountName, boolean syncEverything, String[] circleIds)
            throws RemoteException;

    /**
     * The service's side. The service lives in the process of its host, which hands its binder to
     * the client as is, so the client finds the service as the binder's local interface.
     */
    abstract class a extends Binder implements IPeopleService {
        /**
         * The interface token shared by attachInterface and queryLocalInterface.
         */
        public static final String DESCRIPTOR = "com.google.android.gms.people.internal.IPeopleService";

        public a() {
            // Makes queryLocalInterface on this binder return this object.
            attachInterface(this, DESCRIPTOR);
        }

        public static IPeopleService asInterface(IBinder binder) {
            // Null for a null binder, and for a binder with no local interface under DESCRIPTOR.
            IInterface local = binder == null ? null : binder.queryLocalInterface(DESCRIPTOR);
            // The instanceof test keeps out a local interface of another type, so callers must
            // check for null.
            return local instanceof IPeopleService ? (IPeopleService) local : null;
        }

        @Override
        public IBinder asBinder() {
            // The service object is its own binder.
            return this;
        }
    }
}
