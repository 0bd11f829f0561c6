/*
 * Declares two usage-reporting result types, each adding nothing to Result.
 */
package com.google.android.gms.appdatasearch;

import com.google.android.gms.common.api.Result;

public interface UsageReportingApi {
    public interface UsageReportResult extends Result {
    }

    public interface UsageStatsResult extends Result {
    }
}
