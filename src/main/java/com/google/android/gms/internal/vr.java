/*
 * Consent-write result: a Status plus a wm, which is null whenever the call failed or the reply
 * bytes could not be read.
 */
package com.google.android.gms.internal;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.udc.UdcApi;

public class vr implements UdcApi.a<wm> {
    private Status FJ;
    private wm aSe;

    public vr(Status status, wm consentWrite) {
        super();
        this.FJ = status;
        this.aSe = consentWrite;
    }

    @Override
    public Status getStatus() {
        return this.FJ;
    }

    @Override
    public wm getResponse() {
        return this.aSe;
    }
}
