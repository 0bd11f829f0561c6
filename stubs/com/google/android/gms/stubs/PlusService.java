/*
 * Nothing reaches a server. Written moments, revoking access, clearing the default account and
 * performed actions only change or record state in this object, which the host reads back.
 */
package com.google.android.gms.stubs;

import android.net.Uri;
import android.os.Bundle;
import android.os.IBinder;
import android.os.RemoteException;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.data.DataHolder;
import com.google.android.gms.common.internal.ICancelToken;
import com.google.android.gms.common.server.response.f;
import com.google.android.gms.internal.th;
import com.google.android.gms.plus.internal.b;
import com.google.android.gms.plus.internal.e;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the plus service of the Google Play services app and the social network behind it,
 * neither of which is part of this project. It keeps in memory the people the host puts (visible
 * to the app, and connected to it or not), the moments the app writes, the app's access and the
 * actions performed. Pages of moments and people are cut at maxResults (20 when none), the next
 * page token being the index to go on from. A revoked app gets status 4 (sign in required) for
 * every load. The host serves it through a {@link ServiceBroker} for the action
 * com.google.android.gms.plus.service.START, service id 2.
 */
public class PlusService extends e.a {
    private final Map<String, String> people = new LinkedHashMap<String, String>();
    private final List<String> connected = new ArrayList<String>();
    private final List<Bundle> moments = new ArrayList<Bundle>();
    private final List<String> actions = new ArrayList<String>();
    private boolean revoked;
    private boolean defaultAccountCleared;

    /** A person visible to the app; connected ones also use it. */
    public synchronized PlusService putPerson(String id, String displayName, boolean isConnected) {
        people.put(id, displayName);
        if (isConnected) {
            connected.add(id);
        }
        return this;
    }

    public synchronized boolean isDefaultAccountCleared() {
        return defaultAccountCleared;
    }

    @Override
    public void a(b callbacks, int maxResults, String pageToken, Uri targetUrl, String type, String userId)
            throws RemoteException {
        List<Object[]> rows = new ArrayList<Object[]>();
        int status;
        synchronized (this) {
            status = revoked ? 4 : 0;
            for (Bundle moment : moments) {
                if (type == null || type.equals(moment.getString("type"))) {
                    rows.add(new Object[] {moment.getString("id"), moment.getString("type")});
                }
            }
        }
        String[] next = new String[1];
        callbacks.a(page(new String[] {"momentId", "type"}, rows, status, maxResults, pageToken, next), next[0], null);
    }

    @Override
    public void a(b callbacks, f moment) throws RemoteException {
        synchronized (this) {
            if (!revoked) {
                moments.add(moment.getFields());
            }
        }
        callbacks.bw(new Status(revoked ? 4 : 0));
    }

    @Override
    public void a(b callbacks, List<String> personIds) throws RemoteException {
        List<Object[]> rows = new ArrayList<Object[]>();
        int status;
        synchronized (this) {
            status = revoked ? 4 : 0;
            for (String id : personIds) {
                if (people.containsKey(id)) {
                    rows.add(new Object[] {id, people.get(id)});
                }
            }
        }
        callbacks.a(page(new String[] {"personId", "displayName"}, rows, status, rows.size(), null, new String[1]), null);
    }

    @Override
    public ICancelToken a(b callbacks, int collection, int orderBy, int maxResults, String pageToken)
            throws RemoteException {
        List<Object[]> rows = new ArrayList<Object[]>();
        int status;
        synchronized (this) {
            status = revoked ? 4 : 0;
            for (Map.Entry<String, String> person : people.entrySet()) {
                if (collection != 2 || connected.contains(person.getKey())) {
                    rows.add(new Object[] {person.getKey(), person.getValue()});
                }
            }
        }
        String[] next = new String[1];
        callbacks.a(page(new String[] {"personId", "displayName"}, rows, status, maxResults, pageToken, next), next[0]);
        return new ICancelToken() {
            @Override
            public void cancel() {
                // the page has been sent already
            }

            @Override
            public IBinder asBinder() {
                return null;
            }
        };
    }

    @Override
    public synchronized void do__2(String action) {
        actions.add(action);
    }

    @Override
    public void b(b callbacks) throws RemoteException {
        synchronized (this) {
            // Revoking only sets the flag, and no token is revoked with a server. The callback
            // always gets status 0.
            revoked = true;
        }
        callbacks.j(0, null);
    }

    @Override
    public synchronized void rW() {
        defaultAccountCleared = true;
    }

    @Override
    public void e(b callbacks, String personId) throws RemoteException {
        String name;
        synchronized (this) {
            name = revoked ? null : people.get(personId);
        }
        callbacks.a(revoked ? 4 : name == null ? 8 : 0, name == null ? null : new th(personId, name));
    }

    /** The rows from the page token's index on, at most maxResults (20 when none); next gets the following index. */
    private static DataHolder page(String[] columns, List<Object[]> rows, int status, int maxResults, String pageToken,
            String[] next) {
        if (status != 0) {
            return DataHolder.dd(status);
        }
        // Page tokens are this stub's own row indices, not the opaque tokens of the real service.
        // A token that is not a number throws NumberFormatException.
        int from = pageToken == null ? 0 : Integer.parseInt(pageToken);
        int to = Math.min(rows.size(), from + (maxResults > 0 ? maxResults : 20));
        next[0] = to < rows.size() ? String.valueOf(to) : null;
        return new DataHolder(columns, rows.subList(Math.min(from, to), to).toArray(new Object[0][]), 0, null);
    }
}
