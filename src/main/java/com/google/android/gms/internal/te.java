/*
 * An immutable Moment holding an id, a type and the set of field numbers that were filled in;
 * toBundle writes only those fields, under the keys id and type.
 */
package com.google.android.gms.internal;

import android.os.Bundle;

import com.google.android.gms.plus.model.moments.Moment;

import java.util.Set;

/** A moment as the app builds it: its id and type, and which of them were set. */
public final class te implements Moment {
    private final Set<Integer> setFields;
    private final String id;
    private final String type;

    public te(Set<Integer> setFields, String id, String type) {
        this.setFields = setFields;
        this.id = id;
        this.type = type;
    }

    /** The fields that were set, by name. */
    public Bundle toBundle() {
        Bundle bundle = new Bundle();
        // An unset field is left out rather than stored as null; e.g. setFields {2} yields a
        // Bundle that holds only id.
        if (setFields.contains(2)) {
            bundle.putString("id", id);
        }
        if (setFields.contains(3)) {
            bundle.putString("type", type);
        }
        return bundle;
    }

    @Override
    public Moment freeze() {
        // The set passed in is kept rather than copied, so later changes to it still alter what
        // toBundle writes.
        return this;
    }
}
