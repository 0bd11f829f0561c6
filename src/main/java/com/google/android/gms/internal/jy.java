/*
 * An LruCache of drawables keyed by resource id plus flags, so one resource processed in two ways
 * is cached twice.
 */
package com.google.android.gms.internal;

import android.graphics.drawable.Drawable;
import android.util.LruCache;

import com.google.android.gms.common.internal.s;

/** The drawables made from resources, by resource id and processing flags. */
public final class jy extends LruCache<jy.a, Drawable> {
    /**
     * sizeOf is not overridden, so maxSize counts entries.
     */
    public jy(int maxSize) {
        super(maxSize);
    }

    /** A resource id with its flags. */
    public static final class a {
        private final int resId;
        private final int flags;

        public a(int resId, int flags) {
            this.resId = resId;
            this.flags = flags;
        }

        @Override
        public boolean equals(Object other) {
            return other instanceof a && ((a) other).resId == resId && ((a) other).flags == flags;
        }

        @Override
        public int hashCode() {
            // Hashes the same two fields that equals compares, which the cache's lookups need.
            return s.hashCode(resId, flags);
        }
    }
}
