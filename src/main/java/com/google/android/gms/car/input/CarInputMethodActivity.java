/*
 * Base activity for a car input method: while resumed it holds the editor connection handed over
 * by its CarInputMethodService and reports editor events through overridable hooks. onResume
 * blocks until the service has queued input parameters, stores the connection, calls
 * onStartInputView and then replays queued selection changes. onPause calls onFinishInputView and
 * drops the connection. Selection changes reach onUpdateSelection only while a connection is held,
 * so those arriving while paused wait in the service's queue.
 */
package com.google.android.gms.car.input;

import android.os.Bundle;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;

import com.google.android.gms.car.CarActivity;

public class CarInputMethodActivity extends CarActivity {
    private InputConnection inputConnection;

    private void attachInputConnection() {
        // Blocks the calling thread until startInput has queued parameters, and removes them so
        // each start is consumed once.
        CarInputMethodService.InputParams inputParams = getInputService().awaitInputParams();
        this.inputConnection = inputParams.connection;
        onStartInputView(inputParams.editorInfo, inputParams.restarting);
        // Replays selection changes that arrived before this connection was attached.
        drainSelectionUpdates();
    }

    private void detachInputConnection() {
        onFinishInputView();
        this.inputConnection = null;
    }

    private CarInputMethodService getInputService() {
        return (CarInputMethodService) getCarActivityService();
    }

    /**
     * With no connection it returns at once, leaving updates queued for the next resume; otherwise
     * it polls until the queue is empty, delivering the updates in arrival order.
     */
    void drainSelectionUpdates() {
        if (this.inputConnection == null) {
            return;
        }
        while (true) {
            CarInputMethodService.SelectionUpdate update =
                    (CarInputMethodService.SelectionUpdate) getInputService().getSelectionQueue().poll();
            if (update != null) {
                onUpdateSelection(update.oldSelStart, update.oldSelEnd, update.newSelStart, update.newSelEnd);
            } else {
                return;
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // getInputService casts the activity service, so any other service type is rejected here
        // before creation proceeds.
        if (getCarActivityService() instanceof CarInputMethodService) {
            setIgnoreConfigChanges(512);
            super.onCreate(savedInstanceState);
            return;
        }
        throw new IllegalStateException(CarInputMethodActivity.class.getSimpleName() + " must be attached to a " + CarInputMethodService.class.getSimpleName() + ". ");
    }

    /** The editor's connection while resumed, null otherwise. */
    protected InputConnection getCurrentInputConnection() {
        return this.inputConnection;
    }

    protected void onFinishInputView() {
    }

    @Override
    protected void onPause() {
        // The hook runs and the connection is cleared before the superclass pauses, so later
        // drains deliver nothing.
        detachInputConnection();
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        attachInputConnection();
    }

    protected void onStartInputView(EditorInfo editorInfo, boolean restarting) {
    }

    protected void onUpdateSelection(int oldSelStart, int oldSelEnd, int newSelStart, int newSelEnd) {
    }
}
