/*
 * Static helpers for value classes: a null-safe equality test, an array-based hash over several
 * fields, and a small builder that collects name=value pairs and prints them after the object's
 * simple class name.
 */
package com.google.android.gms.common.internal;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** equals, hashCode and toString helpers for value classes. */
public final class s {
    private s() {
    }

    public static boolean equal(Object a, Object b) {
        // Two nulls are equal and a null never equals a non-null; otherwise the first argument's
        // equals decides.
        return a == b || (a != null && a.equals(b));
    }

    public static int hashCode(Object... objects) {
        // Uses Arrays.hashCode over the varargs, so argument order matters and a null hashes as 0.
        return Arrays.hashCode(objects);
    }

    /** Starts a toString of the form Name{key=value, ...}. */
    public static a l(Object object) {
        return new a(object);
    }

    /** Collects the fields of a toString. */
    public static final class a {
        private final List<String> fields = new ArrayList<String>();
        private final Object object;

        a(Object object) {
            this.object = object;
        }

        public a a(String name, Object value) {
            fields.add(name + "=" + value);
            return this;
        }

        @Override
        public String toString() {
            // Example: for a class named P with a("x", 1) and a("y", null), the result is P{x=1,
            // y=null}; with no fields it is P{}.
            StringBuilder builder = new StringBuilder(object.getClass().getSimpleName()).append('{');
            for (int index = 0; index < fields.size(); index++) {
                builder.append(index == 0 ? "" : ", ").append(fields.get(index));
            }
            return builder.append('}').toString();
        }
    }
}
