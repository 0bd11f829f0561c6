/*
 * Consent-status result holding the service's status and list unchanged; the list is whatever the
 * reply callback received, and is kept even when the status is a failure.
 */
package com.google.android.gms.internal;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.udc.SettingState;
import com.google.android.gms.udc.UdcApi;

import java.util.List;

class vn implements UdcApi.UdcConsentStatusResult {
    private final Status FJ;
    private final List<SettingState> aSb;

    public vn(Status status, List<SettingState> settingStates) {
        super();
        this.FJ = status;
        this.aSb = settingStates;
    }

    @Override
    public Status getStatus() {
        return this.FJ;
    }

    @Override
    public List<SettingState> getSettingStates() {
        return this.aSb;
    }
}
