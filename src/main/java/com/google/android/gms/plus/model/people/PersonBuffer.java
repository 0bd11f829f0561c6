/*
 * Reads people out of a DataHolder, one row at a time.
 */
package com.google.android.gms.plus.model.people;

import com.google.android.gms.common.data.AbstractDataBuffer;
import com.google.android.gms.common.data.DataHolder;
import com.google.android.gms.internal.th;

/** The people of a DataHolder, one a row (columns personId and displayName). */
public final class PersonBuffer extends AbstractDataBuffer<Person> {
    public PersonBuffer(DataHolder dataHolder) {
        super(dataHolder);
    }

    @Override
    public Person get(int position) {
        // Builds a new th on every call from the row's personId and displayName strings, so
        // repeated gets return distinct objects.
        return new th(mDataHolder.getString("personId", position), mDataHolder.getString("displayName", position));
    }
}
