/*
 * Maps a type name to a subclass of f, each adding only one marker interface, or none for the
 * fallback. The private constructor leaves the class usable only through its static method and
 * nested types.
 */
package com.google.android.gms.drive.realtime.internal;

import com.google.android.gms.drive.realtime.CollaborativeList;
import com.google.android.gms.drive.realtime.CollaborativeString;
import com.google.android.gms.drive.realtime.IndexReference;

/** Creates the collaborative object of a type. */
public class e {
    private e() {
    }

    /** The object for the id, of the type the service names; a type it does not know is plain. */
    public static f a(String id, String type, s service, af model) {
        // Matching is exact and case-sensitive, and equals is called on the constant. A null type
        // therefore raises no error and, like any other unmatched name such as "map", falls
        // through to j.
        if ("Map".equals(type)) {
            return new d(service, id, model);
        } else if ("List".equals(type)) {
            return new b(service, id, model);
        } else if ("EditableString".equals(type)) {
            return new c(service, id, model);
        } else if ("IndexReference".equals(type)) {
            return new g(service, id, model);
        }
        return new j(service, id, model);
    }

    static class b extends f implements CollaborativeList {
        b(s service, String id, af model) {
            super(service, id, model);
        }
    }

    static class c extends f implements CollaborativeString {
        c(s service, String id, af model) {
            super(service, id, model);
        }
    }

    static class g extends f implements IndexReference {
        g(s service, String id, af model) {
            super(service, id, model);
        }
    }

    /**
     * The fallback kind, which adds no interface of its own.
     */
    static class j extends f {
        j(s service, String id, af model) {
            super(service, id, model);
        }
    }
}
