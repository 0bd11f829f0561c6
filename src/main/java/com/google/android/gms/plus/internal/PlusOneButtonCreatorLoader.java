package com.google.android.gms.plus.internal;

import android.os.IBinder;

/**
 * One shared loader. The class name passed to the superclass is the implementation it loads, and
 * each binder it yields is wrapped as a PlusOneButtonCreator.
 */
public final class PlusOneButtonCreatorLoader extends com.google.android.gms.dynamic.g {
    private static final PlusOneButtonCreatorLoader INSTANCE;

    static {
        INSTANCE = new PlusOneButtonCreatorLoader();
    }

    private PlusOneButtonCreatorLoader() {
        super("com.google.android.gms.plus.plusone.PlusOneButtonCreatorImpl");
    }

    protected PlusOneButtonCreator asButtonCreator(IBinder iBinder) {
        return PlusOneButtonCreator.PlusOneButtonCreatorStub.asInterface(iBinder);
    }

    @Override
    protected Object d(IBinder iBinder) {
        return asButtonCreator(iBinder);
    }
}
