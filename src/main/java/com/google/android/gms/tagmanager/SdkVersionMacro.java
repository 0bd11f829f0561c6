package com.google.android.gms.tagmanager;

import android.os.Build;

import com.google.android.gms.internal.ValueTypes.Item;

import java.util.Map;

class SdkVersionMacro extends FunctionBase {
    private static final String ID = com.google.android.gms.internal.FunctionType.SDK_VERSION.toString();

    public SdkVersionMacro() {
        super(ID);
    }

    @Override
    public Item evaluate(Map<String, Item> parameters) {
        // SDK_INT is fixed for the life of the process, so the cached value never goes stale.
        return ValueConverter.toValue(Build.VERSION.SDK_INT);
    }

    @Override
    public boolean isCacheable() {
        return true;
    }
}
