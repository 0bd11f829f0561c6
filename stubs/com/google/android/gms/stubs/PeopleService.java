/*
 * Every call is answered from in-memory state that the host fills, never from a server. Nothing
 * outlives the process, and a caller sees data only after putOwner, putPerson and putImage have
 * been called.
 */
package com.google.android.gms.stubs;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.RemoteException;

import com.google.android.gms.common.data.DataHolder;
import com.google.android.gms.common.internal.ICancelToken;
import com.google.android.gms.internal.IPeopleCallbacks;
import com.google.android.gms.internal.IPeopleService;
import com.google.android.gms.internal.rd;
import com.google.android.gms.people.Graph;
import com.google.android.gms.people.Notifications;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

/**
 * Stand-in for the people service of the Google Play services app and the people server behind
 * it, which are not part of this project. It keeps in memory the owners (accounts and their pages)
 * and the people the host puts, each owner's circles, the user's add-to-circle consent, the images
 * the server holds, the interactions reported (which rank autocomplete) and the contacts sync
 * settings, and tells registered listeners of changes. An unknown owner is refused with status 5,
 * an unknown circle, person, image or type name with status 10. Images are answered on the main
 * looper, so a load can be cancelled until then. The host serves it through a {@link ServiceBroker}
 * for the action com.google.android.gms.people.service.START.
 */
public class PeopleService extends IPeopleService.a {
    private static final String[] OWNER_COLUMNS = {"account_name", "page_gaia_id", "display_name", "avatar"};
    private static final String[] CIRCLE_COLUMNS = {"circle_id", "name", "type", "visible"};
    private static final String[] PERSON_COLUMNS = {"gaia_id", "name", "email", "in_circle"};

    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Map<String, Owner> owners = new LinkedHashMap<String, Owner>();
    private final List<String> imageUrls = new ArrayList<String>();
    private final Map<String, Bitmap> images = new HashMap<String, Bitmap>();
    private final Map<String, Integer> interactions = new HashMap<String, Integer>();
    private final List<Listener> listeners = new ArrayList<Listener>();
    private final Map<String, Long> lastSyncs = new HashMap<String, Long>();
    private final List<Uri> syncedRawContacts = new ArrayList<Uri>();
    private final Map<String, String[]> contactsSyncCircles = new HashMap<String, String[]>();
    private boolean syncToContacts;
    private int nextCircleId;

    public PeopleService(Context context) {
        this.context = context;
    }

    /** An owner: an account (pageId null) or one of its pages, with its avatar's url. */
    public synchronized PeopleService putOwner(String accountName, String pageId, String displayName, String avatarUrl) {
        owners.put(key(accountName, pageId), new Owner(accountName, pageId, displayName, avatarUrl));
        return this;
    }

    /** A person the owner's graph knows. */
    public synchronized PeopleService putPerson(String accountName, String pageId, String gaiaId, String name, String email) {
        owner(accountName, pageId).people.put(gaiaId, new String[] {gaiaId, name, email});
        return this;
    }

    /** An image the server holds at url; its avatar id is returned. */
    public synchronized long putImage(String url, Bitmap image) {
        images.put(url, image);
        if (!imageUrls.contains(url)) {
            imageUrls.add(url);
        }
        return imageUrls.indexOf(url);
    }

    /** When each account last synced. */
    public synchronized Map<String, Long> getLastSyncs() {
        return new HashMap<String, Long>(lastSyncs);
    }

    /** The raw contacts synced on request, and the circles that sync to contacts per account. */
    public synchronized List<Uri> getSyncedRawContacts() {
        return new ArrayList<Uri>(syncedRawContacts);
    }

    public synchronized String[] getContactsSyncCircles(String accountName) {
        return contactsSyncCircles.get(accountName);
    }

    private static String key(String accountName, String pageId) {
        return accountName + "/" + (pageId == null ? "" : pageId);
    }

    private Owner owner(String accountName, String pageId) {
        Owner owner = owners.get(key(accountName, pageId));
        if (owner == null) {
            throw new IllegalArgumentException("No owner " + key(accountName, pageId));
        }
        return owner;
    }

    private static DataHolder rows(String[] columns, List<Object[]> rows) {
        return new DataHolder(columns, rows.toArray(new Object[0][]), 0, null);
    }

    private static void answer(IPeopleCallbacks callbacks, int statusCode, Bundle values, DataHolder rows) {
        callbacks.a(statusCode, values, rows);
    }

