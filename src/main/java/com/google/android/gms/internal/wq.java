/*
 * Holds a call's Status and opt-in options as a result object, read back through getStatus and
 * isOptedInForUsageReporting.
 */
package com.google.android.gms.internal;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.usagereporting.UsageReportingApi;
import com.google.android.gms.usagereporting.UsageReportingOptInOptions;

class wq implements UsageReportingApi.OptInOptionsResult {
    private final Status FJ;
    private final UsageReportingOptInOptions aTD;

    wq(Status status, UsageReportingOptInOptions optInOptions) {
        this.FJ = status;
        this.aTD = optInOptions;
    }

    @Override
    public Status getStatus() {
        return this.FJ;
    }

    @Override
    public boolean isOptedInForUsageReporting() {
        com.google.android.gms.common.internal.u.m(this.aTD);
        // Only an opt-in value of exactly 1 counts as opted in; 0, 2 or any other value gives
        // false.
        return this.aTD.getOptInUsageReporting() == 1;
    }
}
