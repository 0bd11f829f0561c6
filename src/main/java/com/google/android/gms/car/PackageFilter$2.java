package com.google.android.gms.car;

import android.content.Context;

import com.google.android.gms.internal.xi;

import java.util.concurrent.Callable;

/**
 * Assign context before call(), or a NullPointerException is thrown; the setting key is fixed, not
 * configurable.
 */
class PackageFilter$2 implements Callable<String> {
    Context context;

    PackageFilter$2() {
    }

    @Override
    public String call() throws Exception {
        return getAppBlackList();
    }

    public String getAppBlackList() throws Exception {
        return xi.getString(this.context.getContentResolver(), "gearhead:app_black_list");
    }
}
