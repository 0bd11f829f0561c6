package com.google.android.gms.plus.model.moments;

import com.google.android.gms.common.data.Freezable;

import java.util.HashSet;
import java.util.Set;

public interface Moment extends Freezable<Moment> {
    public static class Builder {
        /**
         * Starts empty, and the HashSet stores each int only once.
         */
        private final Set<Integer> aJn;

        public Builder() {
            super();
            this.aJn = new HashSet<>();
        }
    }

}
