/*
 * Declares the string kind of collaborative object and its two change events, insertion and
 * deletion. Both events share one shape: the text concerned and the index where it was put or
 * taken, on top of the shared event fields.
 */
package com.google.android.gms.drive.realtime;

import java.util.List;

/** A collaborative string. */
public interface CollaborativeString extends CollaborativeObject {
    /** Text inserted at an index. */
    class TextInsertedEvent extends CollaborativeObjectEvent {
        private final String text;
        /**
         * The index is stored as given; nothing checks that it is non-negative or within the
         * string.
         */
        private final int index;

        public TextInsertedEvent(String sessionId, String userId, List<String> compoundOperationNames, boolean isLocal,
                CollaborativeString target, String text, int index) {
            super(sessionId, userId, compoundOperationNames, target, isLocal);
            this.text = text;
            this.index = index;
        }

        public String getText() {
            return text;
        }

        public int getIndex() {
            return index;
        }
    }

    /** Text deleted at an index. */
    class TextDeletedEvent extends CollaborativeObjectEvent {
        /**
         * Deletion keeps the removed text itself rather than a count, so the event tells what was
         * removed as well as where.
         */
        private final String text;
        private final int index;

        public TextDeletedEvent(String sessionId, String userId, List<String> compoundOperationNames, boolean isLocal,
                CollaborativeString target, String text, int index) {
            super(sessionId, userId, compoundOperationNames, target, isLocal);
            this.text = text;
            this.index = index;
        }

        public String getText() {
            return text;
        }

        public int getIndex() {
            return index;
        }
    }
}
