/*
 * Settings result pairing a Status with a wa; both fields are final, and wa is null when the
 * request failed.
 */
package com.google.android.gms.internal;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.udc.UdcApi;

class vp implements UdcApi.a<wa> {
    private final Status FJ;
    private final wa aSd;

    public vp(Status status, wa settingsData) {
        super();
        this.FJ = status;
        this.aSd = settingsData;
    }

    @Override
    public Status getStatus() {
        return this.FJ;
    }

    @Override
    public wa getResponse() {
        return this.aSd;
    }
}
