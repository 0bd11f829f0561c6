/*
 * A single-method callback; a receives the delegate of type T.
 */
package com.google.android.gms.dynamic;

/** Told when the delegate has been created. */
public interface f<T extends LifecycleDelegate> {
    void a(T delegate);
}
