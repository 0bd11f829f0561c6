/*
 * Defines the change events of a collaborative list. Each event passes the session, user, compound
 * operation names, target and local flag to CollaborativeObjectEvent. It keeps its own values and
 * index and, for moves, the other list and its index. Values arrive as lists that the event stores
 * without copying.
 */
package com.google.android.gms.drive.realtime;

import java.util.List;

/** A collaborative list. */
public interface CollaborativeList extends CollaborativeObject {
    /** Values added at an index; moved from another list (or null) at an index there. */
    class ValuesAddedEvent extends CollaborativeObjectEvent {
        /**
         * Kept as given: a listener reading getValues sees the same list object the event was
         * built with.
         */
        private final List<Object> values;
        private final int index;
        private final CollaborativeList movedFromList;
        private final int movedFromIndex;

        public ValuesAddedEvent(String sessionId, String userId, List<String> compoundOperationNames, boolean isLocal,
                CollaborativeList target, List<Object> values, int index, CollaborativeList movedFromList,
                int movedFromIndex) {
            // The superclass takes target before isLocal, the reverse of this constructor's order,
            // so keep this reordering when editing the call.
            super(sessionId, userId, compoundOperationNames, target, isLocal);
            this.values = values;
            this.index = index;
            this.movedFromList = movedFromList;
            this.movedFromIndex = movedFromIndex;
        }

        public List<Object> getValues() {
            return values;
        }

        public int getIndex() {
            return index;
        }

        public CollaborativeList getMovedFromList() {
            return movedFromList;
        }

        public int getMovedFromIndex() {
            return movedFromIndex;
        }
    }

    /** Values removed at an index; moved to another list (or null) at an index there. */
    class ValuesRemovedEvent extends CollaborativeObjectEvent {
        private final List<Object> values;
        private final int index;
        private final CollaborativeList movedToList;
        private final int movedToIndex;

        public ValuesRemovedEvent(String sessionId, String userId, List<String> compoundOperationNames, boolean isLocal,
                CollaborativeList target, List<Object> values, int index, CollaborativeList movedToList,
                int movedToIndex) {
            // The same swap of target and isLocal as in ValuesAddedEvent.
            super(sessionId, userId, compoundOperationNames, target, isLocal);
            this.values = values;
            this.index = index;
            this.movedToList = movedToList;
            this.movedToIndex = movedToIndex;
        }

        public List<Object> getValues() {
            return values;
        }

        public int getIndex() {
            return index;
        }

        public CollaborativeList getMovedToList() {
            return movedToList;
        }

        public int getMovedToIndex() {
            return movedToIndex;
        }
    }

    /** Values replaced from an index: the old values and the new ones. */
    class ValuesSetEvent extends CollaborativeObjectEvent {
        /**
         * Old and new values are separate lists, so a reader can compare them element by element
         * from the index onward.
         */
        private final List<Object> oldValues;
        private final List<Object> newValues;
        private final int index;

        public ValuesSetEvent(String sessionId, String userId, List<String> compoundOperationNames, boolean isLocal,
                CollaborativeList target, List<Object> oldValues, List<Object> newValues, int index) {
            // The same superclass argument order again; both value lists are stored, so listeners
            // can see what was there and what replaced it.
            super(sessionId, userId, compoundOperationNames, target, isLocal);
            this.oldValues = oldValues;
            this.newValues = newValues;
            this.index = index;
        }

        public List<Object> getOldValues() {
            return oldValues;
        }

        public List<Object> getNewValues() {
            return newValues;
        }

        public int getIndex() {
            return index;
        }
    }
}
