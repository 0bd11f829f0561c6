package com.google.android.gms.plus.internal;

import android.content.Context;
import android.os.IBinder;
import android.os.RemoteException;
import android.view.View;

import com.google.android.gms.dynamic.e;
import com.google.android.gms.dynamic.g;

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

    /**
     * The +1 button for the url, made by the service's creator in the caller's context; a failed
     * remote call or a creator that cannot be loaded gives g.a.
     */
    public static View createButton(Context context, int size, int annotation, String url, int activityRequestCode)
            throws g.a {
        try {
            return (View) e.i(((PlusOneButtonCreator) INSTANCE.L(context)).createButton(e.s(context), size, annotation,
                    url, activityRequestCode));
        } catch (RemoteException ex) {
            throw new g.a("Could not create the +1 button", ex);
        }
    }

    protected PlusOneButtonCreator asButtonCreator(IBinder iBinder) {
        return PlusOneButtonCreator.PlusOneButtonCreatorStub.asInterface(iBinder);
    }

    @Override
    protected Object d(IBinder iBinder) {
        return asButtonCreator(iBinder);
    }
}
