/*
 * Service side of a car input method: it exposes a binder that the car host calls to start and end
 * input, and passes the resulting editor connection and selection changes to its
 * CarInputMethodActivity. startInput replaces the editable listener, wraps the remote connection
 * in a RemoteProxyInputConnection and leaves one InputParams in a blocking queue that the activity
 * takes on resume. Selection changes reported through the listener go into a concurrent queue, and
 * a Runnable asks whichever activity is current to drain it. endInput discards pending selection
 * changes and invalidates the listener.
 */
package com.google.android.gms.car.input;

import android.content.Intent;
import android.os.IBinder;
import android.os.RemoteException;
import android.util.Log;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;

import com.google.android.gms.car.CarActivityService;
import com.google.android.gms.car.CarLog;
import com.google.android.gms.car.bf;

import java.lang.ref.WeakReference;
import java.util.Queue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.LinkedBlockingQueue;

public abstract class CarInputMethodService extends CarActivityService {
    private InputListener editableListener;
    /**
     * Holds the parameters of the latest start only, because startInput clears it before each put.
     */
    private final BlockingQueue<InputParams> inputParamsQueue = new LinkedBlockingQueue<>();
    /**
     * Makes the clear-then-put in startInput a single step, so concurrent starts leave only the
     * newest entry.
     */
    private final Object lock = new Object();
    /**
     * Written from listener callbacks and read by the activity, so it must be a thread-safe queue.
     */
    private final ConcurrentLinkedQueue<SelectionUpdate> selectionQueue = new ConcurrentLinkedQueue<>();
    private final InputServiceBinder binder = new InputServiceBinder(this);

    static class InputParams {
        public final InputConnection connection;
        public final EditorInfo editorInfo;
        public final boolean restarting;

        public InputParams(InputConnection connection, EditorInfo editorInfo, boolean restarting) {
            this.connection = connection;
            this.editorInfo = editorInfo;
            this.restarting = restarting;
        }
    }

    static class SelectionUpdate {
        public final int newSelEnd;
        public final int newSelStart;
        public final int oldSelEnd;
        public final int oldSelStart;

        public SelectionUpdate(int oldSelStart, int oldSelEnd, int newSelStart, int newSelEnd) {
            this.oldSelStart = oldSelStart;
            this.oldSelEnd = oldSelEnd;
            this.newSelStart = newSelStart;
            this.newSelEnd = newSelEnd;
        }
    }

    /**
     * Holds the service only weakly; once the service has been collected, incoming start and end
     * calls do nothing.
     */
    private static class InputServiceBinder extends CarProjectionInputService.CarProjectionInputServiceStub {
        private final WeakReference<CarInputMethodService> serviceRef;

        public InputServiceBinder(CarInputMethodService service) {
            this.serviceRef = new WeakReference<>(service);
        }

        @Override
        public void onStartInput(c proxyInputConnection, EditorInfo editorInfo, boolean restarting) throws RemoteException {
            CarInputMethodService service = this.serviceRef.get();
            if (service != null) {
                service.startInput(proxyInputConnection, editorInfo, restarting);
            }
        }

        @Override
        public void onEndInput() {
            CarInputMethodService service = this.serviceRef.get();
            if (service != null) {
                service.endInput();
            }
        }
    }

    private static class InputListener extends ICarEditableListener.CarEditableListenerStub {
        private final WeakReference<CarInputMethodService> serviceRef;
        /**
         * Cleared by finish, so callbacks to a replaced or ended listener are logged and dropped
         * instead of queued.
         */
        private boolean valid = true;

        public InputListener(CarInputMethodService service) {
            this.serviceRef = new WeakReference<>(service);
        }

        public void finish() {
            this.valid = false;
        }

        @Override
        public void onUpdateSelection(int oldSelStart, int oldSelEnd, int newSelStart, int newSelEnd) {
            if (this.valid) {
                CarInputMethodService service = this.serviceRef.get();
                if (service != null) {
                    service.enqueueSelectionUpdate(oldSelStart, oldSelEnd, newSelStart, newSelEnd);
                    return;
                }
                return;
            }
            if (CarLog.isLoggable("CAR.CLIENT", 3)) {
                Log.d("CAR.CLIENT", "This listener (" + this + ") not valid.");
            }
        }
    }

