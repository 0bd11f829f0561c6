package com.google.android.gms.car;

import android.os.Handler;
import android.os.Message;

class CarAudioTrack$1 implements Handler.Callback {
            CarAudioTrack track;

            @Override
            public boolean handleMessage(Message msg) {
                CarAudioTrack.PlaybackNotificationListener listener;
                // The listener is read under the lock but invoked outside it, so listener code
                // never runs holding mLock.
                synchronized(track.mLock) {
                    listener = track.mListener;
                }
                if (listener != null) {
                    switch(msg.what) {
                    // periodic notification
                    case 1:
                        // Ticks are dropped once the track is stopped or has a negative status.
                        if (track.isActive()) {
                            listener.onPeriodicNotification(track);
                        }
                        break;
                    // play state reported by the service: any but 3 (playing) is an error, unless
                    // the track was no longer started (the app's own stop)
                    case 2:
                        final int state = msg.arg1;
                        if (state != 3 && msg.arg2 == 1) {
                            listener.onPlayError(track, state);
                        }
                        break;
                    }
                }
                // Returning true stops the Handler from also calling its own handleMessage.
                return true;
            }
            
        	}
