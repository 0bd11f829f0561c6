/*
 * Abstract contract for a component that can be enabled, dispatched and cancelled.
 */
package com.google.android.gms.tagmanager;

public abstract class Dispatcher {

    abstract void setEnabled(boolean enabled);

    abstract void dispatch();

    abstract void cancel();
}
