/*
 * Result of a consent-config request: a Status plus a vw, which is null whenever the call failed
 * or the response bytes could not be read.
 */
package com.google.android.gms.internal;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.udc.UdcApi;

public class vm implements UdcApi.a<vw> {
    private Status FJ;
    private vw aSa;

    public vm(Status status, vw consentConfig) {
        super();
        this.FJ = status;
        this.aSa = consentConfig;
    }

    @Override
    public Status getStatus() {
        return this.FJ;
    }

    @Override
    public vw getResponse() {
        return this.aSa;
    }
}
