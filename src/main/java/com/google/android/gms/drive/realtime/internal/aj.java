/*
 * Tracks the closed state and the w callbacks registered through a. The a method lists a callback
 * and raises the count, lg lowers the count and clears the list at zero, and close sets the flag
 * and sends every listed callback a failure Status outside the lock. kR throws once the document
 * is closed, and it guards both getModel and a.
 */
package com.google.android.gms.drive.realtime.internal;

import android.os.Handler;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.drive.realtime.Model;
import com.google.android.gms.drive.realtime.RealtimeDocument;

import java.util.ArrayList;
import java.util.List;

/**
 * A loaded realtime document: its model over the realtime service, and the callbacks that wait for
 * the service (a registers one, lg tells that one finished), which close fails.
 */
public class aj implements RealtimeDocument {
    private final af afM;
    private final List<w> afN = new ArrayList<w>();
    private int afO;
    private boolean mClosed;

    public aj(s service, Handler handler) {
        this.afM = new af(this, service);
    }

    @Override
    public Model getModel() {
        kR();
        return afM;
    }

    public synchronized void a(w callback) {
        kR();
        afN.add(callback);
        afO++;
    }

    public synchronized void lg() {
        // The list is cleared only when the count falls to zero. For example, after a, a, lg both
        // callbacks stay listed with count 1, and an extra lg is clamped back to 0.
        if (--afO <= 0) {
            afO = 0;
            afN.clear();
        }
    }

    /** Throws IllegalStateException once the document is closed. */
    public synchronized void kR() {
        if (mClosed) {
            throw new IllegalStateException("Document is closed.");
        }
    }

    @Override
    public void close() {
        List<w> waiting;
        synchronized (this) {
            mClosed = true;
            waiting = new ArrayList<w>(afN);
        }
        for (w callback : waiting) {
            callback.v(new Status(13, "Document closed", null));
        }
    }
}
