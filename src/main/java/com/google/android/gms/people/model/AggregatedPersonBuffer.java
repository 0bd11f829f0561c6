/*
 * The constructor passes the holder on to AbstractDataBuffer, and subclasses give its rows as
 * AggregatedPerson items.
 */
package com.google.android.gms.people.model;

import com.google.android.gms.common.data.AbstractDataBuffer;
import com.google.android.gms.common.data.DataHolder;

/** The people of an aggregated load. */
public abstract class AggregatedPersonBuffer extends AbstractDataBuffer<AggregatedPerson> {
    protected AggregatedPersonBuffer(DataHolder dataHolder) {
        super(dataHolder);
    }
}
