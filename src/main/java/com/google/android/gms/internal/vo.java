/*
 * Overview-config result: a Status plus a vy, which is null after a failure or a parse error.
 */
package com.google.android.gms.internal;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.udc.UdcApi;

public class vo implements UdcApi.a<vy> {
    private Status FJ;
    private vy aSc;

    public vo(Status status, vy overview) {
        super();
        this.FJ = status;
        this.aSc = overview;
    }

    @Override
    public Status getStatus() {
        return this.FJ;
    }

    @Override
    public vy getResponse() {
        return this.aSc;
    }
}
