/*
 * Loads the named class from the services package's code, makes an instance of it, and lets the
 * subclass wrap that instance's binder through d. The wrapped creator is cached in creator, so the
 * class is loaded only once.
 */
package com.google.android.gms.dynamic;

import android.content.Context;
import android.os.IBinder;

/**
 * Creates the remote object of the class it is given, loaded from the Google Play services package,
 * and hands its binder to {@link #d}.
 */
public abstract class g<T> {
    private final String className;
    private T creator;

    protected g(String className) {
        this.className = className;
    }

    /** Wraps the loaded object's binder. */
    protected abstract T d(IBinder binder);

    /** The creator, loaded on first use. */
    protected final synchronized T L(Context context) throws a {
        // synchronized keeps racing threads from loading the class twice. A failed load leaves
        // creator null, so the next call tries again.
        if (creator == null) {
            try {
                // CONTEXT_INCLUDE_CODE is what gives the package context a class loader for that
                // package's code.
                Context remote = context.createPackageContext("com.google.android.gms",
                        Context.CONTEXT_INCLUDE_CODE | Context.CONTEXT_IGNORE_SECURITY);
                // The new instance must be an IBinder or the cast throws. That failure is caught
                // below, like a missing class or a failing constructor, and rethrown as a.
                creator = d((IBinder) remote.getClassLoader().loadClass(className).newInstance());
            } catch (Exception e) {
                throw new a("Could not load creator class " + className, e);
            }
        }
        return creator;
    }

    /** The remote class cannot be had. */
    public static class a extends Exception {
        public a(String message, Throwable cause) {
            super(message, cause);
        }
    }
}
