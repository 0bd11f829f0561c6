/*
 * Holds the five fields every collaborative-object event shares, all final and set once.
 * Subclasses add one change kind's details and must pass these values up through the protected
 * constructor, which only subclasses and this package can call.
 */
package com.google.android.gms.drive.realtime;

import java.util.List;

/** A change of a collaborative object: who made it, in which compound operations, on which object. */
public class CollaborativeObjectEvent implements RealtimeEvent {
    private final String sessionId;
    private final String userId;
    private final List<String> compoundOperationNames;
    private final CollaborativeObject target;
    private final boolean isLocal;

    /**
     * Here target comes before isLocal, while each shown subclass constructor takes isLocal first
     * and swaps the two in its super call.
     */
    protected CollaborativeObjectEvent(String sessionId, String userId, List<String> compoundOperationNames,
            CollaborativeObject target, boolean isLocal) {
        this.sessionId = sessionId;
        this.userId = userId;
        this.compoundOperationNames = compoundOperationNames;
        this.target = target;
        this.isLocal = isLocal;
    }

    public String getSessionId() {
        return sessionId;
    }

    public String getUserId() {
        return userId;
    }

    public List<String> getCompoundOperationNames() {
        return compoundOperationNames;
    }

    public CollaborativeObject getTarget() {
        return target;
    }

    /** Whether this client made the change. */
    public boolean isLocal() {
        return isLocal;
    }
}
