package com.google.android.gms.auth;

public class GooglePlayServicesAvailabilityException extends UserRecoverableAuthException {
	/**
	 * Holds a numeric error code, starting at 0.
	 */
	private int errorCode = 0;

}
