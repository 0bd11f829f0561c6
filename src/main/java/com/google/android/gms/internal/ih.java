/*
 * Keeps one wrapper per listener. d returns the wrapper cached in GO, or builds one through the
 * factory GP and caches it. Repeated calls with an equal listener therefore reuse that wrapper
 * until remove drops it and returns it, or returns null if none was cached.
 */
package com.google.android.gms.internal;

import java.util.HashMap;

public class ih<Listener, BinderWrapper> {

    private final HashMap<Listener, BinderWrapper> GO = new HashMap<>();

    private final a<Listener, BinderWrapper> GP;

    public interface a<Listener, BinderWrapper> {
        BinderWrapper e(Listener listener);
    }

    public ih(a<Listener, BinderWrapper> wrapperFactory) {
        this.GP = wrapperFactory;
    }

    public BinderWrapper d(Listener listener) {
        BinderWrapper binderWrapper = this.GO.get(listener);
        if (binderWrapper != null) {
            return binderWrapper;
        }
        BinderWrapper create = this.GP.e(listener);
        this.GO.put(listener, create);
        return create;
    }

    public BinderWrapper remove(Listener listener) {
        return this.GO.remove(listener);
    }
}