    @Override
    public void loadOwners(IPeopleCallbacks callbacks, boolean oneAccount, boolean includePages, String accountName,
            String pageId, final int sortOrder) {
        List<Object[]> rows = new ArrayList<Object[]>();
        synchronized (this) {
            if (oneAccount && !owners.containsKey(key(accountName, pageId))) {
                answer(callbacks, 5, null, null);
                return;
            }
            for (Owner owner : owners.values()) {
                boolean wanted = oneAccount ? owner == owners.get(key(accountName, pageId))
                        : includePages || owner.pageId == null;
                if (wanted) {
                    rows.add(new Object[] {owner.accountName, owner.pageId, owner.displayName, owner.avatarUrl});
                }
            }
        }
        final int column = sortOrder == Graph.SORT_ORDER_NAME ? 2 : 0;
        Collections.sort(rows, new Comparator<Object[]>() {
            @Override
            public int compare(Object[] a, Object[] b) {
                return String.valueOf(a[column]).compareToIgnoreCase(String.valueOf(b[column]));
            }
        });
        answer(callbacks, 0, null, rows(OWNER_COLUMNS, rows));
    }

    @Override
    public void loadCircles(IPeopleCallbacks callbacks, String accountName, String pageId, String circleId, int circleType,
            String namePrefix, boolean getVisibility) {
        List<Object[]> rows = new ArrayList<Object[]>();
        synchronized (this) {
            Owner owner = owners.get(key(accountName, pageId));
            if (owner == null) {
                answer(callbacks, 5, null, null);
                return;
            }
            for (Map.Entry<String, Circle> entry : owner.circles.entrySet()) {
                Circle circle = entry.getValue();
                if ((circleId == null || circleId.equals(entry.getKey()))
                        && (circleType == -999 || rd.aDV.get(circle.type) == circleType)
                        && (namePrefix == null || lower(circle.name).startsWith(lower(namePrefix)))) {
                    rows.add(new Object[] {entry.getKey(), circle.name, circle.type,
                            getVisibility ? String.valueOf(circle.visible) : null});
                }
            }
        }
        answer(callbacks, 0, null, rows(CIRCLE_COLUMNS, rows));
    }

    private static String lower(String text) {
        return text == null ? "" : text.toLowerCase(Locale.ROOT);
    }

    @Override
    public void loadPeople(IPeopleCallbacks callbacks, String accountName, String pageId, String circleId, String query,
            String gaiaId, int sortOrder) {
        List<Object[]> rows = new ArrayList<Object[]>();
        synchronized (this) {
            Owner owner = owners.get(key(accountName, pageId));
            if (owner == null || (circleId != null && !owner.circles.containsKey(circleId))) {
                answer(callbacks, owner == null ? 5 : 10, null, null);
                return;
            }
            for (String[] person : owner.people.values()) {
                if ((circleId == null || owner.circles.get(circleId).members.contains(person[0]))
                        && (query == null || matches(person, query)) && (gaiaId == null || gaiaId.equals(person[0]))) {
                    rows.add(new Object[] {person[0], person[1], person[2], String.valueOf(owner.inCircle(person[0]))});
                }
            }
        }
        if (sortOrder == Graph.SORT_ORDER_NAME) {
            Collections.sort(rows, new Comparator<Object[]>() {
                @Override
                public int compare(Object[] a, Object[] b) {
                    return lower((String) a[1]).compareTo(lower((String) b[1]));
                }
            });
        }
        answer(callbacks, 0, null, rows(PERSON_COLUMNS, rows));
    }

    /** Whether a word of the person's name, or the email, starts with the query. */
    private static boolean matches(String[] person, String query) {
        String prefix = lower(query);
        for (String word : lower(person[1]).split("\\s+")) {
            if (word.startsWith(prefix)) {
                return true;
            }
        }
        return lower(person[2]).startsWith(prefix);
    }

    @Override
    public void loadContactsGaiaIds(IPeopleCallbacks callbacks, String contactInfo, String gaiaId) {
        List<Object[]> rows = new ArrayList<Object[]>();
        Set<String> seen = new LinkedHashSet<String>();
        synchronized (this) {
            for (Owner owner : owners.values()) {
                for (String[] person : owner.people.values()) {
                    if ((contactInfo == null || contactInfo.equalsIgnoreCase(person[2]))
                            && (gaiaId == null || gaiaId.equals(person[0])) && seen.add(person[0])) {
                        rows.add(new Object[] {person[2], person[0]});
                    }
                }
            }
        }
        answer(callbacks, 0, null, rows(new String[] {"contact_info", "gaia_id"}, rows));
    }

