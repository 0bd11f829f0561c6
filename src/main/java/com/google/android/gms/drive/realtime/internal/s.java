/*
 * Calls into the realtime service for one loaded document. None of them returns a value; each
 * hands its answer to the callback passed with it, and the callback's type fixes the shape of the
 * answer: u for none, p for events, i for a boolean.
 */
package com.google.android.gms.drive.realtime.internal;

import android.os.IInterface;
import android.os.RemoteException;

/** The realtime service of one loaded document; each call answers through its callback. */
public interface s extends IInterface {
    /**
     * Opens a compound operation. Success arrives as onSuccess on the u callback, and failure as v
     * with a Status.
     */
    void a(BeginCompoundOperationRequest request, u callback) throws RemoteException;

    /** Ends the compound operation; the callback gets the events it caused. */
    void a(EndCompoundOperationRequest request, p callback) throws RemoteException;

    /** Whether undo is possible. */
    void c(i callback) throws RemoteException;

    /** Whether redo is possible. */
    void d(i callback) throws RemoteException;

    /** Marks the document as filled by its first user. */
    void a(u callback) throws RemoteException;

    /** Registers the listener that hears the events of other users' changes. */
    void b(p listener) throws RemoteException;
}
