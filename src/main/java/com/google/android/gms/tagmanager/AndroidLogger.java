/*
 * Routes log messages to android.util.Log under the tag "GoogleTagManager" and drops any call
 * whose level is below the stored threshold. The thresholds 2 to 6 match Log's VERBOSE through
 * ERROR constants.
 */
package com.google.android.gms.tagmanager;

import android.util.Log;

/**
 * Implementation of the Logger interface for the Android app environment.
 */
class AndroidLogger implements Logger {
	private int logLevel;

	public AndroidLogger() {
		// The default of 5 lets only w and e through. For example, setLogLevel(4) also enables i,
		// while d and v stay silent.
		this.logLevel = 5;
	}

	@Override
	public void d(String msg) {
		if (this.logLevel <= 3)
			Log.d("GoogleTagManager", msg);
	}

	@Override
	public void e(String msg) {
		if (this.logLevel <= 6)
			Log.e("GoogleTagManager", msg);
	}

	@Override
	public void e(String msg, Throwable throwable) {
		if (this.logLevel <= 6)
			Log.e("GoogleTagManager", msg, throwable);
	}

	@Override
	public void i(String msg) {
		if (this.logLevel <= 4)
			Log.i("GoogleTagManager", msg);
	}

	@Override
	public void v(String msg) {
		if (this.logLevel <= 2)
			Log.v("GoogleTagManager", msg);
	}

	@Override
	public void w(String msg) {
		if (this.logLevel <= 5)
			Log.w("GoogleTagManager", msg);
	}

	@Override
	public void w(String msg, Throwable throwable) {
		if (this.logLevel <= 5)
			Log.w("GoogleTagManager", msg, throwable);
	}

	@Override
	public void setLogLevel(int logLevel) {
		this.logLevel = logLevel;
	}

	@Override
	public int getLogLevel() {
		return this.logLevel;
	}
}
