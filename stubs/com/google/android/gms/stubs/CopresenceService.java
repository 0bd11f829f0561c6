package com.google.android.gms.stubs;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.os.RemoteException;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.internal.BatchParcelable;
import com.google.android.gms.internal.CopresenceCallbacks;
import com.google.android.gms.internal.nm;
import com.google.android.gms.internal.no;
import com.google.android.gms.internal.ns;
import com.google.android.gms.internal.nt;
import com.google.android.gms.internal.nv;
import com.google.android.gms.internal.nx;
import com.google.android.gms.internal.ob;
import com.google.android.gms.location.copresence.Message;
import com.google.android.gms.location.copresence.SubscribedMessage;
import com.google.android.gms.location.copresence.debug.CopresenceDebugPokeRequest;
import com.google.android.gms.location.copresence.f;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Stand-in for the copresence service of the Google Play services app, which is not part of this
 * project. It keeps in memory each account's settings (copresence off, no opt-ins and no access
 * lists at first), which an update merges into, and each app's publications and subscriptions,
 * which the batches it is sent add and remove; a subscription's message listener is told of the
 * publications of any app that its filter matches, or its PendingIntent is sent with their
 * messages as the parcelable list extra {@link #EXTRA_MESSAGES}. A debug poke answers with their
 * counts. A batch it cannot read is refused with status 10. The location service stand-in hands
 * it out.
 */
public class CopresenceService extends ns.a {
    /** The extra holding the messages sent to a subscription's PendingIntent. */
    public static final String EXTRA_MESSAGES = "messages";

    private final Context context;
    private final Map<String, f> settings = new HashMap<String, f>();
    private final Map<String, Map<String, nx>> publications = new HashMap<String, Map<String, nx>>();
    private final Map<String, List<ob>> subscriptions = new HashMap<String, List<ob>>();

    public CopresenceService(Context context) {
        this.context = context;
        // ns.a leaves the descriptor to its implementation
        attachInterface(this, "com.google.android.gms.location.copresence.internal.ICopresenceService");
    }

    @Override
    public IBinder asBinder() {
        return this;
    }

    @Override
    public void a(IBinder token, String packageName, String accountName, String clientTag, BatchParcelable batch,
            CopresenceCallbacks cb) throws RemoteException {
        Status status = batch == null || batch.batchItems == null ? new Status(10) : Status.TO;
        // each subscription's matching publications, a set, as a batch may hold both sides of one
        Map<ob, Set<nx>> toTell = new LinkedHashMap<ob, Set<nx>>();
        synchronized (this) {
            if (status.isSuccess()) {
                apply(packageName, batch.batchItems);
                // a listener subscribed, or one whose filter a new publication matches, hears of it
                for (nv operation : batch.batchItems) {
                    if (operation.awg == 1 && operation.awh != null) {
                        for (List<ob> each : subscriptions.values()) {
                            for (ob subscription : each) {
                                tell(toTell, subscription, operation.awh);
                            }
                        }
                    } else if (operation.awg == 3 && operation.awj != null) {
                        for (Map<String, nx> each : publications.values()) {
                            for (nx publication : each.values()) {
                                tell(toTell, operation.awj, publication);
                            }
                        }
                    }
                }
            }
        }
        cb.onStatusResult(status);
        for (Map.Entry<ob, Set<nx>> each : toTell.entrySet()) {
            List<SubscribedMessage> subscribed = new ArrayList<SubscribedMessage>();
            ArrayList<Message> messages = new ArrayList<Message>();
            for (nx publication : each.getValue()) {
                subscribed.add(new SubscribedMessage(publication.getMessage()));
                messages.add(publication.getMessage());
            }
            nt listener = nt.a.asInterface(each.getKey().pN());
            if (listener != null) {
                listener.onMessagesReceived(subscribed);
            } else {
                try {
                    each.getKey().awu.send(context, 0,
                            new Intent().putParcelableArrayListExtra(EXTRA_MESSAGES, messages));
                } catch (PendingIntent.CanceledException e) {
                    // the app cancelled it: nothing to tell
                }
            }
        }
    }

    private static void tell(Map<ob, Set<nx>> toTell, ob subscription, nx publication) {
        if ((nt.a.asInterface(subscription.pN()) != null || subscription.awu != null)
                && subscription.awt != null && publication.getMessage() != null
                && subscription.awt.matches(publication.getMessage())) {
            if (!toTell.containsKey(subscription)) {
                toTell.put(subscription, new LinkedHashSet<nx>());
            }
            toTell.get(subscription).add(publication);
        }
    }

    private void apply(String packageName, List<nv> operations) {
        Map<String, nx> published = publications.get(packageName);
        if (published == null) {
            published = new LinkedHashMap<String, nx>();
            publications.put(packageName, published);
        }
        List<ob> subscribed = subscriptions.get(packageName);
        if (subscribed == null) {
            subscribed = new ArrayList<ob>();
            subscriptions.put(packageName, subscribed);
        }
        for (nv operation : operations) {
            if (operation.awg == 1 && operation.awh != null) {
                published.put(operation.awh.getId(), operation.awh);
            } else if (operation.awg == 2 && operation.awi != null) {
                if (operation.awi.type == 2) {
                    published.clear();
                } else {
                    published.remove(operation.awi.id);
                }
            } else if (operation.awg == 3 && operation.awj != null) {
                subscribed.add(operation.awj);
            } else if (operation.awg == 4 && operation.awk != null) {
                for (Iterator<ob> each = subscribed.iterator(); each.hasNext();) {
                    ob subscription = each.next();
                    if (operation.awk.type == 3 || (subscription.awu != null
                            && subscription.awu.equals(operation.awk.pendingIntent))
                            || (subscription.pN() != null && subscription.pN() == operation.awk.listener)) {
                        each.remove();
                    }
                }
            }
        }
    }

    private f settingsOf(String accountName) {
        f current = settings.get(accountName);
        return current != null ? current : new f(0, new ArrayList<nm>(), new ArrayList<no>());
    }

    @Override
    public void a(String accountName, CopresenceCallbacks cb) throws RemoteException {
        f current;
        synchronized (this) {
            current = settingsOf(accountName);
        }
        cb.onSettingsResult(0, current);
    }

    @Override
    public void a(String accountName, f update, CopresenceCallbacks cb) throws RemoteException {
        f merged;
        synchronized (this) {
            merged = update == null ? settingsOf(accountName) : settingsOf(accountName).merge(update);
            settings.put(accountName, merged);
        }
        cb.onSettingsResult(0, merged);
    }

    @Override
    public void a(String accountName, CopresenceDebugPokeRequest request, CopresenceCallbacks cb)
            throws RemoteException {
        int published = 0;
        int subscribed = 0;
        synchronized (this) {
            for (Map<String, nx> each : publications.values()) {
                published += each.size();
            }
            for (List<ob> each : subscriptions.values()) {
                subscribed += each.size();
            }
        }
        cb.onDebugResult(0, new com.google.android.gms.location.copresence.debug.b(
                "publications=" + published + " subscriptions=" + subscribed));
    }

    /** The ids of the app's publications, in the order they were made. */
    public synchronized List<String> publicationIds(String packageName) {
        Map<String, nx> published = publications.get(packageName);
        return published == null ? new ArrayList<String>() : new ArrayList<String>(published.keySet());
    }

    /** The number of the app's subscriptions. */
    public synchronized int subscriptionCount(String packageName) {
        List<ob> subscribed = subscriptions.get(packageName);
        return subscribed == null ? 0 : subscribed.size();
    }
}