    @Override
    public void addCircle(IPeopleCallbacks callbacks, String accountName, String pageId, String name, String circleType) {
        Bundle values = new Bundle();
        synchronized (this) {
            Owner owner = owners.get(key(accountName, pageId));
            if (owner == null || name == null || name.isEmpty() || !rd.aDV.containsKey(circleType)) {
                answer(callbacks, owner == null ? 5 : 10, null, null);
                return;
            }
            String circleId = "c" + (++nextCircleId);
            owner.circles.put(circleId, new Circle(name, circleType));
            values.putString("circle_id", circleId);
        }
        answer(callbacks, 0, values, null);
        changed(accountName, pageId, Notifications.TYPE_CIRCLES);
    }

    @Override
    public void removeCircle(IPeopleCallbacks callbacks, String accountName, String pageId, String circleId) {
        int code;
        synchronized (this) {
            Owner owner = owners.get(key(accountName, pageId));
            code = owner == null ? 5 : owner.circles.remove(circleId) == null ? 10 : 0;
        }
        answer(callbacks, code, null, null);
        if (code == 0) {
            changed(accountName, pageId, Notifications.TYPE_CIRCLES);
        }
    }

    @Override
    public void updateCircle(IPeopleCallbacks callbacks, String accountName, String pageId, String circleId, String name,
            Boolean visible, String circleType) {
        int code;
        synchronized (this) {
            Owner owner = owners.get(key(accountName, pageId));
            Circle circle = owner == null ? null : owner.circles.get(circleId);
            code = owner == null ? 5 : circle == null || (circleType != null && !rd.aDV.containsKey(circleType))
                    || (name != null && name.isEmpty()) ? 10 : 0;
            if (code == 0) {
                circle.name = name != null ? name : circle.name;
                circle.visible = visible != null ? visible : circle.visible;
                circle.type = circleType != null ? circleType : circle.type;
            }
        }
        answer(callbacks, code, null, null);
        if (code == 0) {
            changed(accountName, pageId, Notifications.TYPE_CIRCLES);
        }
    }

    @Override
    public void updateCircleMembers(IPeopleCallbacks callbacks, String accountName, String pageId, String circleId,
            List<String> added, List<String> removed, boolean replace) {
        Bundle values = new Bundle();
        synchronized (this) {
            Owner owner = owners.get(key(accountName, pageId));
            Circle circle = owner == null ? null : owner.circles.get(circleId);
            if (circle == null || !owner.people.keySet().containsAll(added)) {
                answer(callbacks, owner == null ? 5 : 10, null, null);
                return;
            }
            if (replace) {
                circle.members.clear();
            }
            circle.members.addAll(added);
            circle.members.removeAll(removed);
            values.putStringArrayList("member_ids", new ArrayList<String>(circle.members));
        }
        answer(callbacks, 0, values, null);
        changed(accountName, pageId, Notifications.TYPE_CIRCLES | Notifications.TYPE_PEOPLE);
    }

    @Override
    public void addToCircleConsent(IPeopleCallbacks callbacks, String accountName, String pageId, boolean dismiss) {
        Bundle values = new Bundle();
        synchronized (this) {
            Owner owner = owners.get(key(accountName, pageId));
            if (owner == null) {
                answer(callbacks, 5, null, null);
                return;
            }
            if (dismiss) {
                owner.consentNeeded = false;
            }
            values.putBoolean("consent_needed", owner.consentNeeded);
        }
        answer(callbacks, 0, values, null);
    }

    @Override
    public ICancelToken loadImage(IPeopleCallbacks callbacks, String url, int width, int height) {
        Bitmap image;
        synchronized (this) {
            image = url == null ? null : images.get(url);
        }
        return answerImage(callbacks, image, width, height);
    }

    @Override
    public ICancelToken loadImageById(IPeopleCallbacks callbacks, long avatarId, int width, int height) {
        String url;
        synchronized (this) {
            url = avatarId >= 0 && avatarId < imageUrls.size() ? imageUrls.get((int) avatarId) : null;
        }
        return loadImage(callbacks, url, width, height);
    }

    @Override
    public ICancelToken loadOwnerAvatar(IPeopleCallbacks callbacks, String accountName, String pageId, int width, int height) {
        Owner owner;
        synchronized (this) {
            owner = owners.get(key(accountName, pageId));
        }
        if (owner == null) {
            answer(callbacks, 5, null, null);
            return null;
        }
        return loadImage(callbacks, owner.avatarUrl, width, height);
    }

