/*
 * Base for collaborative objects. It holds an object's id, the service s that subclasses call
 * through aeS, and the model af in afh. It also holds a list of listeners: addEventListener adds
 * to it, and a calls every entry with each event, in the order they were added.
 */
package com.google.android.gms.drive.realtime.internal;

import com.google.android.gms.drive.realtime.CollaborativeObject;
import com.google.android.gms.drive.realtime.CollaborativeObjectEvent;
import com.google.android.gms.drive.realtime.RealtimeEvent;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** A collaborative object of a model: its id, the service it reads from and its listeners. */
public abstract class f implements CollaborativeObject {
    protected final s aeS;
    protected final af afh;
    private final String mId;
    /**
     * CopyOnWriteArrayList lets a listener be added while a is looping. The loop walks a snapshot,
     * so a listener added during dispatch hears only later events.
     */
    private final List<RealtimeEvent.Listener<CollaborativeObjectEvent>> afl =
            new CopyOnWriteArrayList<RealtimeEvent.Listener<CollaborativeObjectEvent>>();

    protected f(s service, String id, af model) {
        this.aeS = service;
        this.mId = id;
        this.afh = model;
    }

    @Override
    public String getId() {
        return mId;
    }

    @Override
    public void addEventListener(RealtimeEvent.Listener<CollaborativeObjectEvent> listener) {
        // There is no duplicate check: a listener added twice is called twice for each event.
        afl.add(listener);
    }

    /** Tells the listeners of a change of this object. */
    public void a(CollaborativeObjectEvent event) {
        for (RealtimeEvent.Listener<CollaborativeObjectEvent> listener : afl) {
            // Runs on the thread that called a. An exception thrown by one listener leaves the
            // loop, so the listeners after it miss that event.
            listener.onEvent(event);
        }
    }

    /** Drops values kept from the service; this object keeps none, each read asks the service. */
    public void flushCache() {
    }
}
