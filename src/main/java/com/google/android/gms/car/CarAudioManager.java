/*
 * Creates tracks through the audio service and keeps each by its id until releaseTrack drops it; a
 * RemoteException during creation reaches the caller as CarNotConnectedException.
 */
package com.google.android.gms.car;

import android.os.Looper;
import android.os.RemoteException;
import android.util.SparseArray;

/**
 * Opens audio tracks on the car audio service and keeps the open ones; a track's listener is told
 * on this manager's looper.
 */
public class CarAudioManager {
    private final CarAudioService service;
    private final Looper looper;
    /**
     * Every access locks this map, so creating and releasing from different threads does not race.
     */
    private final SparseArray<CarAudioTrack> tracks = new SparseArray<CarAudioTrack>();

    CarAudioManager(CarAudioService service, Looper looper) {
        this.service = service;
        this.looper = looper;
    }

    public CarAudioTrack createTrack() throws CarNotConnectedException {
        try {
            CarAudioTrack track = new CarAudioTrack(this, service, looper);
            synchronized (tracks) {
                // A track whose id is already present replaces the stored one.
                tracks.put(track.getTrackId(), track);
            }
            return track;
        } catch (RemoteException e) {
            // The cause is dropped; callers only learn that the service is not connected.
            throw new CarNotConnectedException();
        }
    }

    /** Forgets a track that was released or whose service died. */
    void releaseTrack(int trackId) {
        synchronized (tracks) {
            // Removing an id that is not present does nothing.
            tracks.remove(trackId);
        }
    }
}
