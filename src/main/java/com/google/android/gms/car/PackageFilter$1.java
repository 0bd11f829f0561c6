package com.google.android.gms.car;

import android.content.Context;

import com.google.android.gms.internal.xi;

import java.util.concurrent.Callable;

/**
 * Fields are unset after construction; assign context, settingName and defaultValue before call(),
 * or getContentResolver() throws NullPointerException.
 */
class PackageFilter$1 implements Callable<Boolean> {
    Context context;
    boolean defaultValue;
    String settingName;

    PackageFilter$1() {
    }

    @Override
    public Boolean call() throws Exception {
        return getSettingFlag();
    }

    public Boolean getSettingFlag() throws Exception {
        return Boolean.valueOf(xi.a(this.context.getContentResolver(), this.settingName, this.defaultValue));
    }
}
