/*
 * Declares the map kind of collaborative object and the event for one key's change. The event
 * keeps the key and the values after and before the change, on top of the shared event fields.
 */
package com.google.android.gms.drive.realtime;

import java.util.List;

/** A collaborative map from strings to values. */
public interface CollaborativeMap extends CollaborativeObject {
    /** The value of a key changed. */
    class ValueChangedEvent extends CollaborativeObjectEvent {
        private final String key;
        private final Object newValue;
        private final Object oldValue;

        /**
         * The super call takes target before isLocal, which is the reverse of this constructor's
         * order; newValue also comes before oldValue here.
         */
        public ValueChangedEvent(String sessionId, String userId, List<String> compoundOperationNames, boolean isLocal,
                CollaborativeMap target, String key, Object newValue, Object oldValue) {
            super(sessionId, userId, compoundOperationNames, target, isLocal);
            this.key = key;
            this.newValue = newValue;
            this.oldValue = oldValue;
        }

        public String getKey() {
            return key;
        }

        public Object getNewValue() {
            return newValue;
        }

        public Object getOldValue() {
            return oldValue;
        }
    }
}
