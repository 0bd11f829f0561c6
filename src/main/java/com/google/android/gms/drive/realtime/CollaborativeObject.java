/*
 * Declares what every collaborative object offers, an id and a change listener, plus two event
 * kinds built on CollaborativeObjectEvent. ObjectChangedEvent bundles the events of one batch with
 * a list of object ids to be told. UnknownEvent carries only the shared fields, so a change of a
 * kind this client cannot read is still described by session, user, operations, target and whether
 * it was local.
 */
package com.google.android.gms.drive.realtime;

import java.util.List;

/** An object of a realtime model. */
public interface CollaborativeObject {
    String getId();

    /** The listener hears each change of this object. */
    void addEventListener(RealtimeEvent.Listener<CollaborativeObjectEvent> listener);

    /** The object or one it holds changed: the events of this batch on it, and the ids to tell. */
    class ObjectChangedEvent extends CollaborativeObjectEvent {
        /**
         * Both lists are kept by reference with no copy, so later changes the caller makes to them
         * show through the getters.
         */
        private final List<CollaborativeObjectEvent> events;
        private final List<String> objectIdsToInform;

        public ObjectChangedEvent(String sessionId, String userId, List<String> compoundOperationNames, boolean isLocal,
                CollaborativeObject target, List<CollaborativeObjectEvent> events, List<String> objectIdsToInform) {
            super(sessionId, userId, compoundOperationNames, target, isLocal);
            this.events = events;
            this.objectIdsToInform = objectIdsToInform;
        }

        public List<CollaborativeObjectEvent> getEvents() {
            return events;
        }

        public List<String> getObjectIdsToInform() {
            return objectIdsToInform;
        }
    }

    /** A change of a kind this client does not know. */
    class UnknownEvent extends CollaborativeObjectEvent {
        public UnknownEvent(String sessionId, String userId, List<String> compoundOperationNames, boolean isLocal,
                CollaborativeObject target) {
            super(sessionId, userId, compoundOperationNames, target, isLocal);
        }
    }
}
