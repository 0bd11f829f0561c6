package com.google.android.gms.tagmanager;

import com.google.android.gms.internal.ValueTypes.Item;

import java.util.Map;

class RuntimeVersionMacro extends FunctionBase {
    private static final String ID = com.google.android.gms.internal.FunctionType.RUNTIME_VERSION.toString();

    public RuntimeVersionMacro() {
        super(ID);
    }

    @Override
    public Item evaluate(Map<String, Item> parameters) {
        // Always returns the same fixed number, so the result can be cached.
        return ValueConverter.toValue(65833898L);
    }

    @Override
    public boolean isCacheable() {
        return true;
    }
}
