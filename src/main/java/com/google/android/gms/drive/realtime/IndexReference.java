/*
 * Declares the collaborative object that marks a position, and the event sent when that position
 * moves. The event records the object id and index both before and after the move, so a move into
 * another object shows as differing old and new ids, while a move within one object shows the same
 * id twice.
 */
package com.google.android.gms.drive.realtime;

import java.util.List;

/** A position in a collaborative string or list that moves with its changes. */
public interface IndexReference extends CollaborativeObject {
    /** The reference moved: from which object and index to which. */
    class ReferenceShiftedEvent extends CollaborativeObjectEvent {
        private final String oldObjectId;
        private final String newObjectId;
        private final int oldIndex;
        private final int newIndex;

        /**
         * The parameters after target run old id, new id, old index, new index, the same order
         * ReferenceShiftedDetails uses after its version code.
         */
        public ReferenceShiftedEvent(String sessionId, String userId, List<String> compoundOperationNames,
                boolean isLocal, IndexReference target, String oldObjectId, String newObjectId, int oldIndex,
                int newIndex) {
            super(sessionId, userId, compoundOperationNames, target, isLocal);
            this.oldObjectId = oldObjectId;
            this.newObjectId = newObjectId;
            this.oldIndex = oldIndex;
            this.newIndex = newIndex;
        }

        public String getOldObjectId() {
            return oldObjectId;
        }

        public String getNewObjectId() {
            return newObjectId;
        }

        public int getOldIndex() {
            return oldIndex;
        }

        public int getNewIndex() {
            return newIndex;
        }
    }
}
