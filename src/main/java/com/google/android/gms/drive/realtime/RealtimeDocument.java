/*
 * Declares a loaded document, which gives its model and can be closed.
 */
package com.google.android.gms.drive.realtime;

/** A file's realtime document. */
public interface RealtimeDocument {
    Model getModel();

    /** Closes the document: calls still waiting for the service fail, later ones throw. */
    void close();
}
