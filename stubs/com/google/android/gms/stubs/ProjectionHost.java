package com.google.android.gms.stubs;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.inputmethod.EditorInfo;

import com.google.android.gms.car.CarProjectionCallback;
import com.google.android.gms.car.DrawingSpec;
import com.google.android.gms.car.ExceptionParcel;
import com.google.android.gms.car.ICar;
import com.google.android.gms.car.input.c;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

/**
 * Stand-in for the car projection host of the Google Play services app, which is not part of this
 * project: it drives a projected activity's service through the service's ICarProjection binder
 * (transactions 1 to 14) and is the service's CarProjectionCallback. It keeps the acknowledgements
 * in arrival order, the last saved state the service hands it (sent again with the next start) and
 * the crash it is told of.
 */
public class ProjectionHost extends CarProjectionCallback.Stub {
    private static final String DESCRIPTOR = "com.google.android.gms.car.ICarProjection";
    private static final String INPUT_DESCRIPTOR = "com.google.android.gms.car.input.ICarProjectionInputService";

    private final IBinder projection;
    private final BlockingQueue<String> acks = new LinkedBlockingQueue<String>();
    private volatile Bundle extras;
    private volatile ExceptionParcel exception;

    /** projection: the binder the projected activity's service returned from its bind. */
    public ProjectionHost(IBinder projection) {
        this.projection = projection;
    }

    /** The next acknowledgement (its method name, with the argument for onKeyEventComplete), or null after the timeout. */
    public String nextAck(long timeoutMs) throws InterruptedException {
        return acks.poll(timeoutMs, TimeUnit.MILLISECONDS);
    }

    public Bundle extras() {
        return extras;
    }

    public ExceptionParcel exception() {
        return exception;
    }

    private Parcel request() {
        Parcel data = Parcel.obtain();
        data.writeInterfaceToken(DESCRIPTOR);
        return data;
    }

    private static void write(Parcel data, Parcelable value) {
        data.writeInt(value != null ? 1 : 0);
        if (value != null) {
            value.writeToParcel(data, 0);
        }
    }

    private void send(int code, Parcel data) throws RemoteException {
        transact(projection, code, data);
    }

    private static void transact(IBinder binder, int code, Parcel data) throws RemoteException {
        Parcel reply = Parcel.obtain();
        try {
            binder.transact(code, data, reply, 0);
            // empty on success; a refusal (SecurityException) comes back here
            reply.readException();
        } finally {
            reply.recycle();
            data.recycle();
        }
    }

    /** 1: hands over this callback and the car service; blocks until the service is connected to its car. */
    public void registerCallbacks(ICar car) throws RemoteException {
        Parcel data = request();
        data.writeStrongBinder(asBinder());
        data.writeStrongBinder(car.asBinder());
        send(1, data);
    }

    /** 2: shows the activity on the given screen, with the saved state last handed back. */
    public void startActivity(DrawingSpec spec, Intent intent) throws RemoteException {
        Parcel data = request();
        data.writeInt(0);
        write(data, spec);
        write(data, intent);
        write(data, extras);
        send(2, data);
    }

    public void onNewIntent(Intent intent) throws RemoteException {
        Parcel data = request();
        write(data, intent);
        send(3, data);
    }

    /** 4: video focus gained; the activity resumes. */
    public void resume() throws RemoteException {
        send(4, withInt(0));
    }

    /** 5: video focus lost; the activity pauses. */
    public void stop() throws RemoteException {
        send(5, withInt(0));
    }

    /** 6: configChanges holds ActivityInfo.CONFIG_* bits. */
    public void onConfigurationChanged(int configChanges, DrawingSpec spec, Configuration config)
            throws RemoteException {
        Parcel data = withInt(0);
        data.writeInt(configChanges);
        write(data, spec);
        write(data, config);
        send(6, data);
    }

    public void onTouchEvent(MotionEvent event) throws RemoteException {
        Parcel data = withInt(0);
        write(data, event);
        send(7, data);
    }

    public void onKeyEvent(KeyEvent event) throws RemoteException {
        Parcel data = withInt(0);
        write(data, event);
        send(8, data);
    }

    /** 9: projection stops; the activity stops and its surface is let go. */
    public void pause() throws RemoteException {
        send(9, withInt(0));
    }

    public void onInputFocusChange(boolean hasFocus) throws RemoteException {
        send(10, withInt(hasFocus ? 1 : 0));
    }

    /** 13: the host ends the activity. */
    public void finishActivity() throws RemoteException {
        send(13, request());
    }

    /**
     * The input side: starts an input session of the editor on the service's input binder (the
     * bind of action com.google.android.gms.car.BIND_CAR_INPUT).
     */
    public static void startInput(IBinder inputService, c editor, EditorInfo info, boolean restarting)
            throws RemoteException {
        Parcel data = Parcel.obtain();
        data.writeInterfaceToken(INPUT_DESCRIPTOR);
        data.writeStrongBinder(editor.asBinder());
        write(data, info);
        data.writeInt(restarting ? 1 : 0);
        transact(inputService, 1, data);
    }

    public static void endInput(IBinder inputService) throws RemoteException {
        Parcel data = Parcel.obtain();
        data.writeInterfaceToken(INPUT_DESCRIPTOR);
        transact(inputService, 2, data);
    }

    private Parcel withInt(int value) {
        Parcel data = request();
        data.writeInt(value);
        return data;
    }

    @Override public void onPaused() { acks.add("onPaused"); }
    @Override public void onSessionStarted() { acks.add("onSessionStarted"); }
    @Override public void onResumed() { acks.add("onResumed"); }
    @Override public void onDestroyed() { acks.add("onDestroyed"); }
    @Override public void onDisplayChanged() { acks.add("onDisplayChanged"); }
    @Override public void onStopped() { acks.add("onStopped"); }
    @Override public void onNewIntentComplete() { acks.add("onNewIntentComplete"); }
    @Override public void onTouchEventComplete() { acks.add("onTouchEventComplete"); }
    @Override public void onInputFocusChangeComplete() { acks.add("onInputFocusChangeComplete"); }
    @Override public void onKeyEventComplete(boolean actOnIt) { acks.add("onKeyEventComplete " + actOnIt); }
    @Override public void onIdle() { acks.add("onIdle"); }
    @Override public void finish() { acks.add("finish"); }

    @Override
    public void setExtras(Bundle extras) {
        this.extras = extras;
        acks.add("setExtras");
    }

    @Override
    public void handleException(ExceptionParcel exception) {
        this.exception = exception;
        acks.add("handleException");
    }
}
