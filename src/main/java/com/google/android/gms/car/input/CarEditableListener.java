/*
 * One callback carries both the previous and the new selection bounds.
 */
package com.google.android.gms.car.input;

/** Told by a CarEditable when its selection moves. */
public interface CarEditableListener {
    void onUpdateSelection(int oldSelStart, int oldSelEnd, int newSelStart, int newSelEnd);
}