    private void startInput(c remoteConnection, EditorInfo editorInfo, boolean restarting) throws RemoteException {
        if (CarLog.isLoggable("CAR.CLIENT", 3)) {
            Log.d("CAR.CLIENT", "onStartInput");
        }
        // The previous listener is invalidated first, so late selection changes from the earlier
        // editor are not queued against the new one.
        if (this.editableListener != null) {
            this.editableListener.finish();
        }
        this.editableListener = new InputListener(this);
        remoteConnection.a(this.editableListener);
        RemoteProxyInputConnection connection = new RemoteProxyInputConnection(remoteConnection);
        try {
            synchronized (this.lock) {
                // A start the activity has not yet taken is discarded, so a resume always gets the
                // newest editor.
                this.inputParamsQueue.clear();
                this.inputParamsQueue.put(new InputParams(connection, editorInfo, restarting));
            }
            if (CarLog.isLoggable("CAR.CLIENT", 3)) {
                Log.d("CAR.CLIENT", "/onStartInput");
            }
        } catch (InterruptedException e) {
            // The queue is unbounded, so put waits only in theory; an interrupt there becomes an
            // unchecked exception.
            throw new RuntimeException(e);
        }
    }

    private void enqueueSelectionUpdate(final int oldSelStart, final int oldSelEnd, final int newSelStart, final int newSelEnd) {
        if (CarLog.isLoggable("CAR.CLIENT", 3)) {
            Log.d("CAR.CLIENT", "CarEditableListener#onUpdateSelection");
        }
        // The update is queued before the Runnable is handed over, so the drain it triggers can
        // see it.
        this.selectionQueue.offer(new SelectionUpdate(oldSelStart, oldSelEnd, newSelStart, newSelEnd));
        bf.c(new Runnable() {
            @Override
            public void run() {
                // The activity is looked up when the Runnable runs; if there is none, the update
                // stays queued until the drain on the next resume.
                CarInputMethodActivity activity = CarInputMethodService.this.getActivityInstance();
                if (activity != null) {
                    activity.drainSelectionUpdates();
                }
            }
        });
    }

    private void endInput() {
        if (CarLog.isLoggable("CAR.CLIENT", 3)) {
            Log.d("CAR.CLIENT", "onEndInput");
        }
        // Undrained changes belong to the ended session and must not reach the next editor.
        this.selectionQueue.clear();
        this.editableListener.finish();
        this.editableListener = null;
    }

    @Override
    protected CarInputMethodActivity getActivityInstance() {
        return (CarInputMethodActivity) super.getActivityInstance();
    }

    @Override
    protected abstract Class<? extends CarInputMethodActivity> getCarActivity();

    /**
     * Blocks until startInput puts parameters, so it must not run on the thread that delivers
     * start calls.
     */
    InputParams awaitInputParams() {
        if (CarLog.isLoggable("CAR.CLIENT", 3)) {
            Log.d("CAR.CLIENT", "awaitInputParams");
        }
        try {
            // Taken without the lock, which startInput needs to put the parameters.
            return this.inputParamsQueue.take();
        } catch (InterruptedException e) {
            throw new RuntimeException(e);
        } finally {
            if (CarLog.isLoggable("CAR.CLIENT", 3)) {
                Log.d("CAR.CLIENT", "/awaitInputParams");
            }
        }
    }

    /**
     * Returns the live queue itself, which the caller empties by polling.
     */
    Queue<SelectionUpdate> getSelectionQueue() {
        if (CarLog.isLoggable("CAR.CLIENT", 3)) {
            Log.d("CAR.CLIENT", "getUpdateSelectionValuesQueue");
        }
        return this.selectionQueue;
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Only the car input action gets the input binder; any other action goes to the
        // superclass.
        if ("com.google.android.gms.car.BIND_CAR_INPUT".equals(intent.getAction())) {
            return this.binder;
        }
        return super.onBind(intent);
    }

    @Override
    public boolean onUnbind(Intent intent) {
        // Returning false for the car input action means onRebind is not called when a client
        // binds again.
        if ("com.google.android.gms.car.BIND_CAR_INPUT".equals(intent.getAction())) {
            return false;
        }
        return super.onUnbind(intent);
    }
}
