package com.google.android.gms.car;

import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.os.RemoteException;

import java.lang.ref.WeakReference;

/**
 * A CarAudioTrack object represents an audio track.  Instances of this
 * class are managed by a CarAudioManager object.
 */
public class CarAudioTrack implements IBinder.DeathRecipient {
	/**
	 * Interface definition for callbacks that deliver periodic notifications
	 * and playback errors of a track.
	 */
	public static interface PlaybackNotificationListener {
		/**
		 * Called periodically while the track is active.
		 */
		public void onPeriodicNotification(CarAudioTrack track);
		
		public void onPlayError(CarAudioTrack track, int error);
	}
	
	private static class PlaybackStateCallback extends CarAudioCallback.Stub
	{
		/**
		 * Weak, so a callback still held by the service does not keep the track alive. Events
		 * arriving after collection are dropped.
		 */
		private WeakReference<CarAudioTrack> mTrackRef;

		PlaybackStateCallback(CarAudioTrack track) {
			mTrackRef = new WeakReference<CarAudioTrack>(track);
		}

		@Override
		public void onStateChanged(int playState) {
			CarAudioTrack track = mTrackRef.get();
			if (track != null) {
				track.handlePlayState(playState);
			}
		}

		@Override
		public void onPeriodicNotify() {
			CarAudioTrack track = mTrackRef.get();
			if (track != null) {
				track.sendPeriodicNotification();
			}
		}
		
	}
	
	private volatile int mStatus;
	Object mLock;
	private Handler mHandler;
	private PlaybackStateCallback mCallback;
	private int mTrackId;
	PlaybackNotificationListener mListener;
	private CarAudioService mService;
	private volatile boolean mStarted;
	private CarAudioManager mAudioManager;
	private volatile boolean mReleased;
	private int mPlayState;

	/**
	 * Opens the track on the service: registers its callback, which gives the track's id, and
	 * watches the service for death. Listener calls come on the looper's thread.
	 */
	CarAudioTrack(CarAudioManager audioManager, CarAudioService service, Looper looper) throws RemoteException {
		mLock = new Object();
		mAudioManager = audioManager;
		mService = service;
		ListenerNotifier handlerCallback = new ListenerNotifier();
		handlerCallback.track = this;
		mHandler = new Handler(looper, handlerCallback);
		mCallback = new PlaybackStateCallback(this);
		mTrackId = service.registerCallback(mCallback);
		service.asBinder().linkToDeath(this, 0);
	}

	int getTrackId() {
		return mTrackId;
	}

	/** The listener of this track's periodic notifications and play errors, or null. */
	public void setPlaybackNotificationListener(PlaybackNotificationListener listener) {
		synchronized (mLock) {
			mListener = listener;
		}
	}

	public void play() throws RemoteException {
		mStarted = true;
		mService.play(mTrackId);
	}

	public void stop() throws RemoteException {
		mStarted = false;
		mService.stop(mTrackId);
	}

	private synchronized void setPlayState(int playState) {
		mPlayState = playState;
	}
	
	private void handlePlayState(int playState) {
		// Service state 3 maps to local state 2 and every other value to 1. The raw value still
		// goes out in arg1, and arg2 is 1 while the track is started.
		if (playState == 3) {
			setPlayState(2);
		} else {
			setPlayState(1);
		}
		// Binder callbacks arrive on a binder thread. Posting moves listener delivery onto the
		// handler's thread.
		mHandler.sendMessage(mHandler.obtainMessage(2, playState, mStarted ? 1 : 0));
	}

	final synchronized boolean isActive() {
		return mStatus >= 0 && mStarted;
	}
	
	private void sendPeriodicNotification() {
		mHandler.sendMessage(mHandler.obtainMessage(1));
	}

	@Override
	public void binderDied() {
		// Marks the track released, so a later release() skips calls to the dead service.
		mService.asBinder().unlinkToDeath(this, 0);
		mReleased = true;
		mAudioManager.releaseTrack(mTrackId);
	}

	public synchronized void release() {
		// Repeat calls do nothing. A RemoteException from unregister is ignored so the unlink and
		// the flag still happen.
		if (!mReleased) {
			mAudioManager.releaseTrack(mTrackId);
			try {
				mService.unregisterCallback(mCallback);
			} catch (RemoteException e) {
			}
			mService.asBinder().unlinkToDeath(this, 0);
			mReleased = true;
		}
	}

	static class ListenerNotifier implements Handler.Callback {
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
}
