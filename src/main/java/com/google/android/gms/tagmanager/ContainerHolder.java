/*
 * Declares the result of a container load: as a Result it carries the load's status, as a
 * Releasable it can be released, and it hands out the latest Container, takes a listener for newer
 * ones and asks for a refresh.
 */
package com.google.android.gms.tagmanager;

import com.google.android.gms.common.api.Releasable;
import com.google.android.gms.common.api.Result;

/**
 * Holds the latest container loaded for a container id; the result of a TagManager load.
 */
public interface ContainerHolder extends Result, Releasable {
    /** Told, on the holder's looper, when a newer container has been loaded. */
    interface ContainerAvailableListener {
        void onContainerAvailable(ContainerHolder containerHolder, String containerVersion);
    }

    /** The latest container, or null when the load failed. */
    Container getContainer();

    void setContainerAvailableListener(ContainerAvailableListener listener);

    /** Asks for a network load now. */
    void refresh();
}
