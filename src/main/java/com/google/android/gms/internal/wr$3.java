package com.google.android.gms.internal;

import android.os.RemoteException;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.usagereporting.UsageReporting;
import com.google.android.gms.usagereporting.UsageReportingApi;

/**
 * Call that passes an optional OptInOptionsChangedListener to the service. Its failure result is
 * the Status itself.
 */
class wr$3 extends UsageReporting.a {
    GoogleApiClient val$aGI;
    UsageReportingApi.OptInOptionsChangedListener val$aTG;

    @Override
    protected void a(Api.a apiClient) throws RemoteException {
        a((ws) apiClient);
    }

    protected void a(ws usageReportingService) throws RemoteException {
        // A null listener is passed on as null and does not go through val$aGI.h.
        usageReportingService.a(this.val$aTG != null ? this.val$aGI.h(this.val$aTG) : null, this);
    }

    @Override
    public Result createFailedResult(Status status) {
        return e(status);
    }

    public Status e(Status status) {
        return status;
    }

    protected wr$3() {
        super(null);
    }
}
