package com.google.android.gms.stubs;

import android.os.RemoteException;
import android.util.SparseArray;

import com.google.android.gms.car.CarAudioCallback;
import com.google.android.gms.car.CarAudioService;

/**
 * Stand-in for the car audio service of the Google Play services app and the car's audio output,
 * which are not part of this project. It keeps the open tracks in memory, tells a track state 3
 * when it plays and 1 when it stops, and plays the output's clock and faults for the host: tick()
 * gives each playing track its periodic notification, fail(trackId, state) reports a fault.
 */
public class CarAudio extends CarAudioService.Stub {
    private final SparseArray<CarAudioCallback> tracks = new SparseArray<CarAudioCallback>();
    private final SparseArray<Boolean> playing = new SparseArray<Boolean>();
    private int nextId = 1;

    @Override
    public synchronized int registerCallback(CarAudioCallback callback) {
        tracks.put(nextId, callback);
        return nextId++;
    }

    @Override
    public void play(int trackId) throws RemoteException {
        setState(trackId, 3);
    }

    @Override
    public void stop(int trackId) throws RemoteException {
        setState(trackId, 1);
    }

    @Override
    public synchronized void unregisterCallback(CarAudioCallback callback) {
        int index = tracks.indexOfValue(callback);
        if (index >= 0) {
            playing.remove(tracks.keyAt(index));
            tracks.removeAt(index);
        }
    }

    /** The number of open tracks. */
    public synchronized int openTracks() {
        return tracks.size();
    }

    /** One period of the output's clock. */
    public void tick() throws RemoteException {
        for (int i = 0; i < tracks.size(); i++) {
            if (Boolean.TRUE.equals(playing.get(tracks.keyAt(i)))) {
                tracks.valueAt(i).onPeriodicNotify();
            }
        }
    }

    /** The output fails the track with the given state. */
    public void fail(int trackId, int state) throws RemoteException {
        setState(trackId, state);
    }

    private void setState(int trackId, int state) throws RemoteException {
        CarAudioCallback callback;
        synchronized (this) {
            callback = tracks.get(trackId);
            playing.put(trackId, state == 3);
        }
        if (callback != null) {
            callback.onStateChanged(state);
        }
    }
}
