/*
 * A data buffer whose get builds each row's value: a row with an object reference becomes the
 * model's collaborative object, and any other row returns its string.
 */
package com.google.android.gms.internal;

import com.google.android.gms.common.data.AbstractDataBuffer;
import com.google.android.gms.common.data.DataHolder;
import com.google.android.gms.drive.realtime.internal.af;

/**
 * The values of realtime events, one row each: a string in column "value", or a collaborative
 * object named by "objectId" and "objectType", which the model gives.
 */
public class lk extends AbstractDataBuffer<Object> {
    private final af agt;

    public lk(af model, DataHolder dataHolder) {
        super(dataHolder);
        this.agt = model;
    }

    @Override
    public Object get(int position) {
        String objectId = mDataHolder.getString("objectId", position);
        // objectId is tested first, so a row that has one never returns its "value"; a row with
        // neither gives null.
        if (objectId != null) {
            // The object comes from the model's A, given the id and the row's objectType.
            return agt.A(objectId, mDataHolder.getString("objectType", position));
        }
        return mDataHolder.getString("value", position);
    }
}
