/*
 * Declares Moment as a Freezable of itself. Its Builder stores id and type and records the number
 * of each field that is set in aJn, 2 for id and 3 for type.
 */
package com.google.android.gms.plus.model.moments;

import com.google.android.gms.common.data.Freezable;
import com.google.android.gms.internal.te;

import java.util.HashSet;
import java.util.Set;

public interface Moment extends Freezable<Moment> {
    public static class Builder {
        private final Set<Integer> aJn;

        public Builder() {
            super();
            this.aJn = new HashSet<>();
        }

        private String id;
        private String type;

        public Builder setId(String id) {
            this.id = id;
            this.aJn.add(2);
            return this;
        }

        /** The kind of activity, for example http://schema.org/AddAction. */
        public Builder setType(String type) {
            this.type = type;
            this.aJn.add(3);
            return this;
        }

        public Moment build() {
            // A setter that is never called leaves its field null and its number missing from aJn.
            // Calling build() straight after construction passes an empty set.
            return new te(this.aJn, this.id, this.type);
        }
    }

}
