/*
 * Marks document events and gives a generic one-method listener for them.
 */
package com.google.android.gms.drive.realtime;

/** An event of a realtime document. */
public interface RealtimeEvent {
    /** Hears events of type E. */
    interface Listener<E> {
        void onEvent(E event);
    }
}