    /** Posts the image, scaled when a size is given; the token drops it until it is sent. */
    private ICancelToken answerImage(final IPeopleCallbacks callbacks, Bitmap image, int width, int height) {
        final Bundle values = new Bundle();
        if (image != null) {
            values.putParcelable("image", width > 0 && height > 0 ? Bitmap.createScaledBitmap(image, width, height, true) : image);
        }
        final boolean[] cancelled = new boolean[1];
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (!cancelled[0]) {
                    answer(callbacks, values.isEmpty() ? 10 : 0, values, null);
                }
            }
        });
        return new ICancelToken() {
            @Override
            public void cancel() {
                cancelled[0] = true;
            }

            @Override
            public IBinder asBinder() {
                // Unlike a real cancel token, this one has no binder behind it. Cancelling works
                // only for a caller holding this object directly in this process.
                return null;
            }
        };
    }

    /** Uploads the image at uri as the owner's avatar, or puts back the owner's first avatar. */
    @Override
    public void setAvatar(IPeopleCallbacks callbacks, String accountName, String pageId, Uri uri, boolean isDefault) {
        Bundle values = new Bundle();
        Bitmap image = null;
        if (!isDefault && uri != null) {
            try (InputStream in = context.getContentResolver().openInputStream(uri)) {
                image = BitmapFactory.decodeStream(in);
            } catch (IOException | SecurityException e) {
                image = null;
            }
        }
        synchronized (this) {
            Owner owner = owners.get(key(accountName, pageId));
            if (owner == null || (!isDefault && image == null)) {
                answer(callbacks, owner == null ? 5 : 10, null, null);
                return;
            }
            if (isDefault) {
                owner.avatarUrl = owner.defaultAvatarUrl;
            } else {
                // Unlike the real service, which uploads the image, this stores the decoded bitmap
                // only under a made-up avatar: url. Its avatar id comes from putImage, like any
                // image the host puts.
                owner.avatarUrl = "avatar:" + key(accountName, pageId) + "/" + imageUrls.size();
                putImage(owner.avatarUrl, image);
            }
            values.putString("avatar_url", owner.avatarUrl);
        }
        answer(callbacks, 0, values, null);
        changed(accountName, pageId, Notifications.TYPE_OWNERS);
    }

    @Override
    public synchronized void registerListener(IPeopleCallbacks listener, String accountName, String pageId, int scopes) {
        listeners.add(new Listener(listener, accountName, pageId, scopes));
    }

    @Override
    public synchronized void unregisterListener(IPeopleCallbacks listener) {
        for (int index = listeners.size() - 1; index >= 0; index--) {
            if (listeners.get(index).callbacks.asBinder() == listener.asBinder()) {
                listeners.remove(index);
            }
        }
    }

    /** Tells the listeners of the owner (or of all owners) whose scopes take in the change. */
    private void changed(String accountName, String pageId, int scopes) {
        List<Listener> toTell = new ArrayList<Listener>();
        synchronized (this) {
            for (Listener listener : listeners) {
                if ((listener.accountName == null || (listener.accountName.equals(accountName)
                        && key(accountName, listener.pageId).equals(key(accountName, pageId))))
                        && (listener.scopes & scopes) != 0) {
                    toTell.add(listener);
                }
            }
        }
        for (Listener listener : toTell) {
            listener.callbacks.onDataChanged(accountName, pageId, listener.scopes & scopes);
        }
    }

    /** Syncs the account (all, with syncAll) unless it synced after lastSyncTime and none is requested. */
    @Override
    public void requestSync(String accountName, String pageId, long lastSyncTime, boolean syncRequested, boolean syncAll) {
        List<String[]> synced = new ArrayList<String[]>();
        synchronized (this) {
            for (Owner owner : owners.values()) {
                Long last = lastSyncs.get(owner.accountName);
                boolean wanted = syncAll || (owner.accountName.equals(accountName)
                        && key(accountName, owner.pageId).equals(key(accountName, pageId)));
                if (wanted && (syncRequested || last == null || last < lastSyncTime)) {
                    // No data is fetched here, unlike a real sync. The only effects are stamping
                    // the time per account and telling listeners that circles, people and owners
                    // changed.
                    lastSyncs.put(owner.accountName, System.currentTimeMillis());
                    synced.add(new String[] {owner.accountName, owner.pageId});
                }
            }
        }
        for (String[] owner : synced) {
            changed(owner[0], owner[1], Notifications.TYPE_CIRCLES | Notifications.TYPE_PEOPLE | Notifications.TYPE_OWNERS);
        }
    }

    /** Counts an interaction with the entry at position (none when -1). */
    @Override
    public void reportInteraction(IPeopleCallbacks callbacks, List<String> ids, int position, int interactionType,
            long timestamp) {
        if (position >= ids.size()) {
            answer(callbacks, 10, null, null);
            return;
        }
        if (position >= 0) {
            synchronized (this) {
                Integer count = interactions.get(ids.get(position));
                interactions.put(ids.get(position), count == null ? 1 : count + 1);
            }
        }
        answer(callbacks, 0, null, null);
    }

    /** The matching people of the account, those interacted with most first, then by name. */
    @Override
    public void autocomplete(IPeopleCallbacks callbacks, String accountName, String query, int maxResults) {
        List<Object[]> rows = new ArrayList<Object[]>();
        synchronized (this) {
            Owner owner = owners.get(key(accountName, null));
            if (owner == null) {
                answer(callbacks, 5, null, null);
                return;
            }
            for (String[] person : owner.people.values()) {
                if (matches(person, query)) {
                    Integer count = interactions.get(person[0]);
                    rows.add(new Object[] {person[0], person[1], person[2], count == null ? 0 : count});
                }
            }
        }
        Collections.sort(rows, new Comparator<Object[]>() {
            @Override
            public int compare(Object[] a, Object[] b) {
                int byCount = (Integer) b[3] - (Integer) a[3];
                return byCount != 0 ? byCount : lower((String) a[1]).compareTo(lower((String) b[1]));
            }
        });
        List<Object[]> shown = new ArrayList<Object[]>();
        for (Object[] row : rows.subList(0, Math.min(maxResults, rows.size()))) {
            shown.add(new Object[] {row[0], row[1], row[2]});
        }
        answer(callbacks, 0, null, rows(new String[] {"gaia_id", "name", "email"}, shown));
    }

    @Override
    public synchronized void syncRawContact(Uri rawContactUri) {
        // Only records the uri for getSyncedRawContacts; no contact is written to the contacts
        // provider.
        syncedRawContacts.add(rawContactUri);
    }

    @Override
    public synchronized void setSyncToContactsEnabled(boolean enabled) {
        // Only the flag is stored; turning it on starts no sync.
        syncToContacts = enabled;
    }

    @Override
    public synchronized boolean isSyncToContactsEnabled() {
        return syncToContacts;
    }

    /** All circles (syncEverything) or the given ones sync to contacts; unknown circles are refused. */
    @Override
    public void setSyncToContactsSettings(IPeopleCallbacks callbacks, String accountName, boolean syncEverything,
            String[] circleIds) {
        int code;
        synchronized (this) {
            Owner owner = owners.get(key(accountName, null));
            List<String> circles = syncEverything ? new ArrayList<String>(owner == null ? Collections.<String>emptySet()
                    : owner.circles.keySet()) : circleIds == null ? new ArrayList<String>() : java.util.Arrays.asList(circleIds);
            code = owner == null ? 5 : owner.circles.keySet().containsAll(circles) ? 0 : 10;
            if (code == 0) {
                // Kept only for getContactsSyncCircles; no contacts are synced as a result.
                contactsSyncCircles.put(accountName, circles.toArray(new String[0]));
            }
        }
        answer(callbacks, code, null, null);
    }

    private static final class Owner {
        final String accountName;
        final String pageId;
        final String displayName;
        final String defaultAvatarUrl;
        final Map<String, String[]> people = new LinkedHashMap<String, String[]>();
        final Map<String, Circle> circles = new LinkedHashMap<String, Circle>();
        String avatarUrl;
        boolean consentNeeded = true;

        Owner(String accountName, String pageId, String displayName, String avatarUrl) {
            this.accountName = accountName;
            this.pageId = pageId;
            this.displayName = displayName;
            this.defaultAvatarUrl = avatarUrl;
            this.avatarUrl = avatarUrl;
        }

        boolean inCircle(String gaiaId) {
            for (Circle circle : circles.values()) {
                if (circle.members.contains(gaiaId)) {
                    return true;
                }
            }
            return false;
        }
    }

    private static final class Circle {
        String name;
        String type;
        boolean visible = true;
        final Set<String> members = new LinkedHashSet<String>();

        Circle(String name, String type) {
            this.name = name;
            this.type = type;
        }
    }

    private static final class Listener {
        final IPeopleCallbacks callbacks;
        final String accountName;
        final String pageId;
        final int scopes;

        Listener(IPeopleCallbacks callbacks, String accountName, String pageId, int scopes) {
            this.callbacks = callbacks;
            this.accountName = accountName;
            this.pageId = pageId;
            this.scopes = scopes;
        }
    }
}
